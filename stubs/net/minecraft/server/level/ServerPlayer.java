// Stand-in for the host (Minecraft's server player).
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    /**
     * Unlike the game's constructor, this one needs no server or profile.
     */
    public ServerPlayer(Level level) {
        super(level, new Inventory(), new ItemCooldowns());
    }
}
