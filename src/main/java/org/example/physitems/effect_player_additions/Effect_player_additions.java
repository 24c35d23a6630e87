package org.example.physitems.effect_player_additions;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;

@Mod(Effect_player_additions.MODID)
public class Effect_player_additions {
    // Define mod id in a common place for everything to reference
    public static final String MODID = "effect_player_additions";

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Handlers go on the game bus, not the mod bus, because ClientTickEvent is posted there.
     */
    public Effect_player_additions(IEventBus modEventBus, ModContainer modContainer) {
        // Their subscriber methods are instance methods, so instances must be registered rather
        // than classes.
        NeoForge.EVENT_BUS.register(new UnderwaterBubbleHandler());
        NeoForge.EVENT_BUS.register(new RainSplashHandler());
        NeoForge.EVENT_BUS.register(new DryingWaterHandler());
        NeoForge.EVENT_BUS.register(new SnowBiomeDustHandler());
        NeoForge.EVENT_BUS.register(new RunningPlayerParticleHandler());

        // Register our mod's ModConfigSpec so that FML can create and load the config file for us
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }


}
