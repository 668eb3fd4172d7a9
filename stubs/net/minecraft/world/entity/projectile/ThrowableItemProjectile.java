// Stand-in for the host (Minecraft's thrown item projectile): starts at the shooter's eyes and
// shows an item.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class ThrowableItemProjectile extends Projectile {
    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) {
        this(type, level);
        x = shooter.x;
        // Starts at eye height here, where Minecraft starts it 0.1 below the eyes.
        y = shooter.getEyeY();
        z = shooter.z;
        setOwner(shooter);
    }

    protected abstract Item m_7881_();

    public ItemStack m_7846_() {
        return new ItemStack(m_7881_());
    }
}
