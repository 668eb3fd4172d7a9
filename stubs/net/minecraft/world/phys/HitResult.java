// Stand-in for the host (Minecraft's hit result): what a projectile met; this base kind is the
// ground.
package net.minecraft.world.phys;

public class HitResult {
}
