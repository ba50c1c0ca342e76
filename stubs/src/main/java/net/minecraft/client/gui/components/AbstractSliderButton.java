// Stand-in for Minecraft's AbstractSliderButton: a value from 0 to 1 that a click sets.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double value;

    protected AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.value = value;
    }

    protected abstract void updateMessage();

    protected abstract void applyValue();

    /**
     * Sets the value from 0 at the slider's left edge to 1 at its right.
     */
    @Override
    public void onClick(double mouseX, double mouseY) {
        value = Math.max(0.0, Math.min(1.0, (mouseX - x) / width));
        applyValue();
    }
}
