/*
 * Gives HUD render code the GUI width and height and a call to draw a texture.
 */
package com.renrevia.stunslam.client;

import net.minecraft.resources.Identifier;

public interface HudCanvas {
    int guiWidth();

    int guiHeight();

    void drawTexture(Identifier texture, int left, int top, int width, int height, int textureWidth, int textureHeight);
}
