/*
 * Leaves a smoke trail behind the local player while sprinting on the ground, recomputed each
 * client post-tick from the current horizontal motion. Faster motion gives more particles, set a
 * little behind the player and drifting back with more jitter; nothing is stored between ticks.
 */
package org.example.physitems.effect_player_additions;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;

public class RunningPlayerParticleHandler {

    private final Random random = new Random();

    @SubscribeEvent
    public void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (player == null || mc.level == null) return;
        // Sprinting in mid-air, or walking on the ground, produces no trail.
        if (!player.isSprinting() || !player.onGround()) return;
        Vec3 motion = player.getDeltaMovement();
        double speed = motion.horizontalDistance();
        if (speed > 0.01) {
            // Example: speed 0.28 gives 2 + 2 = 4 particles, and the cap of 10 is reached from
            // speed 0.8.
            int count = 2 + (int)(speed * 10); // more speed = more particles
            count = Math.min(count, 10);       // cap to avoid lag

            // Y is zeroed so the unit direction is horizontal, and backOffset points 0.3 blocks
            // against travel.
            Vec3 direction = new Vec3(motion.x, 0, motion.z).normalize();
            Vec3 backOffset = direction.scale(-0.3); // move behind player
            // Example: speed 0.28 gives a factor of 1.56, widening the random velocity jitter by
            // that much.
            double speedFactor = 1.0 + (speed * 2.0); // higher speed = faster trail

            for (int i = 0; i < count; i++) {
                double x = player.getX() + backOffset.x + random.nextGaussian() * 0.1;
                double y = player.getY() + 0.1;
                double z = player.getZ() + backOffset.z + random.nextGaussian() * 0.1;

                // The base velocity points against travel and grows with speed, so the smoke
                // drifts back along the path; vertical speed is a fixed 0.03 upward.
                double vx = -direction.x * speed * 0.3 + random.nextGaussian() * 0.02 * speedFactor;
                double vz = -direction.z * speed * 0.3 + random.nextGaussian() * 0.02 * speedFactor;

                mc.level.addParticle(
                    ParticleTypes.CAMPFIRE_COSY_SMOKE,
                    x, y, z,
                    vx, 0.03f, vz
                );
            }
        }
    }
}
