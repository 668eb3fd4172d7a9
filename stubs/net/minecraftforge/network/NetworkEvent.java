// Stand-in for the host (Forge's network event): who sent a packet, and the server's work queue.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /** Runs the work on the server thread, at the start of its next tick. */
        public void enqueueWork(Runnable work) {
            sender.m_9236_().work.add(work);
        }

        public ServerPlayer getSender() {
            return sender;
        }

        // Every packet here has one handler, so nothing waits on this.
        public void setPacketHandled(boolean handled) {
        }
    }
}
