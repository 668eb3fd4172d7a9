// Stand-in for the host (Forge's simple channel): encodes a message with its id, decodes it on the
// server and hands it to its handler with the sending player.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    public final List<Message<?>> messages = new ArrayList<>();

    /**
     * Unlike Forge, which sends the packet over the connection, this stub encodes, decodes and
     * handles it within this call.
     */
    public record Message<M>(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                             Function<FriendlyByteBuf, M> decoder,
                             BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        void receive(FriendlyByteBuf buffer, NetworkEvent.Context context) {
            handler.accept(decoder.apply(buffer), () -> context);
        }
    }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.add(new Message<>(id, type, encoder, decoder, handler));
    }

    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M message) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        for (Message<?> registered : messages) {
            if (registered.type() == message.getClass()) {
                buffer.writeByte(registered.id());
                ((Message<M>) registered).encoder().accept(message, buffer);
            }
        }
        int id = buffer.readByte();
        for (Message<?> registered : messages) {
            if (registered.id() == id) registered.receive(buffer, new NetworkEvent.Context(player.server));
        }
    }
}
