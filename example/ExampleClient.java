// Example client: does the game's part for the mod, on the stand-ins in stubs/.
// Loads the mod as the loader does, then reads lines of key=value words that set the world,
// ticks the client once (or ticks=N times) and prints every particle spawned.

import java.io.BufferedReader;
import java.io.InputStreamReader;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.example.physitems.effect_player_additions.Effect_player_additions;

public class ExampleClient {
    public static void main(String[] args) throws Exception {
        ModContainer container = new ModContainer();
        new Effect_player_additions(BusBuilder.builder().build(), container);
        System.out.println("loaded mod " + Effect_player_additions.class.getAnnotation(Mod.class).value()
            + ", configs registered: " + container.configs.keySet());

        Minecraft mc = Minecraft.getInstance();
        ClientLevel level = new ClientLevel();
        LocalPlayer player = new LocalPlayer(level);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        long tick = 0;
        for (String line; (line = in.readLine()) != null; ) {
            // Reset for every line, so ticks=0 only sets the world and a negative count skips the
            // loop below.
            int ticks = 1;
            for (String word : line.trim().split("\\s+")) {
                // With no '=', indexOf gives -1, so value is the whole word.
                String value = word.substring(word.indexOf('=') + 1);
                try {
                    // The key is the text before the first '='. With no '=', max(-1,0) = 0 gives
                    // an empty key, which falls to default. For example, "pos=1,2,3" gives the key
                    // "pos" and the value "1,2,3".
                    switch (word.substring(0, Math.max(word.indexOf('='), 0))) {
                        case "world" -> {
                            boolean on = value.equals("on");
                            // Any value but "on" leaves the world: both fields become null, which
                            // is also their state before the first world=on.
                            mc.player = on ? player : null;
                            mc.level = on ? level : null;
                        }
                        case "pos" -> player.position = vector(value);
                        case "motion" -> player.deltaMovement = vector(value);
                        case "look" -> player.look = vector(value);
                        case "underwater" -> player.underWater = Boolean.parseBoolean(value);
                        case "inwater" -> player.inWater = Boolean.parseBoolean(value);
                        case "sprinting" -> player.sprinting = Boolean.parseBoolean(value);
                        case "onground" -> player.onGround = Boolean.parseBoolean(value);
                        case "raining" -> level.raining = Boolean.parseBoolean(value);
                        case "sky" -> level.sky = Boolean.parseBoolean(value);
                        // An empty value gives a null biome, as for a biome with no registry key.
                        // "minecraft:ice_spikes" splits at its first ':'. A value with no ':'
                        // makes substring throw, and the word is then reported as unknown.
                        case "biome" -> level.biome = value.isEmpty() ? null : new ResourceKey<>(new ResourceLocation(
                            value.substring(0, value.indexOf(':')), value.substring(value.indexOf(':') + 1)));
                        case "ticks" -> ticks = Integer.parseInt(value);
                        default -> throw new IllegalArgumentException();
                    }
                } catch (RuntimeException e) {
                    // This also catches bad numbers and vectors with the wrong number of parts,
                    // and these leave the earlier words of the line applied. A blank line splits
                    // into one empty word, which is skipped without a message.
                    if (!word.isEmpty()) System.out.println("unknown word, skipped: " + word);
                }
            }
            for (int i = 0; i < ticks; i++) {
                tick++;
                // Cleared before each post, so every printed line belongs to this tick alone.
                level.particles.clear();
                NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
                for (ClientLevel.Particle p : level.particles) {
                    // The tick number counts across all lines of input. A printed line looks like
                    // "tick 3 bubble 0.300 65.700 0.000 0.000 0.050 0.000".
                    System.out.printf("tick %d %s %.3f %.3f %.3f %.3f %.3f %.3f%n", tick, p.type().name().toLowerCase(),
                        p.x(), p.y(), p.z(), p.vx(), p.vy(), p.vz());
                }
            }
        }
    }

    /**
     * Parses "x,y,z" text such as "0,64,0". split drops trailing empty parts, so "1,2," gives 2
     * parts and throws; callers catch the error and skip the word.
     */
    private static Vec3 vector(String value) {
        String[] parts = value.split(",");
        if (parts.length != 3) throw new IllegalArgumentException();
        return new Vec3(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]), Double.parseDouble(parts[2]));
    }
}
