// Stand-in for Minecraft's LivingEntity: whether it holds up a shield is set directly.
package net.minecraft.world.entity;

public class LivingEntity extends Entity {
    private boolean blocking;

    public LivingEntity(String name) {
        super(name);
    }

    public boolean isBlocking() {
        return blocking;
    }

    public void setBlocking(boolean blocking) {
        this.blocking = blocking;
    }
}
