// Stand-in for Minecraft's DeltaTracker, handed to HUD elements; it carries no timing here.
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ZERO = new DeltaTracker() {
    };
}
