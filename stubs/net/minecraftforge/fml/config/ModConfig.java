// Stand-in for the host (Forge's mod config): the kinds of config.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type { SERVER }
}
