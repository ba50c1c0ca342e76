// Stand-in for Minecraft's EntityHitResult, handed to attack callbacks; not the real class.
package net.minecraft.world.phys;

public class EntityHitResult {
}
