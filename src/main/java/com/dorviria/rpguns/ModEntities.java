/*
 * Registers the single bullet entity type through a DeferredRegister under the rpguns namespace.
 */
package com.dorviria.rpguns;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "rpguns");

    /**
     * BulletEntity::new resolves to its (EntityType, Level) constructor, which the type uses when
     * it creates bullets itself; gun-fired bullets use the shooter constructor instead.
     */
    public static final RegistryObject<EntityType<BulletEntity>> BULLET =
            ENTITIES.register("bullet", () ->
                    EntityType.Builder.<BulletEntity>m_20704_(BulletEntity::new, MobCategory.MISC)
                            .m_20699_(0.25f, 0.25f)
                            .m_20702_(4)
                            .m_20717_(20)
                            .m_20712_("bullet")
            );

    /**
     * Must be called with the mod event bus before BULLET.get() can return the type.
     */
    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
    }
}
