// Stand-in for the host (Minecraft's entity): position, motion, rotation, age and i-frames.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;

public abstract class Entity {
    public int f_19797_;
    public int f_19802_;
    public final EntityType<?> type;
    public double x, y, z;
    public double dx, dy, dz;
    public float xRot, yRot;
    public boolean removed;
    public boolean noGravity;
    private final Level level;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public void m_146870_() {
        removed = true;
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public void m_8119_() {
        f_19797_++;
        if (f_19802_ > 0) f_19802_--;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public float m_146909_() {
        return xRot;
    }

    public float m_146908_() {
        return yRot;
    }

    public DamageSources m_269291_() {
        return new DamageSources();
    }

    public double getEyeY() {
        return y + 1.62;
    }

    /** The position to two decimals, as the game shows it (never -0.00). */
    public String position() {
        return String.format("%.2f %.2f %.2f", x + 0.0, y + 0.0, z + 0.0);
    }

    /** The unit vector of a pitch (xRot) and yaw (yRot) in degrees; yaw 0 looks along +Z. */
    public static double[] direction(float xRot, float yRot) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(yRot);
        return new double[] {-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch)};
    }
}
