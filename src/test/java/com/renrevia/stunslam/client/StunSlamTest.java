/*
 * Runs the mod end to end: it deletes the config file, starts every client entrypoint once, then
 * reloads an empty config before each test and replays attacks, client ticks, HUD frames and
 * settings-screen clicks. Whatever the mod prints to standard output during an attack is the
 * result checked. The player, gui and registries are static and shared by every test, so each
 * attack sets all the player inputs it relies on.
 */
package com.renrevia.stunslam.client;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Starts the mod once, as the game does, with no config file, and plays the player's part.
 */
class StunSlamTest {
    /**
     * Resolves to config/stunslam.json under the working directory, the file the mod reads and
     * writes.
     */
    private static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("stunslam.json");
    private static final Level CLIENT = new Level(true);
    private static final Player PLAYER = new Player("Player");
    private static final Gui GUI = Minecraft.getInstance().gui;
    /**
     * One line as GuiGraphics records it: frame number, then x,y and drawn size; the texture's own
     * size is fixed at 128x24.
     */
    private static final String FRAME = "stunslam:textures/hud/stunslam/frame_%d.png (128x24) at %s size %s";
    private static List<ClientModInitializer> clients;
    private static String startupConfig;

    @BeforeAll
    static void start() throws IOException {
        // With no file present, startup has to write the defaults checked by the first test.
        Files.deleteIfExists(CONFIG);
        clients = FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class);
        clients.forEach(ClientModInitializer::onInitializeClient);
        startupConfig = Files.readString(CONFIG);
    }

    @BeforeEach
    void defaults() throws IOException {
        config("{}");
    }

    private static void config(String json) throws IOException {
        Files.writeString(CONFIG, json);
        StunSlamConfig.load();
    }

    /**
     * JSON object with the four settings, compared with both the saved file and Gson's tree of the
     * live config.
     */
    private static JsonElement settings(int durationMs, int width, int positionX, int positionY) {
        return JsonParser.parseString("{\"animationDurationMs\":" + durationMs + ",\"animationWidth\":" + width
                + ",\"positionX\":" + positionX + ",\"positionY\":" + positionY + "}");
    }

    private static LivingEntity target(String name, boolean blocking) {
        LivingEntity target = new LivingEntity(name);
        target.setBlocking(blocking);
        return target;
    }

    /** Attacks on the level, checks the attack is not cancelled and returns what the mod logged. */
    private static String attack(Level level, Item item, LivingEntity target, boolean falling) {
        PLAYER.setMainHandItem(new ItemStack(item));
        // Falling means a downward speed of -0.5 and a fall distance of 1.5; a level hit sets both
        // to zero, so nothing carries over from the previous attack.
        PLAYER.setDeltaMovement(new Vec3(0, falling ? -0.5 : 0, 0));
        PLAYER.fallDistance = falling ? 1.5 : 0;
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Standard output goes to a buffer to capture the mod's log line, and the finally block
        // restores it even when the assertion fails.
        System.setOut(new PrintStream(log, true));
        try {
            // The mod must let every attack through, logged or not.
            assertEquals(InteractionResult.PASS,
                    AttackEntityCallback.EVENT.invoker().interact(PLAYER, level, InteractionHand.MAIN_HAND, target, null));
        } finally {
            System.setOut(out);
        }
        return log.toString().trim();
    }

    private static JsonElement current() {
        return new Gson().toJsonTree(StunSlamConfig.getInstance());
    }

    /**
     * Each pass fires one end-of-client-tick event, the unit in which the slam timing is counted.
     */
    private static void tick(int count) {
        for (int i = 0; i < count; i++) {
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(Minecraft.getInstance());
        }
    }

    private static String stun(LivingEntity target) {
        return attack(CLIENT, Items.IRON_AXE, target, false);
    }

    private static String slam(LivingEntity target) {
        return attack(CLIENT, Items.MACE, target, true);
    }

    private static List<String> hud() {
        // A 480x270 gui; the positions expected in hudShowsBothFramesThenStops follow from this
        // size.
        GuiGraphics graphics = new GuiGraphics(480, 270);
        HudElementRegistry.render(graphics, DeltaTracker.ZERO);
        return graphics.drawn();
    }

    @Test
    void startUpLoadsBothEntrypointsAndWritesDefaults() {
        assertInstanceOf(StunSlamClient.class, clients.get(0));
        assertInstanceOf(StunSlamModMenu.class,
                FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0));
        // The defaults written at startup are duration 128, width 130, x 50 and y 51.
        assertEquals(settings(128, 130, 50, 51), JsonParser.parseString(startupConfig));
    }

    @Test
    void axeHitOnBlockingTargetIsShieldStun() {
        assertEquals("[Stun Slam] SHIELD STUN DETECTED! Target: guard", stun(target("guard", true)));
    }

    @Test
    void fallingMaceHitInsideWindowIsStunSlamAndExpiresAfterFiveTicks() {
        LivingEntity slammed = target("slammed", true);
        LivingEntity late = target("late", true);
        stun(slammed);
        tick(2);
        // The two ticks between stun and slam are logged as the timing.
        assertEquals("[Stun Slam] STUN SLAM DETECTED! Target: slammed | Timing: 2 ticks",
                slam(slammed));
        assertFalse(hud().isEmpty());
        stun(late);
        // Five ticks after the stun the same blocked target no longer gives a slam.
        tick(5);
        assertEquals("", slam(late));
    }

    @Test
    void noShieldStunWithoutBlockingOrAxeOrOnServer() {
        LivingEntity open = target("open", false);
        LivingEntity guarded = target("guarded", true);
        LivingEntity remote = target("remote", true);
        // Each case is followed by a falling mace hit, which must stay silent because no stun was
        // logged.
        assertEquals("", stun(open) + slam(open));
        assertEquals("", attack(CLIENT, Items.DIAMOND_SWORD, guarded, false) + slam(guarded));
        assertEquals("", attack(new Level(false), Items.IRON_AXE, remote, false) + slam(remote));
    }

    @Test
    void slamNeedsTheStunnedTargetAndAFall() {
        LivingEntity stunned = target("first", true);
        stun(stunned);
        // A falling hit on another target and a level mace hit on the stunned one both log
        // nothing.
        assertEquals("", slam(target("other", true)) + attack(CLIENT, Items.MACE, stunned, false));
        // The stun still holds after those misses, so this falling hit counts.
        assertTrue(slam(stunned).contains("STUN SLAM DETECTED! Target: first"));
    }

    @Test
    void hudShowsBothFramesThenStops() throws Exception {
        // With a 300 ms duration the first frame shows at once, the second after one duration and
        // none after two.
        config("{\"animationDurationMs\":300}");
        LivingEntity target = target("animated", true);
        stun(target);
        slam(target);
        // Width 130 keeps the 128x24 aspect at height 130*24/128 = 24.375, shown as 24; x is 50%
        // of 480-130 = 175 and y is 51% of 270-24 = 125.46, shown as 125.
        assertEquals(List.of(String.format(FRAME, 1, "175,125", "130x24")), hud());
        Thread.sleep(300);
        assertEquals(List.of(String.format(FRAME, 2, "175,125", "130x24")), hud());
        Thread.sleep(300);
        assertEquals(List.of(), hud());
        config("{\"animationDurationMs\":300,\"animationWidth\":256,\"positionX\":0,\"positionY\":100}");
        stun(target);
        slam(target);
        // Width 256 gives height 48; x at 0% is 0 and y at 100% is 270-48 = 222.
        assertEquals(List.of(String.format(FRAME, 1, "0,222", "256x48")), hud());
        config("{\"animationDurationMs\":300,\"animationWidth\":256,\"positionX\":100,\"positionY\":0}");
        // Reloading alone moves the running animation, without a new slam: x at 100% is 480-256 =
        // 224, y at 0% is 0.
        assertEquals(List.of(String.format(FRAME, 1, "224,0", "256x48")), hud());
    }

    @Test
    void configFileIsReadBackAndSavedFromTheSetters() throws IOException {
        config("{\"animationDurationMs\":200,\"animationWidth\":96,\"positionX\":10,\"positionY\":90}");
        assertEquals(settings(200, 96, 10, 90), current());
        StunSlamConfig config = StunSlamConfig.getInstance();
        config.setAnimationDurationMs(60);
        config.setAnimationWidth(72);
        config.setPositionX(5);
        config.setPositionY(95);
        // All four values are in range, so the file holds them unchanged after save.
        StunSlamConfig.save();
        assertEquals(settings(60, 72, 5, 95), JsonParser.parseString(Files.readString(CONFIG)));
    }

    @Test
    void configLoadFallsBackToDefaultsOrClamps() throws IOException {
        // Empty and malformed text both give the defaults, even right after a valid width was
        // loaded, and the file keeps the unreadable text instead of being rewritten.
        for (String unreadable : List.of("", "{ not json")) {
            config("{\"animationWidth\":200}");
            config(unreadable);
            assertEquals(settings(128, 130, 50, 51), current());
            assertEquals(unreadable, Files.readString(CONFIG));
        }
        config("{\"animationDurationMs\":5000,\"animationWidth\":10,\"positionX\":-5,\"positionY\":500}");
        // Out-of-range values are clamped: duration 5000 to 300, width 10 to 64, x -5 to 0 and y
        // 500 to 100.
        assertEquals(settings(300, 64, 0, 100), current());
    }

    @Test
    void settingsScreenSavesSnappedValuesOnDoneAndNothingOnEscape() throws IOException {
        Screen parent = new Screen(Component.literal("Mods")) {
        };
        ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        // The click points below are chosen for the widgets laid out in a 400x300 window.
        GUI.setWindowSize(400, 300);
        GUI.setScreen(modMenu.getModConfigScreenFactory().create(parent));
        GUI.getScreen().mouseClicked(150, 70);
        // A slider click then Escape returns to the parent, leaves the file at {} and keeps the
        // defaults, so nothing is saved without Done.
        GUI.getScreen().onClose();
        assertSame(parent, GUI.getScreen());
        assertEquals("{}", Files.readString(CONFIG));
        assertEquals(settings(128, 130, 50, 51), current());

        GUI.setScreen(modMenu.getModConfigScreenFactory().create(parent));
        Screen screen = GUI.getScreen();
        assertEquals(List.of("Animation Duration: 130 ms", "Animation Size: 128 px", "Position X: 50%",
                "Position Y: 51%", "Done"), screen.children().stream().map(w -> w.getMessage().getString()).toList());
        // One click on each slider, then Done; the file gets the values as snapped: duration 110,
        // width 216, x 0, y 63.
        screen.mouseClicked(150, 70);
        screen.mouseClicked(260, 120);
        screen.mouseClicked(100, 170);
        screen.mouseClicked(226, 220);
        screen.mouseClicked(200, 265);
        assertSame(parent, GUI.getScreen());
        assertEquals(settings(110, 216, 0, 63), JsonParser.parseString(Files.readString(CONFIG)));
    }
}
