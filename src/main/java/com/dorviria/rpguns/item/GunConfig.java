package com.dorviria.rpguns.item;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;

/**
 * Bundles all server-side config suppliers shared by gun items.
 */
public record GunConfig(
        Supplier<Boolean> gunsEnabled,
        Supplier<Boolean> gunsNeedAmmo,
        Supplier<Boolean> gunsMakeSound,
        Supplier<Boolean> gunsDoDamage,
        Supplier<Double> damage,
        Supplier<Item> ammoItem,
        Supplier<SoundEvent> reloadSound
) {}
