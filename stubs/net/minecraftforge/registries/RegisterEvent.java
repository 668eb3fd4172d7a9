// Stand-in for the host (Forge's registration event): fired once for each registry.
package net.minecraftforge.registries;

public record RegisterEvent(IForgeRegistry<?> registry) {
}
