// Stand-in for the game's client start: loads the mod through its fabric.mod.json as the game and
// Mod Menu do, then plays the lines typed on standard input (see README.md).
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class Main {
    private static final Map<String, Item> ITEMS = Map.of("iron_axe", Items.IRON_AXE,
            "diamond_axe", Items.DIAMOND_AXE, "mace", Items.MACE, "diamond_sword", Items.DIAMOND_SWORD);
    private static final Minecraft MINECRAFT = Minecraft.getInstance();
    private static final Player PLAYER = new Player("Player");
    private static final Map<String, LivingEntity> TARGETS = new HashMap<>();

    private Main() {
    }

    /**
     * Unlike the game's real entry point, which parses its launch options and opens a window, this
     * ignores args and plays commands from standard input, one per line.
     */
    public static void main(String[] args) throws IOException, InterruptedException {
        for (ClientModInitializer mod : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) {
            mod.onInitializeClient();
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String[] words = line.trim().split("\\s+");
            try {
                play(words);
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }

    private static void play(String[] words) throws InterruptedException {
        switch (words[0]) {
            case "attack" -> {
                Item item = Objects.requireNonNull(ITEMS.get(words[1]), "no item " + words[1] + " in " + ITEMS.keySet());
                List<String> flags = List.of(words).subList(3, words.length);
                LivingEntity target = TARGETS.computeIfAbsent(words[2], LivingEntity::new);
                target.setBlocking(flags.contains("blocking"));
                boolean falling = flags.contains("falling");
                PLAYER.setMainHandItem(new ItemStack(item));
                PLAYER.setDeltaMovement(new Vec3(0, falling ? -0.5 : 0, 0));
                PLAYER.fallDistance = falling ? 1.5 : 0;
                for (Level level : List.of(new Level(true), new Level(false))) {
                    System.out.println("attack on " + (level.isClientSide() ? "client" : "server") + " level: "
                            + AttackEntityCallback.EVENT.invoker().interact(PLAYER, level, InteractionHand.MAIN_HAND, target, null));
                }
            }
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(MINECRAFT);
                }
            }
            case "wait" -> Thread.sleep(Long.parseLong(words[1]));
            case "hud" -> {
                GuiGraphics graphics = new GuiGraphics(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                HudElementRegistry.render(graphics, DeltaTracker.ZERO);
                if (graphics.drawn().isEmpty()) {
                    System.out.println("[GuiGraphics] nothing drawn");
                }
            }
            case "mods" -> {
                Screen parent = new Screen(Component.literal("Mods")) {
                };
                MINECRAFT.gui.setWindowSize(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                for (ModMenuApi mod : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
                    MINECRAFT.gui.setScreen(mod.getModConfigScreenFactory().create(parent));
                }
                printScreen();
            }
            case "click" -> {
                MINECRAFT.gui.getScreen().mouseClicked(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
                printScreen();
            }
            case "esc" -> {
                MINECRAFT.gui.getScreen().onClose();
                printScreen();
            }
            default -> System.out.println("lines: attack, tick, wait, hud, mods, click, esc (see README.md)");
        }
    }

    private static void printScreen() {
        Screen screen = MINECRAFT.gui.getScreen();
        if (screen == null) {
            System.out.println("screen: none");
            return;
        }
        System.out.println("screen: " + screen.getTitle().getString());
        screen.children().forEach(widget -> System.out.println("  " + widget));
    }
}
