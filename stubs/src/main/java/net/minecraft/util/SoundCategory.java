// Stand-in for net.minecraft.util.SoundCategory (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.util;

public enum SoundCategory {
    BLOCKS, PLAYERS, NEUTRAL
}
