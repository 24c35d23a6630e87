/*
 * Makes water drip off the local player for about eight seconds after leaving water, driven by the
 * client post-tick event. Each tick either clears the countdown when there is no player or level,
 * refills it while the player is in water, or lowers it by one and spawns one particle with
 * one-in-three odds. The countdown is the only state kept between ticks.
 */
package org.example.physitems.effect_player_additions;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;

public class DryingWaterHandler {
    private final Random RANDOM = new Random();
    /**
     * Remaining drip ticks, where zero means dry; it is changed only in onClientTick, once per
     * client tick.
     */
    private int wetTicks = 0;
    /**
     * 160 ticks, about eight seconds at the standard 20 ticks per second.
     */
    private final int MAX_WET_TICKS = 8 * 20;

    @SubscribeEvent
    public void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (player == null || mc.level == null) {
            wetTicks = 0;
            return;
        }
        if (player.isInWater()) {
            // Refilled on every tick in water, so the countdown starts on the first tick out of
            // water.
            wetTicks = MAX_WET_TICKS;
            return;
        }
        if (wetTicks > 0) {
            wetTicks--;
            // On average about 53 particles over the full 160-tick countdown.
            if (RANDOM.nextInt(3) == 0) { // 1/3 chance
                spawnWaterParticle(player);
            }
        }
    }

    /**
     * Places the drop with a Gaussian horizontal spread of 0.2 around the player, 0.2 to 1.0
     * blocks above the feet, falling at 0.05 to 0.15, and picks splash or falling water with equal
     * odds.
     */
    private void spawnWaterParticle(Player player) {
        double x = player.getX() + RANDOM.nextGaussian() * 0.2;
        double y = player.getY() + 0.2 + RANDOM.nextFloat() * 0.8;
        double z = player.getZ() + RANDOM.nextGaussian() * 0.2;
        double vy = -0.05 - RANDOM.nextFloat() * 0.1;
        if (RANDOM.nextBoolean()) {
            player.level().addParticle(
                ParticleTypes.SPLASH, x, y, z,0.0, vy, 0.0);
        } else {
            player.level().addParticle(
                ParticleTypes.FALLING_WATER, x, y, z, 0.0, vy, 0.0);
        }
    }
}
