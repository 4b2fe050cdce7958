package net.renvetro.fishtraps;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ConfigBuilder {
    private static Logger logger = LogManager.getLogger();
    private static File fishTrapConfig;
    private static JsonObject jsonObject;
    private static Gson gson = new Gson();

    /**
     * get or build the required config file for the mod
     */
    public static void getOrBuildConfig() {
        // Only this exact file name in the loader's config directory is read or created.
        fishTrapConfig = new File(FabricLoader.getInstance().getConfigDirectory() + "/fishTrap.json");

        // An existing file is used as it stands, so defaults added to loadConfig later never reach
        // a file that already exists.
        if (!fishTrapConfig.exists()) {
            buildUnfoundConfig();
        } else {
            try (FileReader fileReader = new FileReader(fishTrapConfig)) {
                JsonParser parser = new JsonParser();
                jsonObject = parser.parse(fileReader).getAsJsonObject();
            } catch (IOException e) {
                // Only a missing file or a failed close is handled here; a missing file leaves
                // jsonObject at its previous value, which is null on the first call.
                logger.fatal(e.getMessage());
            }
        }
    }


    /**
     * builds a new Json file if it was not found to get config information from
     */
    private static void buildUnfoundConfig() {

        Map<String, Object> properties = loadConfig();
        jsonObject = new JsonObject();

        // HashMap iteration order is unspecified, so key order in the written file does not follow
        // the put order. Values of any other type are skipped.
        for (Map.Entry<String, Object> property : properties.entrySet()
        ) {
            if (property.getValue() instanceof JsonElement) {
                jsonObject.add(property.getKey(), (JsonElement) property.getValue());
            } else if (property.getValue() instanceof Integer) {
                jsonObject.addProperty(property.getKey(), (Integer) property.getValue());
            } else if (property.getValue() instanceof Boolean) {
                jsonObject.addProperty(property.getKey(), (Boolean) property.getValue());
            } else if (property.getValue() instanceof String) {
                jsonObject.addProperty(property.getKey(), (String) property.getValue());
            }
        }

        // FileWriter creates or truncates the file, and closing it flushes the JSON to disk.
        try (FileWriter fileWriter = new FileWriter(fishTrapConfig)) {

            saveConfig(fileWriter);

        } catch (Exception e) {
            // Removes a partly written file so the next start rebuilds it instead of parsing it.
            if (fishTrapConfig.delete()) {
                logger.info("file deleted");
            } else {
                logger.info("file not deleted");
            }
            e.printStackTrace();
        }
    }

    /**
     * writes the config file.
     * @param fileWriter writer for the config file
     */
    private static void saveConfig(FileWriter fileWriter) {
        try {
            logger.info("Creating file fishTrap.json");
            gson.toJson(jsonObject, fileWriter);
        } catch (JsonIOException e) {
            logger.error(e.getMessage());
            throw e;
        }
    }


    /**
     * loads all the config information for building a json file
     *
     * @return returns a map of all the required json attributes, and the values that it should have on load.
     */
    private static Map<String, Object> loadConfig() {
        // Every default is an Integer, and each tier's min time is below its max time.
        Map<String, Object> configs = new HashMap<String, Object>();

        configs.put("woodenMinTime", 280);
        configs.put("woodenMaxTime", 300);

        configs.put("woodenLureLevel", 1);
        configs.put("woodenLuckOfTheSeaLevel", 1);

        configs.put("ironMinTime", 230);
        configs.put("ironMaxTime", 260);
        configs.put("ironLureLevel", 2);
        configs.put("ironLuckOfTheSeaLevel", 2);

        configs.put("diamondMinTime", 150);
        configs.put("diamondMaxTime", 200);
        configs.put("diamondLureLevel", 8000);
        configs.put("diamondLuckOfTheSeaLevel", 16000);

        return configs;
    }
}
