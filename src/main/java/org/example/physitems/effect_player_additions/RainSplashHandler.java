/*
 * Shows rain hitting the local player while it rains and the sky is open above them, checked on
 * each client post-tick. With 40% odds per tick a splash appears near head height, and half of
 * those times a downward rain particle follows just below it. Nothing is spawned while the player
 * is under water, and no state is kept between ticks.
 */
package org.example.physitems.effect_player_additions;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;

public class RainSplashHandler {
    private final Random RANDOM = new Random();

    @SubscribeEvent
    public void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        ClientLevel level = mc.level;

        if (player == null || level == null) return;

        // The sky check at the player's block keeps the effect off under roofs and overhangs.
        if (level.isRaining() && level.canSeeSky(player.blockPosition())) {
            if (player.isUnderWater()) return;

            // At 20 ticks per second this averages eight splashes per second.
            if (RANDOM.nextFloat() < 0.4f) {
                double x = player.getX() + RANDOM.nextGaussian() * 0.3;
                // 1.6 to 2.0 blocks above the feet, around the head.
                double y = player.getY() + 1.6 + RANDOM.nextFloat() * 0.4;
                double z = player.getZ() + RANDOM.nextGaussian() * 0.3;
                level.addParticle(
                    ParticleTypes.SPLASH,
                    x, y, z,
                    0.0, 0.0, 0.0
                );
                if (RANDOM.nextBoolean()) {
                    level.addParticle(
                        ParticleTypes.RAIN,
                        x, y - 0.2, z,
                        0.0, -0.1, 0.0
                    );
                }
            }
        }
    }
}
