/*
 * Creates the mod's single network channel and registers the reload and silencer messages on it,
 * neither of which carries a payload.
 */
package com.dorviria.rpguns;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Registers the client → server packets for gun mechanics.
 */
public class ModNetwork {

    private static final String PROTOCOL_VERSION = "1";

    /**
     * Client and server each accept the other only when its reported version string equals
     * PROTOCOL_VERSION exactly.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(RPGUNS.MOD_ID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void register() {
        // Ids follow registration order, so ReloadPacket gets 0 and SilencerPacket 1, and
        // reordering these lines changes both ids.
        int id = 0;
        CHANNEL.registerMessage(id++, ReloadPacket.class, ReloadPacket::encode, ReloadPacket::decode, ReloadPacket::handle);
        CHANNEL.registerMessage(id++, SilencerPacket.class, SilencerPacket::encode, SilencerPacket::decode, SilencerPacket::handle);
    }
}
