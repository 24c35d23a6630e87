// Stand-in for the game's client level: weather, sky and biome set by the host, and the particles spawned.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

public class ClientLevel {
    public record Particle(ParticleTypes type, double x, double y, double z, double vx, double vy, double vz) {
    }

    public final List<Particle> particles = new ArrayList<>();
    /** sky: false when a roof stands overhead. biome: null for a biome with no registry key. */
    public boolean raining, sky = true;
    public ResourceKey<Biome> biome;

    public void addParticle(ParticleTypes type, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(new Particle(type, x, y, z, vx, vy, vz));
    }

    public boolean isRaining() {
        return raining;
    }

    public boolean canSeeSky(BlockPos pos) {
        return sky;
    }

    public Holder<Biome> getBiome(BlockPos pos) {
        return () -> Optional.ofNullable(biome);
    }
}
