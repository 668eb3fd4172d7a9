// Stand-in for the host (Minecraft's entity renderer): draws an entity, here as the text of what
// it shows.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public class EntityRenderer<T extends Entity> {
    public EntityRenderer(EntityRendererProvider.Context context) {
    }

    public String draw(T entity) {
        return "model of " + entity.type;
    }
}
