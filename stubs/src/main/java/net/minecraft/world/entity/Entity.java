// Stand-in for Minecraft's Entity: a name, a movement and a fall distance; no world.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public double fallDistance;
    private final String name;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);

    public Entity(String name) {
        this.name = name;
    }

    public Component getName() {
        return Component.literal(name);
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }
}
