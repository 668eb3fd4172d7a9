// Stand-in for the host (Minecraft's client player): shares the inventory and cooldowns of the
// server's player that it is connected as, as the game keeps them in sync.
package net.minecraft.client.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    /** The player on the server; packets that this client sends come from it. */
    public final ServerPlayer server;

    public LocalPlayer(ServerPlayer server) {
        super(server.m_9236_(), server.m_150109_(), server.m_36335_());
        this.server = server;
    }
}
