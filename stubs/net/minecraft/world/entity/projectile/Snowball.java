// Stand-in for the host (Minecraft's snowball): only PistolItem's default bullet names it, which
// every gun of the mod overrides, so the world here has no snowball type or item.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class Snowball extends ThrowableItemProjectile {
    public Snowball(Level level, LivingEntity shooter) {
        super(null, shooter, level);
    }

    @Override
    protected Item m_7881_() {
        return null;
    }
}
