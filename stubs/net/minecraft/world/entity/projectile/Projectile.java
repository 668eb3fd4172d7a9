// Stand-in for the host (Minecraft's projectile): its owner, its shot, and a tick that moves it by
// its motion and reports the first thing on the way: a living entity other than the owner, else
// the ground (solid below y = 64).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public abstract class Projectile extends Entity {
    private static final double GROUND = 64;
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public Entity m_19749_() {
        return owner;
    }

    protected void setOwner(Entity owner) {
        this.owner = owner;
    }

    /** Aims along the rotation, turned aside at random by inaccuracy, at velocity blocks a tick. */
    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        double[] d = direction(xRot + roll, yRot);
        for (int i = 0; i < 3; i++) d[i] += m_9236_().random.nextGaussian() * 0.0075 * inaccuracy;
        double scale = velocity / Math.sqrt(d[0] * d[0] + d[1] * d[1] + d[2] * d[2]);
        dx = d[0] * scale;
        dy = d[1] * scale;
        dz = d[2] * scale;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        double reach = 2;
        HitResult hit = null;
        for (Entity entity : m_9236_().entities) {
            if (!(entity instanceof LivingEntity) || entity == owner || entity.removed) continue;
            double at = reach(entity);
            if (at < reach) {
                reach = at;
                hit = new EntityHitResult(entity);
            }
        }
        if (hit == null && y >= GROUND && y + dy < GROUND) {
            reach = (y - GROUND) / -dy;
            hit = new HitResult();
        }
        if (hit == null) reach = 1;
        x += dx * reach;
        y += dy * reach;
        z += dz * reach;
        if (hit != null) m_6532_(hit);
        if (!noGravity) dy -= 0.03;
    }

    /** The part of this tick's motion after which the path meets the entity's box, or 2 if never. */
    private double reach(Entity entity) {
        double pad = type.width / 2, half = entity.type.width / 2 + pad;
        double[] from = {x, y, z}, motion = {dx, dy, dz};
        double[] low = {entity.x - half, entity.y - pad, entity.z - half};
        double[] high = {entity.x + half, entity.y + entity.type.height + pad, entity.z + half};
        double enter = 0, exit = 1;
        for (int i = 0; i < 3; i++) {
            if (motion[i] == 0) {
                if (from[i] < low[i] || from[i] > high[i]) return 2;
                continue;
            }
            double a = (low[i] - from[i]) / motion[i], b = (high[i] - from[i]) / motion[i];
            enter = Math.max(enter, Math.min(a, b));
            exit = Math.min(exit, Math.max(a, b));
        }
        return enter <= exit ? enter : 2;
    }

    protected void m_6532_(HitResult result) {
        if (result instanceof EntityHitResult entityHit) m_5790_(entityHit);
    }

    protected void m_5790_(EntityHitResult result) {
    }
}
