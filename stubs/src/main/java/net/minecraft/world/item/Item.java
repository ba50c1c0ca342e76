// Stand-in for Minecraft's Item: identity only; not the real class.
package net.minecraft.world.item;

public class Item {
}
