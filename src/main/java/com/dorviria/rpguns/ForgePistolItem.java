package com.dorviria.rpguns;

import com.dorviria.rpguns.item.GunConfig;
import com.dorviria.rpguns.item.PistolItem;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * ForgePistolItem — a single gun class that supports client-side
 * custom arm poses via IClientItemExtensions.
 *
 * All guns share this class; the createBullet() override
 * spawns a BulletEntity projectile.
 */
public class ForgePistolItem extends PistolItem {

    /**
     * Arguments pass straight through in PistolItem's order. The pistol, for example, passes 6
     * rounds, a 40-tick reload, a 20-tick interval, 1 pellet, 0.1 spread, 3 velocity and zoom 0.
     */
    public ForgePistolItem(Item.Properties properties,
                           Supplier<SoundEvent> fireSoundSupplier,
                           GunConfig config,
                           int maxAmmo,
                           int reloadDurationTicks,
                           int fireIntervalTicks,
                           int pelletCount,
                           float spreadAngle,
                           float bulletVelocity,
                           float zoomLevel) {
        super(properties, fireSoundSupplier, config, maxAmmo,
              reloadDurationTicks, fireIntervalTicks, pelletCount, spreadAngle, bulletVelocity, zoomLevel);
    }

    /**
     * Creates a BulletEntity projectile.
     * Damage is taken from the per-gun config value when gunsDoDamage is true,
     * otherwise the bullet deals zero damage.
     */
    @Override
    protected Projectile createBullet(Level level, Player player) {
        // Damage is read from the config at spawn time. A command change applies to the next shot,
        // while bullets already in flight keep the damage they were given.
        BulletEntity bullet = new BulletEntity(ModEntities.BULLET.get(), player, level);
        // dynamically set damage from config; zero when gunsDoDamage is disabled
        bullet.setDamage(config.gunsDoDamage().get() ? config.damage().get() : 0.0);
        return bullet;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // This registers arm poses for every gun, since all four share this class.
        consumer.accept(new IClientItemExtensions() {
            @Override
            public HumanoidModel.ArmPose getArmPose(LivingEntity entityLiving,
                                                     InteractionHand hand,
                                                     ItemStack itemStack) {
                // reloading → charge animation
                if (ForgePistolItem.this.isReloading(itemStack)) {
                    // Reloading is checked first, so its pose wins when the gun is also on
                    // cooldown.
                    return HumanoidModel.ArmPose.CROSSBOW_CHARGE;
                }
                // on cooldown after firing -> arms forward like holding a crossbow
                if (entityLiving instanceof Player p && p.m_36335_().m_41519_(itemStack.m_41720_())) {
                    // Only players are checked. Other holders fall through to the default pose.
                    return HumanoidModel.ArmPose.CROSSBOW_HOLD;
                }
                return null; // use default vanilla animation
            }
        });
    }
}
