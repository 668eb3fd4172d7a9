// Stand-in for the host (Forge's key conflict contexts).
package net.minecraftforge.client.settings;

public enum KeyConflictContext { IN_GAME }
