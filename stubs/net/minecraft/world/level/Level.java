// Stand-in for the host (Minecraft's server level): its entities, the work that packets queue for
// it, sounds and entity events.
package net.minecraft.world.level;

import host.Loader;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.Random;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class Level {
    /** The one level here is the server's. */
    public final boolean f_46443_ = false;
    public final List<Entity> entities = new ArrayList<>();
    public final Queue<Runnable> work = new ArrayDeque<>();
    public final Random random = new Random();

    public boolean m_5776_() {
        return f_46443_;
    }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source,
                        float volume, float pitch) {
        String id = sound.location().toString();
        System.out.println(Loader.SOUNDS.contains(id)
                ? "sound " + id + " volume " + volume + " pitch " + pitch
                : "Unable to play unknown soundEvent: " + id);
    }

    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        return true;
    }

    public void m_7605_(Entity entity, byte event) {
        System.out.println(entity.type + ": entity event " + event + " at " + entity.position());
    }

    /** Runs the queued work, then ticks every entity and drops the removed ones. */
    public void tick() {
        for (Runnable next; (next = work.poll()) != null; ) next.run();
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.removed) entity.m_8119_();
        }
        entities.removeIf(entity -> entity.removed);
    }
}
