/*
 * Runs on the client only and turns key presses into requests to the server. At the end of each
 * client tick, the reload and silencer keys send a ReloadPacket or SilencerPacket when a gun is
 * held. While the zoom key is down, the field-of-view event is scaled by the held gun's zoom
 * factor. Gun checks test for PistolItem, which every ForgePistolItem built in ModItems extends.
 */
package com.dorviria.rpguns;

import com.dorviria.rpguns.item.PistolItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "rpguns", value = Dist.CLIENT)
public class ClientEvents {

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Handling only the END phase keeps each key from being checked twice in one tick.
        if (event.phase != TickEvent.Phase.END) return;

        // reload keypress
        if (ModKeybinds.RELOAD_KEY.m_90859_()) {
            Minecraft mc = Minecraft.m_91087_();
            LocalPlayer player = mc.f_91074_;
            if (player == null) return;

            ItemStack mainHand = player.m_21205_();
            ItemStack offHand = player.m_21206_();

            // Reload accepts a gun in either hand, while the silencer branch below looks only at
            // the main hand.
            if (mainHand.m_41720_() instanceof PistolItem || offHand.m_41720_() instanceof PistolItem) {
                ModNetwork.CHANNEL.sendToServer(new ReloadPacket());
            }
        }

        // silencer keypress
        if (ModKeybinds.SILENCER_KEY.m_90859_()) {
            Minecraft mc = Minecraft.m_91087_();
            LocalPlayer player = mc.f_91074_;
            if (player == null) return;

            ItemStack mainHand = player.m_21205_();
            if (mainHand.m_41720_() instanceof PistolItem) {
                ModNetwork.CHANNEL.sendToServer(new SilencerPacket());
            }
        }
    }

    /**
     * Zoom system: adjusts FOV while the zoom key is held with a zoom-capable
     * gun in the main hand.
     */
    @SubscribeEvent
    public static void onComputeFov(ViewportEvent.ComputeFov event) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;

        if (ModKeybinds.ZOOM_KEY.m_90857_()) {
            if (player.m_21205_().m_41720_() instanceof PistolItem gun && gun.canZoom()) {
                // The FOV is multiplied, not replaced: with the tommy gun's 0.55 from ModItems, a
                // 70 degree view becomes 38.5 when its canZoom() passes.
                event.setFOV(event.getFOV() * gun.getZoomLevel());
            }
        }
    }
}
