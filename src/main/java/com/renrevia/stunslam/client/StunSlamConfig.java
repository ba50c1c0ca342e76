/*
 * Holds the HUD animation settings as a lazily created singleton, read from and written to
 * stunslam.json in the loader's config directory using Gson. load replaces the instance from the
 * file, creating and saving defaults when the file is absent, and clamps every field after
 * parsing. The setters clamp as well, so the getters return values within their ranges. save
 * serializes whatever instance getInstance returns.
 */
package com.renrevia.stunslam.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class StunSlamConfig {
    public static final int DEFAULT_DURATION_MS = 128;
    public static final int DEFAULT_WIDTH = 130;
    public static final int DEFAULT_POSITION_X = 50; // Center horizontally (0=left, 100=right)
    public static final int DEFAULT_POSITION_Y = 51; // Near center vertically (0=top, 100=bottom)

    private static final int MIN_DURATION_MS = 40;
    private static final int MAX_DURATION_MS = 300;
    private static final int MIN_WIDTH = 64;
    private static final int MAX_WIDTH = 256;
    private static final int MIN_POSITION = 0;
    private static final int MAX_POSITION = 100;
    /**
     * Derives the drawn height from the width so the 128x24 frames keep their shape; for example,
     * width 130 gives 130 * 0.1875 = 24.375, rounded to 24.
     */
    private static final double TEXTURE_ASPECT_RATIO = 24.0 / 128.0; // height / width = 0.1875

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("stunslam.json");

    private int animationDurationMs = DEFAULT_DURATION_MS;
    private int animationWidth = DEFAULT_WIDTH;
    private int positionX = DEFAULT_POSITION_X;
    private int positionY = DEFAULT_POSITION_Y;

    /**
     * Null until getInstance or load runs; load replaces it wholesale, so a reference held from
     * before a load no longer reflects the file.
     */
    private static StunSlamConfig INSTANCE;

    public static StunSlamConfig getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new StunSlamConfig();
        }
        return INSTANCE;
    }

    public static void load() {
        if (!Files.exists(CONFIG_FILE)) {
            INSTANCE = new StunSlamConfig();
            save();
            return;
        }

        try (Reader reader = Files.newBufferedReader(CONFIG_FILE)) {
            // Gson returns null for an empty file, and fields missing from the JSON keep the
            // defaults from the field initializers.
            INSTANCE = GSON.fromJson(reader, StunSlamConfig.class);
            if (INSTANCE == null) {
                INSTANCE = new StunSlamConfig();
            }
            INSTANCE.clampValues();
        } catch (Exception e) {
            System.err.println("[Stun Slam] Failed to load config: " + e.getMessage());
            INSTANCE = new StunSlamConfig();
        }
    }

    public static void save() {
        try {
            Files.createDirectories(CONFIG_FILE.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_FILE)) {
                // Writes defaults if called before any instance exists, since getInstance creates
                // one.
                GSON.toJson(getInstance(), writer);
            }
        } catch (IOException e) {
            System.err.println("[Stun Slam] Failed to save config: " + e.getMessage());
        }
    }

    public int getAnimationDurationMs() {
        return animationDurationMs;
    }

    public int getAnimationWidth() {
        return animationWidth;
    }

    public int getAnimationHeight() {
        return (int) Math.round(animationWidth * TEXTURE_ASPECT_RATIO);
    }

    public int getPositionX() {
        return positionX;
    }

    public int getPositionY() {
        return positionY;
    }

    public void setAnimationDurationMs(int value) {
        this.animationDurationMs = clamp(value, MIN_DURATION_MS, MAX_DURATION_MS);
    }

    public void setAnimationWidth(int value) {
        this.animationWidth = clamp(value, MIN_WIDTH, MAX_WIDTH);
    }

    public void setPositionX(int value) {
        this.positionX = clamp(value, MIN_POSITION, MAX_POSITION);
    }

    public void setPositionY(int value) {
        this.positionY = clamp(value, MIN_POSITION, MAX_POSITION);
    }

    private void clampValues() {
        this.animationDurationMs = clamp(this.animationDurationMs, MIN_DURATION_MS, MAX_DURATION_MS);
        this.animationWidth = clamp(this.animationWidth, MIN_WIDTH, MAX_WIDTH);
        this.positionX = clamp(this.positionX, MIN_POSITION, MAX_POSITION);
        this.positionY = clamp(this.positionY, MIN_POSITION, MAX_POSITION);
    }

    /**
     * For example, clamp(500, 40, 300) gives 300 and clamp(10, 40, 300) gives 40.
     */
    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
