// Stand-in for Mod Menu's ModMenuApi, the `modmenu` entrypoint type.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    /**
     * The factory for this mod's settings screen; by default a mod has none.
     */
    default ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> null;
    }
}
