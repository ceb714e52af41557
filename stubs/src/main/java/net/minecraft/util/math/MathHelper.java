// Stand-in for net.minecraft.util.math.MathHelper (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.util.math;

public class MathHelper {
    public static int func_76130_a(int value) {
        return value < 0 ? -value : value;
    }

    public static float func_76135_e(float value) {
        return value < 0.0F ? -value : value;
    }

    public static int func_76125_a(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    public static double func_151237_a(double value, double min, double max) {
        return value < min ? min : value > max ? max : value;
    }
}
