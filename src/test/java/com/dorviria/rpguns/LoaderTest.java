/*
 * Loads the mod inside the test JVM through host.Loader. It then checks that loading filled the
 * host's item, entity, sound and tab registries, the network channel, the server config slot and
 * the command dispatcher.
 */
package com.dorviria.rpguns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import host.Loader;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoaderTest {

    @Test
    void loadingTheModRegistersItsItemsEntitySoundsTabPacketsConfigAndCommand() throws Exception {
        assertEquals("rpguns", Loader.load());
        // startWorld posts the commands event that fills DISPATCHER, which the last assertion
        // runs.
        Loader.startWorld(new Level());

        for (String item : List.of("bullet", "bullet_projectile", "pistol", "hunting_rifle", "shotgun", "tommygun")) {
            // Passing the name makes a failure tell which item is missing.
            assertNotNull(ForgeRegistries.ITEMS.getValue(id(item)), item);
        }
        assertNotNull(ForgeRegistries.ENTITY_TYPES.getValue(id("bullet")));
        assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(id("p_fire")));
        assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(id("p_reload")));
        assertNotNull(Registries.f_279569_.getValue(id("rpguns_tab")));
        // Comparing lists also checks the order of registration, ReloadPacket before
        // SilencerPacket.
        assertEquals(List.of(ReloadPacket.class, SilencerPacket.class),
                NetworkRegistry.CHANNELS.get(id("main")).messages.stream().map(SimpleChannel.Message::type).toList());
        assertSame(ModConfig.SERVER_SPEC,
                ModLoadingContext.get().configs.get(net.minecraftforge.fml.config.ModConfig.Type.SERVER));
        // A query at permission level 2 is expected to run and return 1.
        assertEquals(1, Loader.DISPATCHER.execute("rpguns gunsEnabled", new CommandSourceStack(2)));
    }

    private static ResourceLocation id(String path) {
        return new ResourceLocation(RPGUNS.MOD_ID, path);
    }
}
