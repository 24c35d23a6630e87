/*
 * Releases occasional bubbles in front of the local player's face while its eyes are under water.
 * Each client post-tick draws a small, mostly upward velocity. With 10% odds it then spawns one
 * bubble near a point 0.3 blocks along the look direction from the eyes. No state is kept between
 * ticks.
 */
package org.example.physitems.effect_player_additions;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;

public class UnderwaterBubbleHandler {
    private final Random RANDOM = new Random();

    @SubscribeEvent
    public void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (player == null || mc.level == null) return;
        if (!player.isUnderWater()) return;

        Vec3 lookVec = player.getLookAngle();
        // The offset along the look vector puts the bubbles just ahead of the eye position.
        Vec3 mouthPos = player.getEyePosition().add(lookVec.scale(0.3));

        // The velocity is drawn on every tick, even when no bubble follows.
        double vx = RANDOM.nextGaussian() * 0.01;
        double vy = 0.03 + RANDOM.nextFloat() * 0.05;
        double vz = RANDOM.nextGaussian() * 0.01;
        // At 20 ticks per second this averages two bubbles per second.
        if (RANDOM.nextFloat() < 0.1f) {
            double x = mouthPos.x + RANDOM.nextGaussian() * 0.05;
            double y = mouthPos.y + RANDOM.nextFloat() * 0.1;
            double z = mouthPos.z + RANDOM.nextGaussian() * 0.05;
            mc.level.addParticle(
                ParticleTypes.BUBBLE,
                x, y, z,
                vx, vy, vz
            );

        }
    }
}
