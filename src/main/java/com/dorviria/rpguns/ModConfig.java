/*
 * Declares the server config as one ForgeConfigSpec. A static block builds four on/off switches
 * and four per-gun damage numbers under a guns section, and stores each value handle in a static
 * final field. ModItems wraps the handles' get methods as suppliers, and ModCommands calls set on
 * them.
 */
package com.dorviria.rpguns;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Server configuration using Forge's ConfigSpec.
 * Organized with a "guns" subtree so everything gun-related is grouped.
 */
public class ModConfig {

    public static final ForgeConfigSpec SERVER_SPEC;

    public static final ForgeConfigSpec.BooleanValue GUNS_ENABLED;
    public static final ForgeConfigSpec.BooleanValue GUNS_NEED_AMMO;
    public static final ForgeConfigSpec.BooleanValue GUNS_MAKE_SOUND;
    public static final ForgeConfigSpec.BooleanValue GUNS_DO_DAMAGE;

    // per-gun damage values (in half-hearts, so 4.0 = 2 hearts)
    public static final ForgeConfigSpec.DoubleValue PISTOL_DAMAGE;
    public static final ForgeConfigSpec.DoubleValue RIFLE_DAMAGE;
    public static final ForgeConfigSpec.DoubleValue SHOTGUN_DAMAGE;
    public static final ForgeConfigSpec.DoubleValue TOMMYGUN_DAMAGE;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // push opens the guns section, so every define until pop lands under it and the keys read
        // as guns.gunsEnabled and so on.
        builder.comment("RPGuns Server Configuration")
                .push("guns");

        GUNS_ENABLED = builder
                .comment("Whether guns can be fired at all")
                .define("gunsEnabled", true);

        GUNS_NEED_AMMO = builder
                .comment("Whether guns require bullet items to reload")
                .define("gunsNeedAmmo", true);

        GUNS_MAKE_SOUND = builder
                .comment("Whether guns make sound when fired (global override)")
                .define("gunsMakeSound", true);

        GUNS_DO_DAMAGE = builder
                .comment("Whether gun projectiles deal damage")
                .define("gunsDoDamage", true);

        // defineInRange limits the value to 0.0 through 100.0, the same bounds ModCommands puts on
        // its argument, so a command can never store a value outside this range.
        PISTOL_DAMAGE = builder
                .comment("Damage dealt by the pistol (in half-hearts)")
                .defineInRange("pistolDamage", 4.0, 0.0, 100.0);

        RIFLE_DAMAGE = builder
                .comment("Damage dealt by the hunting rifle (in half-hearts)")
                .defineInRange("rifleDamage", 10.0, 0.0, 100.0);

        // With the shotgun's five pellets, the default 2.0 gives at most 10.0 per shot, matching
        // the rifle's single 10.0 round.
        SHOTGUN_DAMAGE = builder
                .comment("Damage per pellet for the shotgun (in half-hearts, fires 5 pellets)")
                .defineInRange("shotgunDamage", 2.0, 0.0, 100.0);

        TOMMYGUN_DAMAGE = builder
                .comment("Damage dealt by the tommy gun (in half-hearts)")
                .defineInRange("tommygunDamage", 3.0, 0.0, 100.0);

        builder.pop();

        // Built only after pop, so the spec includes the whole guns section.
        SERVER_SPEC = builder.build();
    }
}
