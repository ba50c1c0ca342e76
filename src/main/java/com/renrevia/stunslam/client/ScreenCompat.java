/*
 * Switches the client to a given screen; the config screen uses it to return to its parent.
 */
package com.renrevia.stunslam.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

final class ScreenCompat {
    private ScreenCompat() {
    }

    static void setScreen(Minecraft minecraft, Screen screen) {
        minecraft.gui.setScreen(screen);
    }
}
