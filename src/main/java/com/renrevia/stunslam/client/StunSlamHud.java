/*
 * Plays a two-frame overlay animation after trigger is called, timed in wall-clock milliseconds
 * rather than game ticks. initialize registers render with StunSlamHudBridge. render does nothing
 * while idle; otherwise it picks the frame from the elapsed time and the configured per-frame
 * duration, then places the frame on screen by the configured percentage position.
 */
package com.renrevia.stunslam.client;

import com.renrevia.stunslam.StunSlam;

import net.minecraft.resources.Identifier;

public class StunSlamHud {
    private static final Identifier HUD_ID = Identifier.fromNamespaceAndPath(StunSlam.MOD_ID, "stun_slam");
    private static final int FRAME_COUNT = 2;
    private static final int TEXTURE_WIDTH = 128;
    private static final int TEXTURE_HEIGHT = 24;

    private static final Identifier[] FRAMES = new Identifier[] {
            StunSlam.id("textures/hud/stunslam/frame_1.png"),
            StunSlam.id("textures/hud/stunslam/frame_2.png")
    };

    /**
     * A negative value means idle; render resets this to -1 once both frames have played, and a
     * new trigger restarts the animation from the first frame.
     */
    private static long animationStart = -1L;

    public static void initialize() {
        StunSlamHudBridge.register(HUD_ID, StunSlamHud::render);
    }

    public static void trigger() {
        animationStart = currentTimeMs();
    }

    private static void render(HudCanvas context) {
        if (animationStart < 0L) {
            return;
        }

        int frameDuration = StunSlamConfig.getInstance().getAnimationDurationMs();
        long elapsed = currentTimeMs() - animationStart;
        if (elapsed >= (long) frameDuration * FRAME_COUNT) {
            animationStart = -1L;
            return;
        }

        // With 128 ms per frame, elapsed 0–127 shows frame 0 and 128–255 shows frame 1; at 256 the
        // check above ends the animation.
        int frameIndex = (int) (elapsed / frameDuration);
        if (frameIndex >= FRAME_COUNT) {
            frameIndex = FRAME_COUNT - 1;
        }
        Identifier texture = FRAMES[frameIndex];

        int drawWidth = StunSlamConfig.getInstance().getAnimationWidth();
        int drawHeight = StunSlamConfig.getInstance().getAnimationHeight();
        int screenWidth = context.guiWidth();
        int screenHeight = context.guiHeight();

        int positionX = StunSlamConfig.getInstance().getPositionX();
        int positionY = StunSlamConfig.getInstance().getPositionY();

        int availableWidth = screenWidth - drawWidth;
        int availableHeight = screenHeight - drawHeight;

        // Percentages scale the free space, so 0 puts the left edge at the screen edge and 100
        // puts the right edge there; for example, a screen 480 wide with width 130 and X at 50
        // gives 350 * 0.5 = 175.
        int x = Math.round(availableWidth * (positionX / 100.0f));
        int y = Math.round(availableHeight * (positionY / 100.0f));

        context.drawTexture(texture, x, y, drawWidth, drawHeight, TEXTURE_WIDTH, TEXTURE_HEIGHT);
    }

    private static long currentTimeMs() {
        return System.nanoTime() / 1_000_000L;
    }
}
