// Stand-in for Minecraft's Items: the few items the stand-in game hands out.
package net.minecraft.world.item;

public final class Items {
    public static final Item IRON_AXE = new Item();
    public static final Item DIAMOND_AXE = new Item();
    public static final Item DIAMOND_SWORD = new Item();
    public static final Item MACE = new Item();

    private Items() {
    }
}
