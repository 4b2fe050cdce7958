// Stand-in for Fabric Loader, which the game provides: the config folder, and a main that starts
// the mods named in fabric.mod.json as the loader does at the game's start.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;

import net.fabricmc.api.ModInitializer;

public class FabricLoader {
    private static final FabricLoader instance = new FabricLoader();

    public static FabricLoader getInstance() {
        return instance;
    }

    /**
     * @return the folder config under the game's working directory, made when it is missing
     */
    public File getConfigDirectory() {
        File configDirectory = new File("config");
        configDirectory.mkdirs();
        return configDirectory;
    }

    public static void main(String[] args) throws Exception {
        InputStreamReader modJson = new InputStreamReader(FabricLoader.class.getResourceAsStream("/fabric.mod.json"));
        // Unlike Fabric Loader, this stub takes only string entries, not objects with a value
        // field.
        for (JsonElement entrypoint : JsonParser.parseReader(modJson).getAsJsonObject()
                .getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
    }
}
