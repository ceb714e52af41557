// Stand-in for net.minecraft.item.ItemBlock (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBlock extends Item {
    protected final Block block;

    public ItemBlock(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    @Override
    public String func_77658_a() {
        return block.getUnlocalizedName();
    }

    // Places the block against the clicked face (or into the clicked block when it is replaceable).
    @Override
    public EnumActionResult func_180614_a(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (!worldIn.func_180495_p(pos).func_177230_c().func_176205_b(worldIn, pos)) {
            pos = pos.func_177972_a(facing);
        }
        if (stack == null || stack.field_77994_a <= 0 || !worldIn.func_175667_e(pos)
                || !worldIn.func_180495_p(pos).func_177230_c().func_176205_b(worldIn, pos)) {
            return EnumActionResult.FAIL;
        }
        // The real ItemBlock also checks edit rights and entity collisions, and plays the place
        // sound.
        IBlockState state = block.func_180642_a(worldIn, pos, facing, hitX, hitY, hitZ, 0, playerIn);
        worldIn.func_175656_a(pos, state);
        block.func_180633_a(worldIn, pos, state, playerIn, stack);
        // Like the chunk update sent at the end of a tick: clients get the placed tile's data.
        worldIn.func_184138_a(pos, state, state, 3);
        stack.field_77994_a--;
        return EnumActionResult.SUCCESS;
    }
}
