/*
 * Detects a client-side stun slam. An axe hit on a blocking living entity arms a five-tick window
 * on that target, and a falling mace hit on the same target inside that window triggers the HUD
 * animation. The attack callback and the end-of-tick callback share the target, countdown and
 * tick-counter fields. The tick callback counts the window down and disarms it, so detection needs
 * both callbacks registered.
 */
package com.renrevia.stunslam.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Items;

public class StunSlamClient implements ClientModInitializer {
    private Entity shieldStunnedTarget;
    private int stunTicksRemaining = 0;
    private long clientTicks = 0;
    private long shieldStunTime = 0;

    // Shield stun window duration in ticks
    private static final int STUN_SLAM_WINDOW = 5;

    @Override
    public void onInitializeClient() {
        // Load config
        StunSlamConfig.load();

        // Initialize HUD
        StunSlamHud.initialize();

        // Client-side attack detection
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            if (!world.isClientSide()) {
                return InteractionResult.PASS;
            }

            // Check if using an axe on a blocking entity = shield stun!
            if (player.getMainHandItem().is(ItemTags.AXES)) {
                // Blocking is checked at the moment of the axe hit; a later axe hit on another
                // blocking target replaces the tracked target and restarts the window.
                if (entity instanceof LivingEntity target && target.isBlocking()) {
                    shieldStunnedTarget = target;
                    stunTicksRemaining = STUN_SLAM_WINDOW;
                    shieldStunTime = clientTicks;
                    System.out.println("[Stun Slam] SHIELD STUN DETECTED! Target: " + target.getName().getString());
                }
                return InteractionResult.PASS;
            }

            // Check if mace attack on just-stunned target = stun slam!
            if (player.getMainHandItem().is(Items.MACE)) {
                // All four must hold: same entity as the shield hit, window still open, moving
                // downward, and having fallen more than half a block.
                if (entity == shieldStunnedTarget && stunTicksRemaining > 0 &&
                    player.getDeltaMovement().y < 0 && player.fallDistance > 0.5) {

                    long ticksSinceStun = clientTicks - shieldStunTime;
                    System.out.println("[Stun Slam] STUN SLAM DETECTED! Target: " + entity.getName().getString() +
                                     " | Timing: " + ticksSinceStun + " ticks");
                    StunSlamHud.trigger();

                    // Reset tracking
                    shieldStunnedTarget = null;
                    stunTicksRemaining = 0;
                }
            }
            return InteractionResult.PASS;
        });

        // Track stun timing window
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            clientTicks++;
            if (stunTicksRemaining > 0) {
                stunTicksRemaining--;
                // With the window at 5, the target is cleared on the fifth end-of-tick after the
                // axe hit, so the mace hit must land before then.
                if (stunTicksRemaining <= 0) {
                    shieldStunnedTarget = null;
                }
            }
        });
    }
}
