// Stand-in for net.minecraft.client.resources.I18n (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.client.resources;

public class I18n {
    public static String func_135052_a(String key, Object... args) {
        return net.minecraft.util.text.translation.I18n.func_74837_a(key, args);
    }
}
