// Stand-in for Fabric Loader's ModInitializer, which the game provides: only what this mod calls.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
