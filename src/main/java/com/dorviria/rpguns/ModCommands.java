/*
 * Registers the op-level /rpguns command tree, which reads and changes the server config values in
 * ModConfig while the game runs. Each setting is a literal child with two branches. One takes a
 * typed value argument, writes the value and reports it. The other has no argument and only
 * reports the current value. The gun items hold suppliers of these values rather than copies (see
 * ModItems), so a change is seen the next time a gun reads them, without rebuilding any item.
 */
package com.dorviria.rpguns;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Server-side commands for changing RPGuns settings at runtime.
 * Usage: /rpguns gunsEnabled true|false
 *        /rpguns gunsEnabled        (query current value)
 *        /rpguns pistolDamage 4.0   (set damage)
 *        /rpguns pistolDamage       (query damage)
 * etc.
 */
@Mod.EventBusSubscriber(modid = "rpguns")
public class ModCommands {

    /**
     * Runs whenever Forge fires RegisterCommandsEvent for a new dispatcher; the handler keeps no
     * state, so running it again simply registers the same tree.
     */
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // A single register call builds the whole tree, and every later .then() attaches a sibling
        // subcommand under the literal rpguns, so adding a setting means adding one more .then()
        // block of the same shape.
        dispatcher.register(
                Commands.m_82127_("rpguns")
                        .requires(source -> source.m_6761_(2))  // op-only
                        // ── global toggles ───────────────────────────────────────────
                        .then(Commands.m_82127_("gunsEnabled")
                                .then(Commands.m_82129_("value", BoolArgumentType.bool())
                                        .executes(ctx -> {
                                            // Brigadier has already parsed the token as true or
                                            // false, so an input like yes fails before this lambda
                                            // runs.
                                            boolean val = BoolArgumentType.getBool(ctx, "value");
                                            // Writes the flag into the ForgeConfigSpec value; the
                                            // GunConfig suppliers built in ModItems read it
                                            // through ModConfig.GUNS_ENABLED::get, so no item is
                                            // rebuilt.
                                            ModConfig.GUNS_ENABLED.set(val);
                                            // The message is built lazily by a supplier, and the
                                            // second argument is true on a change and false on a
                                            // plain query, so changes and queries are reported
                                            // differently.
                                            ctx.getSource().m_288197_(
                                                    () -> Component.m_237113_("Guns enabled: " + val),
                                                    true);
                                            // Returning 1 reports one success to Brigadier.
                                            return 1;
                                        }))
                                .executes(ctx -> {
                                    // The query branch sits on the literal itself, so typing the
                                    // setting name with no value runs this instead of the setter.
                                    ctx.getSource().m_288197_(
                                            () -> Component.m_237113_("Guns enabled: " + ModConfig.GUNS_ENABLED.get()),
                                            false);
                                    return 1;
                                })
                        )
                        .then(Commands.m_82127_("gunsNeedAmmo")
                                .then(Commands.m_82129_("value", BoolArgumentType.bool())
                                        .executes(ctx -> {
                                            boolean val = BoolArgumentType.getBool(ctx, "value");
                                            // Only the stored flag changes here; how guns act on
                                            // it depends on the gun class reading GUNS_NEED_AMMO
                                            // through its GunConfig.
                                            ModConfig.GUNS_NEED_AMMO.set(val);
                                            ctx.getSource().m_288197_(
                                                    () -> Component.m_237113_("Guns need ammo: " + val),
                                                    true);
                                            return 1;
                                        }))
                                .executes(ctx -> {
                                    ctx.getSource().m_288197_(
                                            () -> Component.m_237113_("Guns need ammo: " + ModConfig.GUNS_NEED_AMMO.get()),
                                            false);
                                    return 1;
                                })
                        )
                        .then(Commands.m_82127_("gunsMakeSound")
                                .then(Commands.m_82129_("value", BoolArgumentType.bool())
                                        .executes(ctx -> {
                                            boolean val = BoolArgumentType.getBool(ctx, "value");
                                            // Same shape as gunsEnabled: store the value, announce
                                            // it with the true flag, and return 1.
                                            ModConfig.GUNS_MAKE_SOUND.set(val);
                                            ctx.getSource().m_288197_(
                                                    () -> Component.m_237113_("Guns make sound: " + val),
                                                    true);
                                            return 1;
                                        }))
                                .executes(ctx -> {
                                    ctx.getSource().m_288197_(
                                            () -> Component.m_237113_("Guns make sound: " + ModConfig.GUNS_MAKE_SOUND.get()),
                                            false);
                                    return 1;
                                })
                        )
                        .then(Commands.m_82127_("gunsDoDamage")
                                .then(Commands.m_82129_("value", BoolArgumentType.bool())
                                        .executes(ctx -> {
                                            boolean val = BoolArgumentType.getBool(ctx, "value");
                                            // ForgePistolItem.createBullet reads this flag as each
                                            // bullet is made and sets its damage to 0.0 when
                                            // false, so bullets already flying keep the damage
                                            // they were given.
                                            ModConfig.GUNS_DO_DAMAGE.set(val);
                                            ctx.getSource().m_288197_(
                                                    () -> Component.m_237113_("Guns do damage: " + val),
                                                    true);
                                            return 1;
                                        }))
                                .executes(ctx -> {
                                    ctx.getSource().m_288197_(
                                            () -> Component.m_237113_("Guns do damage: " + ModConfig.GUNS_DO_DAMAGE.get()),
                                            false);
                                    return 1;
                                })
                        )
                        // ── per-gun damage ────────────────────────────────────────────
                        .then(Commands.m_82127_("pistolDamage")
                                .then(Commands.m_82129_("value", DoubleArgumentType.doubleArg(0.0, 100.0))
                                        .executes(ctx -> {
                                            double val = DoubleArgumentType.getDouble(ctx, "value");
                                            // The new damage reaches bullets through the
                                            // ModConfig.PISTOL_DAMAGE::get supplier given to the
                                            // pistol's GunConfig; a bullet already in the air
                                            // keeps its old value.
                                            ModConfig.PISTOL_DAMAGE.set(val);
                                            ctx.getSource().m_288197_(
                                                    () -> Component.m_237113_("Pistol damage: " + val),
                                                    true);
                                            return 1;
                                        }))
                                .executes(ctx -> {
                                    ctx.getSource().m_288197_(
                                            () -> Component.m_237113_("Pistol damage: " + ModConfig.PISTOL_DAMAGE.get()),
                                            false);
                                    return 1;
                                })
                        )
                        .then(Commands.m_82127_("rifleDamage")
                                .then(Commands.m_82129_("value", DoubleArgumentType.doubleArg(0.0, 100.0))
                                        .executes(ctx -> {
                                            double val = DoubleArgumentType.getDouble(ctx, "value");
                                            // The hunting rifle's GunConfig reads RIFLE_DAMAGE;
                                            // the rifle is still a ForgePistolItem, so the same
                                            // createBullet path applies.
                                            ModConfig.RIFLE_DAMAGE.set(val);
                                            ctx.getSource().m_288197_(
                                                    () -> Component.m_237113_("Rifle damage: " + val),
                                                    true);
                                            return 1;
                                        }))
                                .executes(ctx -> {
                                    ctx.getSource().m_288197_(
                                            () -> Component.m_237113_("Rifle damage: " + ModConfig.RIFLE_DAMAGE.get()),
                                            false);
                                    return 1;
                                })
                        )
                        .then(Commands.m_82127_("tommygunDamage")
                                .then(Commands.m_82129_("value", DoubleArgumentType.doubleArg(0.0, 100.0))
                                        .executes(ctx -> {
                                            double val = DoubleArgumentType.getDouble(ctx, "value");
                                            // Goes to the tommy gun, whose 3-tick fire interval,
                                            // together with the invulnerability reset in
                                            // BulletEntity, lets this value land up to about 6.7
                                            // times per second on one target.
                                            ModConfig.TOMMYGUN_DAMAGE.set(val);
                                            ctx.getSource().m_288197_(
                                                    () -> Component.m_237113_("Tommy gun damage: " + val),
                                                    true);
                                            return 1;
                                        }))
                                .executes(ctx -> {
                                    ctx.getSource().m_288197_(
                                            () -> Component.m_237113_("Tommy gun damage: " + ModConfig.TOMMYGUN_DAMAGE.get()),
                                            false);
                                    return 1;
                                })
                        )
                        .then(Commands.m_82127_("shotgunDamage")
                                .then(Commands.m_82129_("value", DoubleArgumentType.doubleArg(0.0, 100.0))
                                        .executes(ctx -> {
                                            double val = DoubleArgumentType.getDouble(ctx, "value");
                                            // The message and the ModConfig comment both treat
                                            // this as a per-pellet value; the shotgun is built
                                            // with a pellet count of 5, so 2.0 per pellet totals
                                            // 10.0 if all five hit.
                                            ModConfig.SHOTGUN_DAMAGE.set(val);
                                            ctx.getSource().m_288197_(
                                                    () -> Component.m_237113_("Shotgun damage per pellet: " + val),
                                                    true);
                                            return 1;
                                        }))
                                .executes(ctx -> {
                                    // Reads the live config value, so the reply reflects any
                                    // change made by the setter branch.
                                    ctx.getSource().m_288197_(
                                            () -> Component.m_237113_("Shotgun damage per pellet: " + ModConfig.SHOTGUN_DAMAGE.get()),
                                            false);
                                    return 1;
                                })
                        )
        );
    }
}
