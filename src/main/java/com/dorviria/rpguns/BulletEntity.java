package com.dorviria.rpguns;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * A simple bullet projectile.
 * Travels in a straight line, no gravity, despawns after 30 seconds or on hit.
 */
public class BulletEntity extends ThrowableItemProjectile {

    /**
     * 600 ticks at 20 per second is 30 seconds, counted by the age check in the tick method.
     */
    private static final int MAX_LIFETIME = 600; // 30 seconds (20 ticks/sec)
    /**
     * This default holds only when a bullet is built from the entity type alone. Gun-fired bullets
     * get setDamage right after construction. 4.0 is two hearts.
     */
    private double damage = 4.0; // overridden when created by a gun

    public BulletEntity(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
        // Both constructors make the same call, so a bullet built from the type alone matches one
        // built with a shooter.
        this.m_20242_(true);
    }

    public BulletEntity(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) {
        super(type, shooter, level);
        this.m_20242_(true);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // despawn after MAX_LIFETIME ticks
        if (!this.m_9236_().f_46443_ && this.f_19797_ >= MAX_LIFETIME) {
            this.m_146870_();
        }
    }

    @Override
    protected Item m_7881_() {
        // the "bullet projectile" item — not the crafting ammo
        return ModItems.BULLET_PROJECTILE.get();
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (!this.m_9236_().f_46443_) {
            // reset i-frames so rapid-fire guns can hit a target multiple times per second
            result.m_82443_().f_19802_ = 0;
            // This must run after the reset above. The damage is cast to float and is 0.0 when
            // gunsDoDamage is off.
            result.m_82443_().m_6469_(
                    this.m_269291_().m_269390_(this, this.m_19749_()),
                    (float) damage
            );
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!this.m_9236_().f_46443_) {
            // broadcast the hit event and despawn on any hit
            this.m_9236_().m_7605_(this, (byte) 3);
            // The bullet despawns on block and entity hits alike, so it is removed after its first
            // hit.
            this.m_146870_();
        }
    }

    /**
     * Called by the gun to set the damage this bullet will deal.
     * Based on the per-gun config value. Zero when gunsDoDamage is disabled.
     */
    public void setDamage(double damage) {
        // There is no range check here. Values coming from the config are already held to
        // 0.0–100.0.
        this.damage = damage;
    }
}
