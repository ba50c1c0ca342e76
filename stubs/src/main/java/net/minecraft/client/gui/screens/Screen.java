// Stand-in for Minecraft's Screen: a title and widgets that take mouse clicks; nothing is drawn.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class Screen {
    protected Minecraft minecraft;
    public int width;
    public int height;
    private final Component title;
    private final List<AbstractWidget> widgets = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    /**
     * Called by the gui when the screen becomes current.
     */
    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.width = width;
        this.height = height;
        widgets.clear();
        init();
    }

    protected void init() {
    }

    public void onClose() {
        minecraft.gui.setScreen(null);
    }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        widgets.add(widget);
        return widget;
    }

    /**
     * The first widget under the point always takes the click here; in the real screen each
     * child's own mouseClicked decides.
     */
    public boolean mouseClicked(double mouseX, double mouseY) {
        for (AbstractWidget widget : widgets) {
            if (widget.isMouseOver(mouseX, mouseY)) {
                widget.onClick(mouseX, mouseY);
                return true;
            }
        }
        return false;
    }

    public Component getTitle() {
        return title;
    }

    public List<AbstractWidget> children() {
        return widgets;
    }
}
