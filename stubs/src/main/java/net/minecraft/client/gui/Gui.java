// Stand-in for Minecraft's Gui: here it holds the current screen and the window's gui size.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class Gui {
    private final Minecraft minecraft;
    private Screen screen;
    private int width;
    private int height;

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void setWindowSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Makes the screen current (null for none) and initialises it at the window's size.
     */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(minecraft, width, height);
        }
    }

    public Screen getScreen() {
        return screen;
    }
}
