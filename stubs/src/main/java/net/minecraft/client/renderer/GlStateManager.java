// Stand-in for net.minecraft.client.renderer.GlStateManager (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.client.renderer;

import java.util.ArrayDeque;
import java.util.Deque;

// Nothing is drawn; the model-view matrix (row-major 4x4) and its stack are kept for real.
public class GlStateManager {
    private static final Deque<double[]> stack = new ArrayDeque<>();
    private static double[] matrix = identity();
    public static float[] color = {1.0F, 1.0F, 1.0F, 1.0F};

    public static void func_179094_E() {
        // This stack has no depth limit, unlike OpenGL's model-view stack.
        stack.push(matrix.clone());
    }

    public static void func_179121_F() {
        // An underflow throws here, while OpenGL only records a stack underflow error.
        if (stack.isEmpty()) {
            throw new IllegalStateException("matrix stack underflow");
        }
        matrix = stack.pop();
    }

    public static void func_179109_b(float x, float y, float z) {
        func_179137_b(x, y, z);
    }

    public static void func_179137_b(double x, double y, double z) {
        multiply(new double[] {1, 0, 0, x, 0, 1, 0, y, 0, 0, 1, z, 0, 0, 0, 1});
    }

    public static void func_179152_a(float x, float y, float z) {
        multiply(new double[] {x, 0, 0, 0, 0, y, 0, 0, 0, 0, z, 0, 0, 0, 0, 1});
    }

    // Rotates by angle degrees about the axis (x, y, z), counter-clockwise looking down the axis.
    public static void func_179114_b(float angle, float x, float y, float z) {
        double len = Math.sqrt(x * x + y * y + z * z);
        double ax = x / len, ay = y / len, az = z / len;
        double c = Math.cos(Math.toRadians(angle)), s = Math.sin(Math.toRadians(angle)), t = 1 - c;
        multiply(new double[] {
            t * ax * ax + c, t * ax * ay - s * az, t * ax * az + s * ay, 0,
            t * ax * ay + s * az, t * ay * ay + c, t * ay * az - s * ax, 0,
            t * ax * az - s * ay, t * ay * az + s * ax, t * az * az + c, 0,
            0, 0, 0, 1});
    }

    public static void func_179131_c(float r, float g, float b, float a) {
        color = new float[] {r, g, b, a};
    }

    // Host: a copy of the current matrix (row-major; the translation is at 3, 7, 11).
    public static double[] matrix() {
        return matrix.clone();
    }

    // Host: the point (x, y, z) under the current matrix.
    public static double[] apply(double x, double y, double z) {
        double[] m = matrix;
        return new double[] {
            m[0] * x + m[1] * y + m[2] * z + m[3],
            m[4] * x + m[5] * y + m[6] * z + m[7],
            m[8] * x + m[9] * y + m[10] * z + m[11]};
    }

    public static void reset() {
        stack.clear();
        matrix = identity();
        color = new float[] {1.0F, 1.0F, 1.0F, 1.0F};
    }

    private static double[] identity() {
        return new double[] {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
    }

    private static void multiply(double[] n) {
        double[] r = new double[16];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                for (int k = 0; k < 4; k++) {
                    r[i * 4 + j] += matrix[i * 4 + k] * n[k * 4 + j];
                }
            }
        }
        matrix = r;
    }
}
