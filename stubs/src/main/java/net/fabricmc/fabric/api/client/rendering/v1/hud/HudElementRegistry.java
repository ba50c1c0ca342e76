// Stand-in for Fabric API's HudElementRegistry: holds elements by id and renders them in order.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    private static final Map<Identifier, HudElement> ELEMENTS = new LinkedHashMap<>();

    private HudElementRegistry() {
    }

    public static void addLast(Identifier id, HudElement element) {
        ELEMENTS.put(id, element);
    }

    /**
     * What the game does each frame of its HUD: renders every element held.
     */
    public static void render(GuiGraphics graphics, DeltaTracker deltaTracker) {
        for (HudElement element : ELEMENTS.values()) {
            element.render(graphics, deltaTracker);
        }
    }
}
