/*
 * Connects the mod's HudCanvas drawing code to the platform HUD: register adds an element at the
 * end of the HUD registry, and each time that element renders it wraps that frame's GuiGraphics in
 * a new canvas that passes size queries and texture draws straight through.
 */
package com.renrevia.stunslam.client;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.Identifier;

final class StunSlamHudBridge {
    private StunSlamHudBridge() {
    }

    /**
     * Adds a HUD element under the id that hands the renderer a canvas over each frame's
     * GuiGraphics.
     */
    static void register(Identifier id, Consumer<HudCanvas> renderer) {
        // The delta tracker is not passed on; the renderer only ever sees the canvas.
        HudElementRegistry.addLast(id, (graphics, deltaTracker) -> renderer.accept(canvas(graphics)));
    }

    private static HudCanvas canvas(GuiGraphics graphics) {
        return new HudCanvas() {
            @Override
            public int guiWidth() {
                return graphics.guiWidth();
            }

            @Override
            public int guiHeight() {
                return graphics.guiHeight();
            }

            @Override
            public void drawTexture(Identifier texture, int left, int top, int width, int height,
                    int textureWidth, int textureHeight) {
                graphics.blit(texture, left, top, width, height, textureWidth, textureHeight);
            }
        };
    }
}
