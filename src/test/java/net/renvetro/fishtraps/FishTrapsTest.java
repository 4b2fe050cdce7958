/*
 * Checks that starting the mod writes a twelve-key default config to config/fishTrap.json when
 * none exists, and leaves an existing file as it is. Both tests use that path relative to the
 * working directory, and each prepares the file itself, so they can run in either order.
 */
package net.renvetro.fishtraps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class FishTrapsTest {
    private final Path config = Path.of("config", "fishTrap.json");

    @Test
    void firstStartWritesTheDefaults() throws Exception {
        // Deleting the file first makes initialization take the first-start path.
        Files.deleteIfExists(config);
        new FishTraps().onInitialize();

        JsonObject written = JsonParser.parseString(Files.readString(config)).getAsJsonObject();
        assertEquals(12, written.size());
        assertEquals(280, written.get("woodenMinTime").getAsInt());
        assertEquals(2, written.get("ironLureLevel").getAsInt());
        assertEquals(16000, written.get("diamondLuckOfTheSeaLevel").getAsInt());
    }

    @Test
    void laterStartKeepsAnEditedFile() throws Exception {
        Files.createDirectories(config.getParent());
        Files.writeString(config, "{\"woodenMinTime\": 5}");
        new FishTraps().onInitialize();

        assertEquals("{\"woodenMinTime\": 5}", Files.readString(config));
        // Walks this process's open descriptors under /proc/self/fd, a Linux interface, to check
        // that initialization left no handle open on the config.
        for (File descriptor : new File("/proc/self/fd").listFiles()) {
            assertNotEquals(config.toFile().getCanonicalPath(), descriptor.getCanonicalPath());
        }
    }
}
