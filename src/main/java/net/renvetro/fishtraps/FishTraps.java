/*
 * Runs the mod's config setup once when the loader initializes it.
 */
package net.renvetro.fishtraps;

import net.fabricmc.api.ModInitializer;

public class FishTraps implements ModInitializer {
    @Override
    public void onInitialize() {
        ConfigBuilder.getOrBuildConfig();
    }
}
