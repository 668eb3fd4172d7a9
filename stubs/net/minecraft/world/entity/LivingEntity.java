// Stand-in for the host (Minecraft's living entity): health, hurt with i-frames, and hands.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public float health = 20;

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    /** Ignored while more than 10 i-frame ticks are left; at 0 health the entity dies. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (f_19802_ > 10) return false;
        health -= amount;
        f_19802_ = 20;
        if (health <= 0) m_146870_();
        return true;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return ItemStack.EMPTY;
    }

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public ItemStack m_21206_() {
        return m_21120_(InteractionHand.OFF_HAND);
    }
}
