// Stand-in for the host (Minecraft's input constants): GLFW key codes, which for letters and ';' are
// their ASCII codes.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int KEY_R = 82;
    public static final int KEY_SEMICOLON = 59;
    public static final int KEY_Z = 90;

    public enum Type { KEYSYM }
}
