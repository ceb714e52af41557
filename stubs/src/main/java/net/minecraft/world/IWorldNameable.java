// Stand-in for net.minecraft.world.IWorldNameable (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.world;

import net.minecraft.util.text.ITextComponent;

public interface IWorldNameable {
    String func_70005_c_();

    boolean func_145818_k_();

    ITextComponent func_145748_c_();
}
