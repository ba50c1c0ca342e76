// Stand-in for Fabric API's HudElement: one part of the HUD, drawn each frame.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphics;

public interface HudElement {
    void render(GuiGraphics context, DeltaTracker tickCounter);
}
