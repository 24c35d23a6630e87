// Stand-in for the game's particle types: the ones that the mod spawns.
package net.minecraft.core.particles;

public enum ParticleTypes {
    BUBBLE, SPLASH, RAIN, FALLING_WATER, CAMPFIRE_COSY_SMOKE, SNOWFLAKE, WHITE_ASH
}
