/*
 * Holds a deferred register of sound events for the mod and declares the p_fire and p_reload
 * sounds, whose registry names match their resource paths.
 */
package com.dorviria.rpguns;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {

    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, RPGUNS.MOD_ID);

    /**
     * The supplier runs only when the register fires, so .get() on these objects is valid only
     * after register(eventBus) has attached the register and registration has run.
     */
    public static final RegistryObject<SoundEvent> P_FIRE = SOUND_EVENTS.register("p_fire",
            () -> SoundEvent.m_262824_(new ResourceLocation(RPGUNS.MOD_ID, "p_fire")));

    public static final RegistryObject<SoundEvent> P_RELOAD = SOUND_EVENTS.register("p_reload",
            () -> SoundEvent.m_262824_(new ResourceLocation(RPGUNS.MOD_ID, "p_reload")));

    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
