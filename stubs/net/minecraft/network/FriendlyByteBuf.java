// Stand-in for the host (Minecraft's packet buffer): the bytes of one packet, read in the order
// they were written.
package net.minecraft.network;

import java.util.ArrayDeque;

public class FriendlyByteBuf {
    private final ArrayDeque<Byte> bytes = new ArrayDeque<>();

    public FriendlyByteBuf writeByte(int value) {
        bytes.add((byte) value);
        return this;
    }

    public byte readByte() {
        return bytes.remove();
    }
}
