// Stand-in for net.minecraft.util.EnumActionResult (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.util;

public enum EnumActionResult {
    SUCCESS, PASS, FAIL
}
