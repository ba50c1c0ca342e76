// Stand-in for Minecraft's ItemStack: one item, no count or components.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;

public class ItemStack {
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean is(TagKey<Item> tag) {
        return tag.values().contains(item);
    }

    public boolean is(Item item) {
        return this.item == item;
    }
}
