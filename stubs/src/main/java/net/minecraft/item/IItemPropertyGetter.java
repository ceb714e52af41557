// Stand-in for net.minecraft.item.IItemPropertyGetter (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public interface IItemPropertyGetter {
    float func_185085_a(ItemStack stack, World worldIn, EntityLivingBase entityIn);
}
