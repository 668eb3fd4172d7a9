// Stand-in for the host (Minecraft's thrown item renderer): draws a projectile as its item.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraftforge.registries.ForgeRegistries;

public class ThrownItemRenderer<T extends ThrowableItemProjectile> extends EntityRenderer<T> {
    public ThrownItemRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public String draw(T entity) {
        return "item " + ForgeRegistries.ITEMS.getKey(entity.m_7846_().m_41720_());
    }
}
