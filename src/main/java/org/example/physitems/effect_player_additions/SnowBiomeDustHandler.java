/*
 * Kicks up snowflake and white ash particles behind the local player when moving on the ground in
 * a biome whose id contains "snow", "ice" or "frozen". Each client post-tick checks ground
 * contact, horizontal motion and the biome. A counter kept across ticks lets every second
 * qualifying tick emit two particles.
 */
package org.example.physitems.effect_player_additions;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;

public class SnowBiomeDustHandler {

    /**
     * Counts only qualifying ticks and is not reset when the player stops or leaves the biome, so
     * a leftover count of 1 lets the next qualifying tick emit at once.
     */
    private int tickCounter = 0;

    @SubscribeEvent
    public void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;

        if (player == null || mc.level == null) return;
        if (!player.onGround()) return; // No particles when airborne
        Vec3 motion = player.getDeltaMovement();
        // A squared threshold of 0.0001 means a horizontal speed of 0.01 blocks per tick.
        if (motion.horizontalDistanceSqr() < 0.0001) return; // Not moving or barely
        ResourceKey<Biome> biomeKey = mc.level.getBiome(player.blockPosition())
                                           .unwrapKey()
                                           .orElse(null);
        // A biome holder without a registry key gives null, and the tick is skipped.
        if (biomeKey == null) return;
        String biomeName = biomeKey.location().toString();
        // This is a substring match on the full namespaced id, so biomes from any namespace match;
        // for example minecraft:snowy_plains matches through "snow".
        if (!biomeName.contains("snow") && !biomeName.contains("ice") && !biomeName.contains("frozen")) return;
        tickCounter++;
        // The first qualifying tick only counts and the second resets and emits, giving ten bursts
        // per second.
        if (tickCounter < 2) return;
        tickCounter = 0;
        Vec3 direction = new Vec3(motion.x, 0, motion.z).normalize();
        Vec3 backOffset = direction.scale(-0.2);
        int count = 2;

        for (int i = 0; i < count; i++) {
            // Uniform scatter of up to half a block each way around a point 0.2 blocks behind the
            // player.
            double x = player.getX() + backOffset.x + (Math.random() - 0.5) * 1.0;
            double y = player.getY() + 0.1;
            double z = player.getZ() + backOffset.z + (Math.random() - 0.5) * 1.0;

            // Snowflake and white ash have equal odds, and both rise at 0.05.
            if (Math.random() < 0.5) {
                player.level().addParticle(
                    ParticleTypes.SNOWFLAKE,
                    x, y, z,
                    0.0, 0.05, 0.0
                );
            } else {
                player.level().addParticle(
                    ParticleTypes.WHITE_ASH,
                    x, y, z,
                    0.0, 0.05, 0.0
                );
            }
        }
    }
}
