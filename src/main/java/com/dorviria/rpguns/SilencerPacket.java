/*
 * Handles an empty client-to-server message by flipping the Silencer flag on the sender's m_21205_
 * stack when it holds a PistolItem, then reporting the new state to the player.
 */
package com.dorviria.rpguns;

import com.dorviria.rpguns.item.PistolItem;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client → Server: The player pressed ; to toggle the silencer.
 */
public class SilencerPacket {

    public static void encode(SilencerPacket pkt, FriendlyByteBuf buf) {}

    public static SilencerPacket decode(FriendlyByteBuf buf) {
        return new SilencerPacket();
    }

    public static void handle(SilencerPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            ItemStack held = player.m_21205_();
            if (held.m_41720_() instanceof PistolItem) {
                // A missing Silencer entry reads as false, so the first toggle turns it ON; unlike
                // reload, only m_21205_ is checked.
                boolean current = held.m_41784_().m_128471_("Silencer");
                held.m_41784_().m_128379_("Silencer", !current);
                player.m_5661_(Component.m_237113_("Silencer: " + (!current ? "ON" : "OFF")), true);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
