// Stand-in for net.minecraft.entity.EntityLivingBase (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.entity;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
    public EntityLivingBase(World worldIn) {
        super(worldIn);
    }

    public ItemStack func_184614_ca() {
        return null;
    }

    public void func_184611_a(EnumHand hand, ItemStack stack) {
        func_184201_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND, stack);
    }

    // Moves there only when the two blocks the entity would stand in are loaded air.
    public boolean func_184595_k(double x, double y, double z) {
        // Minecraft first lowers the target to solid ground.
        BlockPos pos = new BlockPos(x, y, z);
        if (!field_70170_p.func_175667_e(pos) || !field_70170_p.func_175667_e(pos.func_177984_a())
                || !field_70170_p.func_175623_d(pos) || !field_70170_p.func_175623_d(pos.func_177984_a())) {
            return false;
        }
        func_70634_a(x, y, z);
        return true;
    }
}
