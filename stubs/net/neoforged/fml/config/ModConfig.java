// Stand-in for the mod loader's config holder: only the config type that the mod uses.
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type { COMMON }
}
