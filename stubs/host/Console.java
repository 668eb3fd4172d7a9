// Stand-in for the host (the game itself, played from a console): loads the mod, starts a world
// with one player and runs one command a line from standard input until it ends.
package host;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Objects;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class Console {
    private final Level level = new Level();
    private final ServerPlayer player = Loader.startWorld(level);
    private final Inventory inventory = player.m_150109_();
    private int permissionLevel = 4;

    public static void main(String[] args) throws Exception {
        System.out.println("Loaded mod " + Loader.load() + "; one command a line, end of input quits.");
        Console game = new Console();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String read; (read = in.readLine()) != null; ) {
            String line = read.trim();
            if (line.isEmpty()) continue;
            System.out.println("> " + line);
            try {
                game.run(line.split(" +"));
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                System.out.println("Bad command: " + line);
            }
        }
    }

    private void run(String[] words) {
        switch (words[0]) {
            case "give" -> give(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 1);
            case "slot" -> inventory.f_35977_ = Objects.checkIndex(Integer.parseInt(words[1]), Inventory.OFFHAND);
            case "swap" -> {
                ItemStack main = player.m_21205_();
                inventory.items[inventory.f_35977_] = player.m_21206_();
                inventory.items[Inventory.OFFHAND] = main;
            }
            case "gamemode" -> player.creative = words[1].equals("creative");
            case "op" -> permissionLevel = Integer.parseInt(words[1]);
            case "look" -> {
                player.xRot = Float.parseFloat(words[1]);
                player.yRot = Float.parseFloat(words[2]);
            }
            case "summon" -> summon(Double.parseDouble(words[1]));
            case "use" -> use();
            case "press" -> {
                key(words[1]).click();
                tick();
            }
            case "hold", "release" -> key(words[1]).setDown(words[0].equals("hold"));
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) tick();
            }
            case "fov" -> {
                // The base is fixed at 70, the game's default setting, where the game starts from
                // the player's FOV option.
                ViewportEvent.ComputeFov event = new ViewportEvent.ComputeFov(70);
                Loader.FORGE_BUS.post(event);
                System.out.printf("FOV %.1f%n", event.getFOV());
            }
            case "pose" -> {
                ItemStack held = player.m_21205_();
                HumanoidModel.ArmPose pose = held.isEmpty() ? null : held.m_41720_().clientExtensions()
                        .getArmPose(Minecraft.m_91087_().f_91074_, InteractionHand.MAIN_HAND, held);
                System.out.println("Arm pose " + (pose == null ? HumanoidModel.ArmPose.ITEM : pose));
            }
            case "tab" -> Registries.f_279569_.entries.forEach((id, tab) -> System.out.println(
                    id + " '" + tab.title.getString() + "', icon " + tab.icon.get() + ": " + names(tab.displayItems())));
            case "controls" -> Loader.KEYS.forEach(key -> System.out.println(Component.m_237115_(key.name).getString()
                    + ": " + (char) key.key + " in " + Component.m_237115_(key.category).getString()));
            case "status" -> status();
            default -> {
                if (!words[0].startsWith("/")) throw new IllegalArgumentException(words[0]);
                try {
                    Loader.DISPATCHER.execute(String.join(" ", words).substring(1), new CommandSourceStack(permissionLevel));
                } catch (CommandSyntaxException e) {
                    System.out.println(e.getMessage());
                }
            }
        }
    }

    private void give(String id, int count) {
        String[] parts = id.split(":");
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(parts[0], parts[1]));
        if (item == null) {
            System.out.println("Unknown item " + id);
            return;
        }
        for (int slot = 0; slot < Inventory.OFFHAND; slot++) {
            if (inventory.items[slot].isEmpty()) {
                // Puts the whole count into the first empty slot below the off hand, capped at one
                // stack, and loses the rest. The game's give instead merges into matching stacks
                // and keeps adding stacks until the whole count is placed.
                inventory.items[slot] = new ItemStack(item, Math.min(count, item.maxStackSize));
                System.out.println("Gave " + inventory.items[slot] + " in slot " + slot);
                return;
            }
        }
        System.out.println("The hotbar is full");
    }

    private void summon(double distance) {
        LivingEntity mob = Loader.MOB.factory.m_20721_(Loader.MOB, level);
        double[] look = Entity.direction(player.xRot, player.yRot);
        mob.x = player.x + look[0] * distance;
        mob.y = player.getEyeY() + look[1] * distance - mob.type.height / 2;
        mob.z = player.z + look[2] * distance;
        level.m_7967_(mob);
        System.out.println("Summoned " + mob.type + " at " + mob.position());
    }

    /** Right-click: the main hand, then the off hand when the main hand passes; an item on cooldown passes. */
    private void use() {
        int before = level.entities.size();
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = player.m_21120_(hand);
            if (stack.isEmpty()) continue;
            Item item = stack.m_41720_();
            String result = player.m_36335_().m_41519_(item) ? "PASS (on cooldown)" : item.m_7203_(level, player, hand).result();
            System.out.println(hand + " " + result + ": " + stack + ", cooldown " + player.m_36335_().remaining(item));
            if (!result.startsWith("PASS")) break;
        }
        for (Entity entity : level.entities.subList(before, level.entities.size())) {
            System.out.printf("Spawned %s at %s, speed %.2f%n", entity.type, entity.position(),
                    Math.sqrt(entity.dx * entity.dx + entity.dy * entity.dy + entity.dz * entity.dz));
        }
    }

    private KeyMapping key(String name) {
        return Loader.KEYS.stream().filter(key -> key.key == Character.toUpperCase(name.charAt(0))).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No key mapping on " + name));
    }

    /** One tick: the server's work and entities, every inventory slot, cooldowns, then the client. */
    private void tick() {
        level.tick();
        for (int slot = 0; slot < inventory.m_6643_(); slot++) {
            ItemStack stack = inventory.m_8020_(slot);
            if (!stack.isEmpty()) stack.m_41720_().m_6883_(stack, level, player, slot, slot == inventory.f_35977_);
        }
        player.m_36335_().tick();
        Loader.FORGE_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        Loader.FORGE_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        // Every entity is drawn on every tick, so a type with no renderer fails on its first tick,
        // while the game draws in frames apart from ticks.
        level.entities.forEach(Loader::draw);
    }

    private void status() {
        System.out.println("Player " + (player.creative ? "creative" : "survival") + ", op level " + permissionLevel);
        for (int slot = 0; slot < inventory.m_6643_(); slot++) {
            if (inventory.items[slot].isEmpty()) continue;
            String name = slot == Inventory.OFFHAND ? "off hand" : "slot " + slot + (slot == inventory.f_35977_ ? " (held)" : "");
            System.out.println(name + ": " + inventory.items[slot]);
        }
        for (Entity entity : level.entities) {
            System.out.println(entity.type + " at " + entity.position() + ", drawn as " + Loader.draw(entity)
                    + (entity instanceof LivingEntity mob ? ", health " + mob.health : ""));
        }
    }

    private static String names(List<Item> items) {
        return String.join(", ", items.stream().map(item -> String.valueOf(ForgeRegistries.ITEMS.getKey(item))).toList());
    }
}
