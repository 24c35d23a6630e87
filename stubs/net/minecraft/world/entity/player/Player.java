// Stand-in for the game's player: the members that the mod calls, read from plain fields that the host sets.
package net.minecraft.world.entity.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public class Player {
    private static final double EYE_HEIGHT = 1.62;

    private final ClientLevel level;
    /** Feet position, motion in blocks per tick, and view direction. */
    public Vec3 position = new Vec3(0, 0, 0), deltaMovement = position, look = new Vec3(0, 0, 1);
    /** underWater: the eyes are in water; inWater: the body is. */
    public boolean underWater, inWater, sprinting, onGround;

    public Player(ClientLevel level) {
        this.level = level;
    }

    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public Vec3 getEyePosition() { return position.add(new Vec3(0, EYE_HEIGHT, 0)); }
    public Vec3 getLookAngle() { return look.normalize(); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public boolean isUnderWater() { return underWater; }
    public boolean isInWater() { return inWater; }
    public boolean isSprinting() { return sprinting; }
    public boolean onGround() { return onGround; }
    public ClientLevel level() { return level; }

    /** The block that holds the feet. */
    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(position.x), (int) Math.floor(position.y), (int) Math.floor(position.z));
    }
}
