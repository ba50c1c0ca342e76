// Stand-in for Minecraft's TagKey: holds its members itself instead of naming a data-driven tag.
package net.minecraft.tags;

import java.util.Set;

public record TagKey<T>(Set<T> values) {
}
