/*
 * Runs the mod end to end as a console game in a child JVM. Each test builds a script, and play
 * sends every command in it to host.Console's standard input in one go. It then cuts the captured
 * output at each echoed command and checks the expectations after a command against that command's
 * reply. Because each play starts a new process, the host's static registries, config and keys
 * from one play never reach the next.
 */
package com.dorviria.rpguns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * Plays the console game as a person does. A script line is a command, or an expectation on what
 * the last command printed: "=text" it shows, "!text" it does not, "#n text" it shows n times.
 */
class ConsoleTest {

    @Test
    void commandsSetAndQueryEveryOptionAndRefuseBadInput() throws Exception {
        // Each row holds the option's command word, the label its query prints, the value a fresh
        // world reports and a new value that lies inside the option's bounds.
        String[][] options = {
                {"gunsEnabled", "Guns enabled: ", "true", "false"},
                {"gunsNeedAmmo", "Guns need ammo: ", "true", "false"},
                {"gunsMakeSound", "Guns make sound: ", "true", "false"},
                {"gunsDoDamage", "Guns do damage: ", "true", "false"},
                {"pistolDamage", "Pistol damage: ", "4.0", "12.5"},
                {"rifleDamage", "Rifle damage: ", "10.0", "0.0"},
                {"shotgunDamage", "Shotgun damage per pellet: ", "2.0", "100.0"},
                {"tommygunDamage", "Tommy gun damage: ", "3.0", "1.5"}};
        List<String> script = new ArrayList<>();
        // For pistolDamage the loop adds: a query expecting "Pistol damage: 4.0", a set to 12.5
        // expecting "Pistol damage: 12.5", then a second query expecting 12.5, so a value that is
        // echoed but not kept fails.
        for (String[] option : options) {
            String command = "/rpguns " + option[0];
            script.addAll(List.of(command, "=" + option[1] + option[2], command + " " + option[3],
                    "=" + option[1] + option[3], command, "=" + option[1] + option[3]));
        }
        // Bad values fail with the dispatcher's parse messages, such as 100.5 over the 100.0
        // bound. The script expects op level 1 to make even a valid query unknown, because the
        // dispatcher hides a node whose requirement fails, and expects level 2 to run it. The
        // damage is changed after the mob is summoned, and 20 health − 7 = 13.0 shows that the new
        // value reached the shot.
        script.addAll(List.of(
                "/rpguns gunsEnabled maybe", "=Invalid bool, expected true or false but found 'maybe'",
                "/rpguns pistolDamage 100.5", "=Double must not be more than 100.0, found 100.5",
                "/rpguns rifleDamage -1", "=Double must not be less than 0.0, found -1.0",
                "/rpguns shotgunDamage lots", "=Invalid double 'lots'",
                "/rpguns bogus", "=Unknown or incomplete command",
                "op 1", "/rpguns gunsEnabled", "=Unknown or incomplete command",
                "op 2", "/rpguns gunsEnabled true", "=Guns enabled: true",
                // a changed damage applies to the next shot
                "/rpguns gunsDoDamage true", "gamemode creative", "give rpguns:pistol", "press R", "tick 42",
                "summon 5", "/rpguns pistolDamage 7", "use", "tick 2", "status", "=health 13.0"));
        play(script.toArray(String[]::new));
    }

    @Test
    void firingSpawnsBulletsUsesOneRoundAndStartsTheCooldown() throws Exception {
        // The first use passes on an empty pistol, and the second passes on one still reloading.
        // After the reload, one shot leaves Ammo=5 and a 20-tick cooldown, and the bullet starts
        // at 64 + 1.62 = 65.62. The shotgun fires five pellets at once. Tick 25 waits out its
        // cooldown, so the last PASS comes from gunsEnabled false and not from the cooldown.
        play("give rpguns:pistol", "give rpguns:bullet 20", "use", "=MAIN_HAND PASS", "!Spawned",
                "press R", "tick", "use", "=MAIN_HAND PASS", "!Spawned",
                "tick 41", "use", "=sound rpguns:p_fire volume 0.1 pitch 0.75",
                "=MAIN_HAND CONSUME: 1 rpguns:pistol {Ammo=5, Reloading=false}, cooldown 20",
                "#1 Spawned rpguns:bullet at 0.00 65.62 0.00, speed 3.00",
                "use", "=PASS (on cooldown)", "!Spawned",
                "give rpguns:shotgun", "slot 2", "press R", "tick 52", "use", "#5 Spawned rpguns:bullet", "=speed 2.50",
                "=1 rpguns:shotgun {Ammo=1, Reloading=false}, cooldown 25",
                "/rpguns gunsEnabled false", "tick 25", "use", "=MAIN_HAND PASS", "!Spawned", "!sound");
    }

    /**
     * The rifle bullet moves 4.5 blocks a tick: it is at 4.50 after one tick and at 599 × 4.5 =
     * 2695.5 after 599, and it is gone one tick later. Its hit takes the mob from 20 to 10 health,
     * the rifle's default 10.0. With gunsDoDamage false the bullet still hits (event 3), but
     * health stays at 10. Aimed 45° down from eye height 65.62, it meets the ground at y 64 after
     * 1.62 blocks.
     */
    @Test
    void bulletsFlyStraightHitMobsForTheirDamageAndVanish() throws Exception {
        // The hunting rifle has no spread, so its bullets keep to the line of sight.
        play("gamemode creative", "give rpguns:hunting_rifle", "press R", "tick 62", "summon 5",
                "use", "tick", "status", "=rpguns:bullet at 0.00 65.62 4.50, drawn as item rpguns:bullet_projectile",
                "tick", "=rpguns:bullet: entity event 3 at 0.00 65.62 4.5", "status", "=health 10.0", "!rpguns:bullet at",
                "/rpguns gunsDoDamage false", "press R", "tick 62", "use", "tick 2", "=entity event 3", "status",
                "=health 10.0", "look 45 0", "press R", "tick 62", "use", "tick",
                "=rpguns:bullet: entity event 3 at 0.00 64.00 1.62", "status", "!rpguns:bullet at",
                "look 0 90", "press R", "tick 62", "use", "tick 599", "status", "=rpguns:bullet at -2695.50 65.62 0.00",
                "tick", "status", "!rpguns:bullet at");
        // At 2 blocks all five pellets hit, and 5 × 2.0 default damage takes the mob from 20 to 10
        // health.
        play("gamemode creative", "give rpguns:shotgun", "press R", "tick 52", "summon 2",
                "use", "tick", "#5 entity event 3", "status", "=health 10.0");
    }

    @Test
    void reloadRefillsFromHeldBulletsAfterTheReloadTime() throws Exception {
        // With no bullets held, R neither plays a sound nor starts a reload. The pistol reloads in
        // the off hand from bullets in another slot, and a second R during the reload is ignored.
        // A partly full magazine takes only what it lacks, leaving 10 − (6 − 4) = 8 bullets. In
        // creative mode the reload fills the magazine without taking any bullets.
        play("give rpguns:pistol", "press R", "tick", "!sound", "status", "!Reloading",
                "give rpguns:bullet 4", "swap", "press R", "tick", "=sound rpguns:p_reload volume 0.5 pitch 1.0",
                "status", "=off hand: 1 rpguns:pistol {ReloadTicks=39, Reloading=true}",
                "press R", "tick", "!sound", "tick 37", "status", "=ReloadTicks=0, Reloading=true",
                "tick", "status", "=off hand: 1 rpguns:pistol {Ammo=4, Reloading=false}", "!rpguns:bullet",
                "give rpguns:bullet 10", "press R", "tick 42", "status", "=Ammo=6", "=slot 0 (held): 8 rpguns:bullet",
                "press R", "tick", "!sound", "status", "!Reloading=true",
                "swap", "use", "gamemode creative", "press R", "tick 42", "status",
                "=slot 0 (held): 1 rpguns:pistol {Ammo=6", "=off hand: 8 rpguns:bullet");
        // With gunsNeedAmmo false the tommy gun fills to 30 though no bullets are held.
        play("/rpguns gunsNeedAmmo false", "give rpguns:tommygun", "press R", "tick 52", "status",
                "=slot 0 (held): 1 rpguns:tommygun {Ammo=30");
    }

    @Test
    void silencerTogglesAndMutesFireAndReload() throws Exception {
        // The silencer mutes both the reload and the shot. The ticks after turning it off wait out
        // the pistol's 20-tick cooldown, so the next use fires with sound.
        play("gamemode creative", "give rpguns:pistol", "press ;", "tick", "=[action bar] Silencer: ON",
                "press R", "tick", "!sound", "tick 41", "use", "=Spawned", "!sound",
                "press ;", "tick", "=[action bar] Silencer: OFF", "tick 20", "use", "=sound rpguns:p_fire");
    }

    @Test
    void zoomNarrowsTheFovOfScopedGunsWhileHeld() throws Exception {
        // Zoom scales the base of 70: 70 × 0.3 = 21.0 for the hunting rifle and 70 × 0.55 = 38.5
        // for the tommy gun. The pistol and shotgun keep 70, and releasing Z restores it.
        play("give rpguns:hunting_rifle", "give rpguns:tommygun", "give rpguns:pistol", "give rpguns:shotgun",
                "fov", "=FOV 70.0", "hold Z", "fov", "=FOV 21.0", "slot 1", "fov", "=FOV 38.5",
                "slot 2", "fov", "=FOV 70.0", "slot 3", "fov", "=FOV 70.0", "slot 0", "release Z", "fov", "=FOV 70.0");
    }

    @Test
    void armPoseFollowsReloadAndCooldown() throws Exception {
        // The pose is CROSSBOW_CHARGE while reloading, where the use passes. It is CROSSBOW_HOLD
        // during the 20-tick cooldown after a shot and ITEM once that cooldown ends.
        play("gamemode creative", "give rpguns:pistol", "pose", "=Arm pose ITEM", "press R", "tick", "use", "pose",
                "=Arm pose CROSSBOW_CHARGE", "tick 41", "use", "pose", "=Arm pose CROSSBOW_HOLD",
                "tick 20", "pose", "=Arm pose ITEM");
    }

    @Test
    void tabAndControlsAreTranslated() throws Exception {
        // Names and categories come from the mod's lang file, and the tab lists bullet but not
        // bullet_projectile.
        play("tab", "=rpguns:rpguns_tab 'RPGuns', icon 1 rpguns:pistol: rpguns:pistol, rpguns:hunting_rifle, rpguns:shotgun, rpguns:tommygun, rpguns:bullet",
                "controls", "=Reload: R in RPGuns", "=Toggle Silencer: ; in RPGuns", "=Zoom: Z in RPGuns");
    }

    /** Runs the README's start command, the console game, on the script's commands and checks each reply. */
    private static void play(String... script) throws Exception {
        List<String> commands = new ArrayList<>();
        // Expectation lines are never sent, so only commands reach the game.
        for (String line : script) if ("=!#".indexOf(line.charAt(0)) < 0) commands.add(line);
        // A new JVM on the same class path gives every play a fresh game. Error output is merged
        // in, so a stack trace lands in the failure message.
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "host.Console").redirectErrorStream(true).start();
        // All commands are written before any reply is read. Closing the input ends the console's
        // read loop, so the process exits.
        game.getOutputStream().write(String.join("\n", commands).concat("\n").getBytes(StandardCharsets.UTF_8));
        game.getOutputStream().close();
        String output = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // A nonzero exit, such as one from an uncaught exception in the game, fails here and shows
        // the whole output.
        assertEquals(0, game.waitFor(), output);
        // Console prints each command as "> command" on its own line, so replies[0] is the load
        // banner and replies[k] holds the k-th command's echo and its reply.
        String[] replies = output.split("\n> ");
        int command = 0;
        String reply = "", context = "";
        for (String line : script) {
            String expected = line.substring(1);
            switch (line.charAt(0)) {
                case '=' -> assertTrue(reply.contains(expected), "no '" + expected + "'" + context);
                case '!' -> assertFalse(reply.contains(expected), "'" + expected + "'" + context);
                case '#' -> {
                    String[] count = expected.split(" ", 2);
                    // Splitting with limit -1 keeps a trailing empty piece, so the count is pieces
                    // − 1 even when the text ends the reply: five "Spawned rpguns:bullet" lines
                    // give 6 pieces. Pattern.quote keeps characters such as '.' literal.
                    assertEquals(Integer.parseInt(count[0]), reply.split(Pattern.quote(count[1]), -1).length - 1, context);
                }
                default -> {
                    // The counter starts at 0 and is raised first, so the first command reads
                    // replies[1]. Dropping the echoed first line keeps an expectation from
                    // matching words of the command itself.
                    String printed = replies[++command];
                    reply = printed.substring(printed.indexOf('\n') + 1);
                    context = " after " + line + ":\n" + reply;
                }
            }
        }
    }
}
