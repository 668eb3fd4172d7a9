/*
 * Acts as the mod entry point: its constructor registers the server config, attaches items, sounds
 * and entities to the mod event bus, then runs init and registers network messages.
 */
package com.dorviria.rpguns;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(RPGUNS.MOD_ID)
public class RPGUNSForge {

    public RPGUNSForge() {
        // Config
        ModLoadingContext.get().registerConfig(net.minecraftforge.fml.config.ModConfig.Type.SERVER, ModConfig.SERVER_SPEC);

        // Register deferred items, sounds, and entities
        IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Attaching the deferred registers here, during construction, lets them take part in the
        // registry events.
        ModItems.register(eventBus);
        ModSounds.register(eventBus);
        ModEntities.register(eventBus);

        RPGUNS.init();
        ModNetwork.register();
    }
}
