/*
 * Registers the mod's items and creative tab: an ammo item, a separate item shown by flying
 * bullets, and four guns. All four guns are ForgePistolItem instances that differ only in their
 * GunConfig damage source and numeric tuning. Each gun's factory runs when the registry asks for
 * it and wires live ModConfig getters into a GunConfig, so config or command changes reach
 * existing guns. register must be called with the mod event bus for both DeferredRegisters.
 */
package com.dorviria.rpguns;

import com.dorviria.rpguns.item.GunConfig;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@SuppressWarnings("unused")
public class ModItems {

    /**
     * ITEMS and CREATIVE_TABS are declared above every registration because static fields
     * initialise top to bottom; placed below, they would still be null when the item fields
     * register.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "rpguns");

    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.f_279569_, "rpguns");

    // ── bullet items ─────────────────────────────────────────────────────────
    // bullet — the ammo item used to reload
    public static final RegistryObject<Item> BULLET_ITEM =
            ITEMS.register("bullet", () -> new Item(new Item.Properties()));

    // bullet_projectile — the item shown by the flying bullet entity
    public static final RegistryObject<Item> BULLET_PROJECTILE =
            ITEMS.register("bullet_projectile", () -> new Item(new Item.Properties()));

    // the four guns
    public static final RegistryObject<Item> PISTOL = ITEMS.register("pistol", ModItems::createPistol);
    /**
     * Registering a method reference defers the constructor call until the registry fires, so no
     * ModConfig value is read here.
     */
    public static final RegistryObject<Item> HUNTING_RIFLE = ITEMS.register("hunting_rifle", ModItems::createRifle);
    public static final RegistryObject<Item> SHOTGUN = ITEMS.register("shotgun", ModItems::createShotgun);
    public static final RegistryObject<Item> TOMMYGUN = ITEMS.register("tommygun", ModItems::createTommygun);

    // ── factory methods for each weapon ──────────────────────────────────────
    private static Item createPistol() {
        // Each GunConfig entry is a getter or registry handle, not a value, so changing a flag
        // through ModCommands applies without recreating the item.
        GunConfig cfg = new GunConfig(
                ModConfig.GUNS_ENABLED::get,
                ModConfig.GUNS_NEED_AMMO::get,
                ModConfig.GUNS_MAKE_SOUND::get,
                ModConfig.GUNS_DO_DAMAGE::get,
                ModConfig.PISTOL_DAMAGE::get,
                BULLET_ITEM,
                ModSounds.P_RELOAD

        );
        // Pistol: 6 rounds, a 40-tick (2 s) reload, 20 ticks between shots, one pellet, 0.1
        // spread, velocity 3 and zoom factor 0.
        return new ForgePistolItem(new Item.Properties().m_41487_(1), ModSounds.P_FIRE, cfg, 6, 40, 20, 1, 0.1F, 3F, 0F);
    }

    private static Item createRifle() {
        GunConfig cfg = new GunConfig(
                ModConfig.GUNS_ENABLED::get,
                ModConfig.GUNS_NEED_AMMO::get,
                ModConfig.GUNS_MAKE_SOUND::get,
                ModConfig.GUNS_DO_DAMAGE::get,
                ModConfig.RIFLE_DAMAGE::get,
                BULLET_ITEM,
                ModSounds.P_RELOAD
        );
        // Rifle: a single round, a 3 s reload, no spread and the highest velocity; its 0.3 zoom
        // factor cuts a 70 degree view to 21.
        return new ForgePistolItem(new Item.Properties().m_41487_(1), ModSounds.P_FIRE, cfg, 1, 60, 30, 1, 0.0F, 4.5F, 0.3F);
    }

    private static Item createShotgun() {
        GunConfig cfg = new GunConfig(
                ModConfig.GUNS_ENABLED::get,
                ModConfig.GUNS_NEED_AMMO::get,
                ModConfig.GUNS_MAKE_SOUND::get,
                ModConfig.GUNS_DO_DAMAGE::get,
                ModConfig.SHOTGUN_DAMAGE::get,
                BULLET_ITEM,
                ModSounds.P_RELOAD
        );
        // Shotgun: 2 shells, 5 pellets per shot spread over 5.0, and the slowest bullets at 2.5.
        return new ForgePistolItem(new Item.Properties().m_41487_(1), ModSounds.P_FIRE, cfg, 2, 50, 25, 5, 5.0F, 2.5F, 0.0F);
    }

    private static Item createTommygun() {
        GunConfig cfg = new GunConfig(
                ModConfig.GUNS_ENABLED::get,
                ModConfig.GUNS_NEED_AMMO::get,
                ModConfig.GUNS_MAKE_SOUND::get,
                ModConfig.GUNS_DO_DAMAGE::get,
                ModConfig.TOMMYGUN_DAMAGE::get,
                BULLET_ITEM,
                ModSounds.P_RELOAD
        );
        // Tommy gun: 30 rounds and a 3-tick interval, about 6.7 shots a second at 20 ticks per
        // second, with a milder 0.55 zoom.
        return new ForgePistolItem(new Item.Properties().m_41487_(1), ModSounds.P_FIRE, cfg, 30, 50, 3, 1, 1.5F, 3F, 0.55F);
    }

    // ── creative tab ─────────────────────────────────────────────────────────
    public static final RegistryObject<CreativeModeTab> RPGUNS_TAB = CREATIVE_TABS.register("rpguns_tab", () ->
            CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.rpguns"))
                    .m_257737_(() -> new ItemStack(PISTOL.get()))
                    .m_257501_((parameters, output) -> {
                        // The tab lists the guns and the ammo item but not bullet_projectile,
                        // which only serves as the look of the flying entity.
                        output.m_246326_(PISTOL.get());
                        output.m_246326_(HUNTING_RIFLE.get());
                        output.m_246326_(SHOTGUN.get());
                        output.m_246326_(TOMMYGUN.get());
                        output.m_246326_(BULLET_ITEM.get());
                    })
                    .m_257652_()
    );

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
        CREATIVE_TABS.register(eventBus);
    }
}
