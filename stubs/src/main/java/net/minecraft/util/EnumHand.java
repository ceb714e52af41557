// Stand-in for net.minecraft.util.EnumHand (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.util;

public enum EnumHand {
    MAIN_HAND, OFF_HAND
}
