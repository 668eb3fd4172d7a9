/*
 * Implements a configurable gun whose ammo count, reload state, remaining reload ticks and
 * silencer flag live on each ItemStack's tag under Ammo, Reloading, ReloadTicks and Silencer. The
 * use method fires while the gun is not reloading and ammo is above zero, spawning pelletCount
 * projectiles for one round. ReloadPacket starts a reload; this class's per-tick method counts
 * ReloadTicks down and then refills from inventory ammo. SilencerPacket flips the flag that mutes
 * both the fire and reload sounds.
 */
package com.dorviria.rpguns.item;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * General gun item whose behavior is driven by constructor parameters.
 *
 * Handles ammo tracking, reloading, fire rate, bullet spawning, spread, silencer, and zoom.
 */
public class PistolItem extends Item {

    private final Supplier<SoundEvent> fireSound;
    protected final GunConfig config;
    private final int maxAmmo;
    private final int reloadTime;
    private final int fireDelay;
    private final int pelletCount;
    /**
     * spread and bulletSpeed go straight into each projectile's m_37251_ call, and pelletCount
     * sets how many projectiles one round spawns.
     */
    private final float spread;
    private final float bulletSpeed;
    private final float zoomLevel;

    public PistolItem(Properties properties, Supplier<SoundEvent> fireSound, GunConfig config,
                      int maxAmmo, int reloadTime, int fireDelay, int pelletCount,
                      float spread, float bulletSpeed, float zoomLevel) {
        super(properties);
        this.fireSound = fireSound;
        this.config = config;
        this.maxAmmo = maxAmmo;
        this.reloadTime = reloadTime;
        this.fireDelay = fireDelay;
        this.pelletCount = pelletCount;
        this.spread = spread;
        this.bulletSpeed = bulletSpeed;
        this.zoomLevel = zoomLevel;
    }

    // ========== Public accessors ==========

    public int getMaxAmmo() { return maxAmmo; }
    public int getReloadTime() { return reloadTime; }

    /**
     * Returns true if this gun supports zooming.
     * Any gun with a positive zoom level can be scoped.
     */
    public boolean canZoom() { return zoomLevel > 0; }

    /** Returns the zoom level; 0 means the gun cannot zoom. */
    public float getZoomLevel() { return zoomLevel; }

    // ========== Use / Fire ==========

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // With guns disabled in config, or during a reload, use is rejected with the stack
        // unchanged and no ammo spent.
        if (!config.gunsEnabled().get()) {
            return InteractionResultHolder.m_19098_(stack);
        }

        // Can't fire while reloading
        if (isReloading(stack)) {
            return InteractionResultHolder.m_19098_(stack);
        }

        // Out of ammo, nothing fires and no reload starts here.
        if (getAmmo(stack) > 0) {
            if (!hasSilencer(stack) && config.gunsMakeSound().get()) {
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        fireSound.get(), SoundSource.PLAYERS, 0.1F, 0.75F);
            }

            player.m_36335_().m_41524_(this, fireDelay);

            // Projectiles spawn only when level.f_46443_ is false, while the sound, the ammo
            // decrement and the m_36335_ call run in either case.
            if (!level.f_46443_) {
                // Each pellet gets its own m_37251_ call with spread, so a pelletCount of 8 spawns
                // eight projectiles yet costs one round.
                for (int i = 0; i < pelletCount; i++) {
                    Projectile bullet = createBullet(level, player);
                    bullet.m_37251_(player, player.m_146909_(),
                            player.m_146908_(), 0.0F, bulletSpeed, spread);
                    level.m_7967_(bullet);
                }
            }

            setAmmo(stack, getAmmo(stack) - 1);

            if (fireDelay <= 5) {
                return InteractionResultHolder.m_19096_(stack);
            } else {
                return InteractionResultHolder.m_19092_(stack, level.m_5776_());
            }
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    /**
     * Creates the bullet to fire. Override in subclasses to fire different projectiles.
     */
    protected Projectile createBullet(Level level, Player player) {
        Snowball bullet = new Snowball(level, player);
        bullet.m_20242_(true);
        return bullet;
    }

    // ========== Inventory tick (reload timer) ==========

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        // Reload timing runs only when f_46443_ is false, on every tick call for a stack with
        // Reloading set, whether or not the stack is selected.
        if (!level.f_46443_ && isReloading(stack)) {
            int ticks = stack.m_41784_().m_128451_("ReloadTicks");
            // ReloadTicks counts down to zero and the finishing step runs on the following call,
            // so a reloadTime of 40 takes 41 calls from start to refill.
            if (ticks <= 0) {
                // Reloading is cleared before the refill, so a holder that is not a Player ends
                // the reload with no ammo added.
                stack.m_41784_().m_128379_("Reloading", false);
                stack.m_41784_().m_128473_("ReloadTicks");

                if (entity instanceof Player player) {
                    if (config.gunsNeedAmmo().get()) {
                        // The amount needed is the gap to full: with maxAmmo 12 and 5 left it asks
                        // for 7, and the magazine grows by whatever consumeAmmo returns.
                        int needed = maxAmmo - getAmmo(stack);
                        int consumed = consumeAmmo(player, needed);
                        setAmmo(stack, getAmmo(stack) + consumed);
                    } else {
                        setAmmo(stack, maxAmmo);
                    }
                }
            } else {
                stack.m_41784_().m_128405_("ReloadTicks", ticks - 1);
            }
        }
    }

    // ========== Reload logic ==========

    public boolean isReloading(ItemStack stack) {
        return stack.m_41784_().m_128471_("Reloading");
    }

    // ========== NBT helpers ==========

    private int getAmmo(ItemStack stack) {
        // A stack that has never been loaded reads 0, so a new gun must be reloaded before its
        // first shot.
        return stack.m_41784_().m_128451_("Ammo");
    }

    private void setAmmo(ItemStack stack, int ammo) {
        stack.m_41784_().m_128405_("Ammo", ammo);
    }

    /**
     * Returns true as soon as any slot matches the configured ammo item; ReloadPacket uses this as
     * its pre-check.
     */
    public boolean hasAmmoInInventory(Player player) {
        Item ammo = config.ammoItem().get();
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            if (player.m_150109_().m_8020_(i).m_150930_(ammo)) return true;
        }
        return false;
    }

    private int consumeAmmo(Player player, int needed) {
        // When m_7500_ is true, the full amount is reported without touching the inventory.
        if (player.m_7500_()) return needed;
        Item ammo = config.ammoItem().get();
        Inventory inv = player.m_150109_();
        int consumed = 0;
        // Slots drain in index order until the need is met: needing 7 with stacks of 3 then 10
        // takes 3 and then 4, while with only 3 available it returns 3 and the reload is partial.
        for (int i = 0; i < inv.m_6643_() && consumed < needed; i++) {
            ItemStack slot = inv.m_8020_(i);
            if (slot.m_150930_(ammo)) {
                int take = Math.min(slot.m_41613_(), needed - consumed);
                slot.m_41774_(take);
                consumed += take;
            }
        }
        return consumed;
    }

    private boolean hasSilencer(ItemStack stack) {
        return stack.m_41784_().m_128471_("Silencer");
    }

    private void setSilencer(ItemStack stack, boolean value) {
        stack.m_41784_().m_128379_("Silencer", value);
    }
}
