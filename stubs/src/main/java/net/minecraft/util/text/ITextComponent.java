// Stand-in for net.minecraft.util.text.ITextComponent (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.util.text;

public interface ITextComponent {
    String func_150254_d();

    String func_150260_c();
}
