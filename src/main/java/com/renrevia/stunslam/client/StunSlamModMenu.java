/*
 * Offers Mod Menu a settings screen with four sliders for animation duration, width and X/Y
 * position. The sliders start from the current StunSlamConfig values and only relabel themselves
 * while dragged. The Done button copies all four values into the config, saves it and returns to
 * the parent screen. Closing the screen any other way returns without touching the config. Each
 * slider maps its 0–1 position linearly onto its own range and reads back an integer through
 * sliderToValue.
 */
package com.renrevia.stunslam.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class StunSlamModMenu implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> new StunSlamConfigScreen(parent);
    }

    /**
     * Keeps the slider instances in fields so the Done handler can read them; each time init runs,
     * fresh sliders are built from the stored config values.
     */
    private static class StunSlamConfigScreen extends Screen {
        private final Screen parent;
        private DurationSlider durationSlider;
        private SizeSlider sizeSlider;
        private PositionXSlider positionXSlider;
        private PositionYSlider positionYSlider;

        protected StunSlamConfigScreen(Screen parent) {
            super(Component.literal("Stun Slam Settings"));
            this.parent = parent;
        }

        @Override
        protected void init() {
            // Sliders are stacked 50 pixels apart around the vertical centre, each 200 wide and
            // centred horizontally, with Done 40 below the last.
            StunSlamConfig config = StunSlamConfig.getInstance();
            int centerX = this.width / 2;

            // Animation Duration Slider
            this.durationSlider = new DurationSlider(
                centerX - 100, this.height / 2 - 85, 200, 20,
                config.getAnimationDurationMs()
            );
            this.addRenderableWidget(this.durationSlider);

            // Animation Size Slider
            this.sizeSlider = new SizeSlider(
                centerX - 100, this.height / 2 - 35, 200, 20,
                config.getAnimationWidth()
            );
            this.addRenderableWidget(this.sizeSlider);

            // Position X Slider
            this.positionXSlider = new PositionXSlider(
                centerX - 100, this.height / 2 + 15, 200, 20,
                config.getPositionX()
            );
            this.addRenderableWidget(this.positionXSlider);

            // Position Y Slider
            this.positionYSlider = new PositionYSlider(
                centerX - 100, this.height / 2 + 65, 200, 20,
                config.getPositionY()
            );
            this.addRenderableWidget(this.positionYSlider);

            // Done button
            this.addRenderableWidget(Button.builder(Component.literal("Done"), button -> {
                // The setters clamp again, so the saved values stay within the config's ranges
                // whatever the sliders return.
                config.setAnimationDurationMs(durationSlider.getDuration());
                config.setAnimationWidth(sizeSlider.getWidthValue());
                config.setPositionX(positionXSlider.getPosition());
                config.setPositionY(positionYSlider.getPosition());
                StunSlamConfig.save();
                if (this.minecraft != null) {
                    ScreenCompat.setScreen(this.minecraft, this.parent);
                }
            }).bounds(centerX - 100, this.height / 2 + 105, 200, 20).build());
        }

        @Override
        public void onClose() {
            // Leaves the config as it was, discarding any slider movement since the screen opened.
            if (this.minecraft != null) {
                ScreenCompat.setScreen(this.minecraft, this.parent);
            }
        }

        /**
         * Its range of 40–300 matches the config's duration limits.
         */
        private static class DurationSlider extends AbstractSliderButton {
            private static final int MIN = 40;
            private static final int MAX = 300;

            private DurationSlider(int x, int y, int width, int height, int currentValue) {
                super(x, y, width, height, Component.empty(), valueToSlider(currentValue));
                this.updateMessage();
            }

            /**
             * For example, 128 ms maps to (128 - 40) / 260 ≈ 0.338.
             */
            private static double valueToSlider(int currentValue) {
                return (currentValue - MIN) / (double) (MAX - MIN);
            }

            private int sliderToValue() {
                int currentValue = MIN + (int) Math.round(this.value * (MAX - MIN));
                // Snaps to the nearest 10 ms, so the default 128 reads back as 130, and pressing
                // Done without moving this slider stores 130.
                currentValue = Math.round(currentValue / 10.0f) * 10;
                return Math.max(MIN, Math.min(MAX, currentValue));
            }

            public int getDuration() {
                return sliderToValue();
            }

            @Override
            protected void updateMessage() {
                int currentValue = getDuration();
                this.setMessage(Component.literal("Animation Duration: " + currentValue + " ms"));
            }

            @Override
            protected void applyValue() {
                // Dragging only relabels the slider; the config changes only through the Done
                // button.
                updateMessage();
            }
        }

        /**
         * Its range of 64–256 matches the config's width limits; the config derives height from
         * this width.
         */
        private static class SizeSlider extends AbstractSliderButton {
            private static final int MIN = 64;
            private static final int MAX = 256;

            private SizeSlider(int x, int y, int width, int height, int currentValue) {
                super(x, y, width, height, Component.empty(), valueToSlider(currentValue));
                this.updateMessage();
            }

            private static double valueToSlider(int currentValue) {
                return (currentValue - MIN) / (double) (MAX - MIN);
            }

            private int sliderToValue() {
                int currentValue = MIN + (int) Math.round(this.value * (MAX - MIN));
                // Snaps to multiples of 8. The default 130 maps to (130 - 64) / 192 = 0.34375 and
                // reads back as 130, then 130 / 8 = 16.25 rounds to 16, giving 128.
                currentValue = Math.round(currentValue / 8.0f) * 8;
                return Math.max(MIN, Math.min(MAX, currentValue));
            }

            public int getWidthValue() {
                return sliderToValue();
            }

            @Override
            protected void updateMessage() {
                int currentValue = getWidthValue();
                this.setMessage(Component.literal("Animation Size: " + currentValue + " px"));
            }

            @Override
            protected void applyValue() {
                updateMessage();
            }
        }

        private static class PositionXSlider extends AbstractSliderButton {
            private static final int MIN = 0;
            private static final int MAX = 100;

            private PositionXSlider(int x, int y, int width, int height, int currentValue) {
                super(x, y, width, height, Component.empty(), valueToSlider(currentValue));
                this.updateMessage();
            }

            /**
             * Positions are stored as 0–100 percentages; since MIN is 0, the slider fraction is
             * just value / 100.
             */
            private static double valueToSlider(int currentValue) {
                return currentValue / (double) MAX;
            }

            private int sliderToValue() {
                // Rounds to a whole percent; for example, slider 0.514 gives 51.
                return Math.max(MIN, Math.min(MAX, (int) Math.round(this.value * MAX)));
            }

            public int getPosition() {
                return sliderToValue();
            }

            @Override
            protected void updateMessage() {
                int currentValue = getPosition();
                this.setMessage(Component.literal("Position X: " + currentValue + "%"));
            }

            @Override
            protected void applyValue() {
                updateMessage();
            }
        }

        /**
         * Uses the same mapping as PositionXSlider and differs only in its label.
         */
        private static class PositionYSlider extends AbstractSliderButton {
            private static final int MIN = 0;
            private static final int MAX = 100;

            private PositionYSlider(int x, int y, int width, int height, int currentValue) {
                super(x, y, width, height, Component.empty(), valueToSlider(currentValue));
                this.updateMessage();
            }

            private static double valueToSlider(int currentValue) {
                return currentValue / (double) MAX;
            }

            private int sliderToValue() {
                return Math.max(MIN, Math.min(MAX, (int) Math.round(this.value * MAX)));
            }

            public int getPosition() {
                return sliderToValue();
            }

            @Override
            protected void updateMessage() {
                int currentValue = getPosition();
                this.setMessage(Component.literal("Position Y: " + currentValue + "%"));
            }

            @Override
            protected void applyValue() {
                updateMessage();
            }
        }
    }
}
