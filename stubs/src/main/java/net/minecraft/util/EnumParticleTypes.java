// Stand-in for net.minecraft.util.EnumParticleTypes (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.util;

public enum EnumParticleTypes {
    HEART, FLAME, SMOKE_NORMAL
}
