/*
 * Handles an empty client-to-server reload message by finding a PistolItem stack on the sender
 * and, if startReload's checks pass, marking it Reloading with a ReloadTicks countdown on its tag.
 * PistolItem's per-tick method then counts that down and refills the magazine.
 */
package com.dorviria.rpguns;

import com.dorviria.rpguns.item.PistolItem;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client → Server: The player pressed R. Server validates holding pistol, not already reloading, has ammo.
 */
public class ReloadPacket {

    public static void encode(ReloadPacket pkt, FriendlyByteBuf buf) {}

    public static ReloadPacket decode(FriendlyByteBuf buf) {
        return new ReloadPacket();
    }

    public static void handle(ReloadPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        // The lambda runs later on the server's work queue, while the packet is marked handled at
        // once; a null sender ends it quietly.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            ItemStack held = player.m_21205_();
            // The m_21205_ stack wins whenever it holds a PistolItem, even if its reload is then
            // refused; m_21206_ is tried only otherwise.
            if (held.m_41720_() instanceof PistolItem pistol) {
                startReload(held, pistol, player);
            } else {
                held = player.m_21206_();
                if (held.m_41720_() instanceof PistolItem pistol) {
                    startReload(held, pistol, player);
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }

    private static void startReload(ItemStack stack, PistolItem gun, ServerPlayer player) {
        // Guards in order: an active reload is never restarted, a full magazine is left alone, and
        // unless m_7500_ is true or ammo is not required, the inventory must hold at least one
        // ammo item.
        if (stack.m_41784_().m_128471_("Reloading")) return;
        if (stack.m_41784_().m_128451_("Ammo") >= gun.getMaxAmmo()) return;
        if (!player.m_7500_() && ModConfig.GUNS_NEED_AMMO.get() && !gun.hasAmmoInInventory(player)) return;

        stack.m_41784_().m_128379_("Reloading", true);
        stack.m_41784_().m_128405_("ReloadTicks", gun.getReloadTime());

        // Play reload sound on server for other players to hear
        if (!stack.m_41784_().m_128471_("Silencer") && ModConfig.GUNS_MAKE_SOUND.get()) {
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    ModSounds.P_RELOAD.get(), SoundSource.PLAYERS, 0.5F, 1.0F);
        }
    }
}
