package org.example.physitems.effect_player_additions;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The mod's config spec, registered as COMMON. The mod reads no config value, so it declares none.
 */
public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    static final ModConfigSpec SPEC = BUILDER.build();
}
