// Stand-in for Minecraft's GuiGraphics: no renderer; each blit checks that the texture exists
// and prints what it would draw.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

public class GuiGraphics {
    private final int width;
    private final int height;
    private final List<String> drawn = new ArrayList<>();

    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int guiWidth() {
        return width;
    }

    public int guiHeight() {
        return height;
    }

    /**
     * Draws the whole textureWidth x textureHeight texture scaled to width x height at x, y.
     */
    public void blit(Identifier texture, int x, int y, int width, int height, int textureWidth, int textureHeight) {
        String file = "assets/" + texture.namespace() + "/" + texture.path();
        if (GuiGraphics.class.getClassLoader().getResource(file) == null) {
            throw new IllegalStateException("Missing texture " + file);
        }
        String line = texture + " (" + textureWidth + "x" + textureHeight + ") at " + x + "," + y
                + " size " + width + "x" + height;
        System.out.println("[GuiGraphics] drew " + line);
        drawn.add(line);
    }

    public List<String> drawn() {
        return drawn;
    }
}
