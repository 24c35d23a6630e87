/*
 * Loads the mod once against a fresh mod bus and a shared container, then checks each effect only
 * through what lands in the level's particle list. Before each test, enterWorld clears the static
 * Minecraft singleton, posts one tick with no world, and installs a fresh level and player at
 * 0,64,0. Each test then sets the plain player and level fields and calls tick, which posts
 * ClientTickEvent.Post on the static game bus and keeps the particles of the asked-for types.
 * Listeners registered in load stay on that static bus for every test, so any state the mod keeps
 * between ticks carries from one tick to the next.
 */
package org.example.physitems.effect_player_additions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientLevel.Particle;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Loads the mod once, as the loader does, and drives it only by ticking the game bus. */
class EffectPlayerAdditionsTest {
    /**
     * Static so that load and registersTheCommonConfig see the same container.
     */
    private static final ModContainer CONTAINER = new ModContainer();
    private static final Minecraft MC = Minecraft.getInstance();
    /**
     * Replaced by enterWorld before each test; tick reads this level's particle list.
     */
    private ClientLevel level;
    private LocalPlayer player;

    @BeforeAll
    static void load() {
        // Runs once for the class, because the game bus it listens on is static and outlives each
        // test.
        new Effect_player_additions(BusBuilder.builder().build(), CONTAINER);
    }

    /** Leaves the world, which dries the player, then enters a new one: dry, on land, at 0,64,0. */
    @BeforeEach
    void enterWorld() {
        MC.player = null;
        MC.level = null;
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        MC.level = level = new ClientLevel();
        MC.player = player = new LocalPlayer(level);
        // Feet at y 64 put the eyes at 64 + 1.62 = 65.62, which the height bounds below are built
        // on.
        player.position = new Vec3(0, 64, 0);
    }

    /**
     * The list is cleared before each post so every particle is counted for one tick only; with no
     * types given nothing is kept, so tick(1) only advances the mod by one tick.
     */
    private List<Particle> tick(int ticks, ParticleTypes... types) {
        List<Particle> spawned = new ArrayList<>();
        for (int i = 0; i < ticks; i++) {
            level.particles.clear();
            NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
            level.particles.stream().filter(p -> List.of(types).contains(p.type())).forEach(spawned::add);
        }
        return spawned;
    }

    private static double mean(List<Particle> particles, java.util.function.ToDoubleFunction<Particle> value) {
        // orElseThrow fails the test when no particle of the kind was spawned, instead of
        // averaging an empty list.
        return particles.stream().mapToDouble(value).average().orElseThrow();
    }

    @Test
    void registersTheCommonConfig() {
        assertSame(Config.SPEC, CONTAINER.configs.get(ModConfig.Type.COMMON));
    }

    @Test
    void bubblesRiseAheadOfTheEyesOnlyWhenTheyAreUnderWater() {
        player.inWater = true;
        // With the body in water but not the eyes, 100 ticks must give no bubble.
        assertEquals(List.of(), tick(100, ParticleTypes.BUBBLE));
        player.underWater = true;
        // The stub normalizes (2,0,0) to (1,0,0), so a mean x of 0.3 and a mean z of 0 place the
        // bubbles 0.3 ahead along the look.
        player.look = new Vec3(2, 0, 0);
        List<Particle> bubbles = tick(400, ParticleTypes.BUBBLE);
        assertTrue(bubbles.size() > 10);
        assertEquals(0.3, mean(bubbles, Particle::x), 0.05);
        assertEquals(0, mean(bubbles, Particle::z), 0.05);
        // 65.62 is eye height above the feet, so bubbles start between the eyes and 0.1 above them
        // and rise at 0.03 to 0.08 per tick.
        bubbles.forEach(b -> assertTrue(b.y() >= 65.62 && b.y() <= 65.72 && b.vy() >= 0.03 && b.vy() <= 0.08));
    }

    @Test
    void rainSplashesAboveTheHeadUnderOpenSkyOnly() {
        level.raining = true;
        List<Particle> splashes = tick(100, ParticleTypes.SPLASH, ParticleTypes.RAIN);
        List<Particle> drops = splashes.stream().filter(p -> p.type() == ParticleTypes.RAIN).toList();
        assertFalse(drops.isEmpty());
        for (Particle drop : drops) {
            assertTrue(drop.vy() < 0);
            // The y values are compared exactly, so each drop's y must equal its splash's y minus
            // 0.2 bit for bit.
            assertTrue(splashes.stream().anyMatch(s -> s.type() == ParticleTypes.SPLASH && s.x() == drop.x() && s.y() - 0.2 == drop.y()));
        }
        // Splashes stay between 65.6 and 66.0, from about eye height to 0.38 above it.
        splashes.forEach(s -> assertTrue(s.type() == ParticleTypes.RAIN || s.y() >= 65.6 && s.y() <= 66.0));
        level.sky = false;
        assertEquals(List.of(), tick(100, ParticleTypes.SPLASH, ParticleTypes.RAIN));
        level.sky = true;
        player.underWater = true;
        // Open sky with the eyes under water must still give nothing.
        assertEquals(List.of(), tick(100, ParticleTypes.SPLASH, ParticleTypes.RAIN));
    }

    @Test
    void dripsFallFor160TicksAfterLeavingWater() {
        ParticleTypes[] drips = {ParticleTypes.SPLASH, ParticleTypes.FALLING_WATER};
        player.inWater = true;
        assertEquals(List.of(), tick(100, drips));
        player.inWater = false;
        // For the first 120 ticks after leaving water, drips fall at 0.05 to 0.15 per tick from
        // 0.2 to 1.0 above the feet.
        tick(120, drips).forEach(d -> assertTrue(d.vy() <= -0.05 && d.vy() >= -0.15 && d.y() >= 64.2 && d.y() <= 65));
        assertFalse(tick(40, drips).isEmpty());
        // Ticks 121 to 160 still drip and ticks 161 to 200 do not, so the drips end between tick
        // 121 and tick 160.
        assertEquals(List.of(), tick(40, drips));

        player.inWater = true;
        tick(1);
        enterWorld();
        // Leaving the world one tick after being in water must clear the pending drips, so none
        // follow in the new world.
        assertEquals(List.of(), tick(100, drips));
    }

    @Test
    void sprintingOnTheGroundLeavesSmokeBehind() {
        player.sprinting = true;
        player.deltaMovement = new Vec3(0, 0, 0.3);
        assertEquals(List.of(), tick(50, ParticleTypes.CAMPFIRE_COSY_SMOKE));
        player.onGround = true;
        List<Particle> smoke = tick(200, ParticleTypes.CAMPFIRE_COSY_SMOKE);
        // Against a motion of +0.3 along z, a mean z of -0.3 and a mean vz of -0.09 put the smoke
        // behind the player and drifting backwards.
        assertEquals(-0.3, mean(smoke, Particle::z), 0.05);
        assertEquals(-0.09, mean(smoke, Particle::vz), 0.02);
        assertEquals(0, mean(smoke, Particle::x), 0.05);
        // The horizontal speed is sqrt(0.005² + 0.005²) ≈ 0.0071, too slow to give smoke.
        player.deltaMovement = new Vec3(0.005, 0, 0.005);
        assertEquals(List.of(), tick(50, ParticleTypes.CAMPFIRE_COSY_SMOKE));
    }

    @Test
    void snowDustOnEverySecondWalkingTickInColdBiomes() {
        ParticleTypes[] dust = {ParticleTypes.SNOWFLAKE, ParticleTypes.WHITE_ASH};
        player.onGround = true;
        player.deltaMovement = new Vec3(0.1, 0, 0);
        assertEquals(List.of(), tick(20, dust));
        for (String path : List.of("plains", "snowy_plains", "ice_spikes", "frozen_river")) {
            level.biome = new ResourceKey<>(new ResourceLocation("minecraft", path));
            // The mod's tick count carries on across biomes, so a cold biome may give its two
            // particles on the first of the three ticks, (2,0,2), or on the second, (0,2,0).
            List<Integer> counts = List.of(tick(1, dust).size(), tick(1, dust).size(), tick(1, dust).size());
            assertEquals(path.equals("plains") ? List.of(0, 0, 0) : counts.get(0) == 2 ? List.of(2, 0, 2) : List.of(0, 2, 0), counts, path);
        }
        player.deltaMovement = new Vec3(0.005, 0, 0);
        assertEquals(List.of(), tick(20, dust));
    }
}
