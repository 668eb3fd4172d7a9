package com.dorviria.rpguns;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client registrations on the mod event bus: the key mappings and the bullet's renderer.
 */
@Mod.EventBusSubscriber(modid = "rpguns", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(ModKeybinds.RELOAD_KEY);
        event.register(ModKeybinds.SILENCER_KEY);
        event.register(ModKeybinds.ZOOM_KEY);
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // A flying bullet shows its bullet_projectile item.
        event.registerEntityRenderer(ModEntities.BULLET.get(), ThrownItemRenderer::new);
    }
}
