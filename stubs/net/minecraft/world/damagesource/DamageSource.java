// Stand-in for the host (Minecraft's damage source): the kind of damage, what dealt it and who
// caused it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(String type, Entity direct, Entity causing) {
}
