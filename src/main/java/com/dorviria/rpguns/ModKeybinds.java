/*
 * Declares three client-side key mappings, for reload (R), silencer toggle (;) and zoom (Z), each
 * limited to the in-game conflict context.
 */
package com.dorviria.rpguns;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;

/**
 * Client-side keybindings.
 */
public class ModKeybinds {

    /**
     * The first argument is the binding's translation key and the last its category key, which all
     * three mappings share so they are grouped together.
     */
    public static final KeyMapping RELOAD_KEY = new KeyMapping(
            "key.rpguns.reload",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            InputConstants.KEY_R,
            "key.categories.rpguns"
    );

    public static final KeyMapping SILENCER_KEY = new KeyMapping(
            "key.rpguns.silencer",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            InputConstants.KEY_SEMICOLON,
            "key.categories.rpguns"
    );

    public static final KeyMapping ZOOM_KEY = new KeyMapping(
            "key.rpguns.zoom",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            InputConstants.KEY_Z,
            "key.categories.rpguns"
    );
}
