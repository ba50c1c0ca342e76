// Stand-in for Minecraft's client class: one instance holding the gui; no game runs.
package net.minecraft.client;

import net.minecraft.client.gui.Gui;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Gui gui = new Gui(this);

    private Minecraft() {
    }

    public static Minecraft getInstance() {
        return INSTANCE;
    }
}
