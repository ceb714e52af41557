package talronix.mods.scf.blocks.craftingframe.gui;

import talronix.mods.scf.blocks.craftingframe.TileEntityCraftingFrame;
import talronix.mods.scf.blocks.craftingframe.core.SubFrame;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryCraftResult;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.world.World;

/**
 * The recipe screen of one sub-frame. Container slots 0-8 are the recipe grid, 9 the recipe
 * output, 10-36 the player's main inventory and 37-45 the hotbar. The grid holds one-item copies
 * only: nothing is taken from the player to set a recipe.
 */
public class ContainerCraftingFrame extends Container {
    private final TileEntityCraftingFrame tileEntity;
    private final int subFrameIndex;
    private final InventoryCrafting craftMatrix = new InventoryCrafting(this, 3, 3);
    private final InventoryCraftResult craftResult = new InventoryCraftResult();
    private boolean drawerOpen;

    public ContainerCraftingFrame(InventoryPlayer playerInventory, TileEntityCraftingFrame tileEntity, int subFrameIndex) {
        this.tileEntity = tileEntity;
        this.subFrameIndex = subFrameIndex;

        SubFrame subFrame = tileEntity.getSubFrame(subFrameIndex);
        for (int i = 0; i < 9; i++) {
            craftMatrix.func_70299_a(i, subFrame.getRecipeItem(i));
        }
        craftResult.func_70299_a(0, subFrame.getRecipeOutput());

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                // Grid index is row-major. For example, row 1, column 2 is index 5 at (66, 41).
                this.func_75146_a(new Slot(craftMatrix, j + i * 3, 30 + j * 18, 17 + i * 18 + 6));
            }
        }
        // Container slot 9, to the right of the grid at (124, 41).
        this.func_75146_a(new Slot(craftResult, 0, 124, 35 + 6));

        // The player's slots sit where the incineration frame has them, since both screens share
        // the 176x172 panel.
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) {
                // Player inventory slots 9 to 35 become container slots 10 to 36, in rows at y 90,
                // 108 and 126.
                this.func_75146_a(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18 + 6));
            }
        }
        for (int i = 0; i < 9; i++) {
            // Hotbar inventory slots 0 to 8 become container slots 37 to 45, at y 148.
            this.func_75146_a(new Slot(playerInventory, i, 8 + i * 18, 148));
        }
    }

    @Override
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickTypeIn, EntityPlayer player) {
        // Handled here for any click type and drag type, on both the client and the server.
        if (slotId >= 0 && slotId < 9) {
            // A grid slot takes a one-item copy of the cursor stack, or is cleared by an empty
            // cursor; the cursor keeps what it holds.
            ItemStack held = player.field_71071_by.func_70445_o();
            ItemStack ghost = null;
            if (held != null) {
                ghost = held.func_77946_l();
                // The copy's count is set to 1, whatever the cursor holds.
                ghost.field_77994_a = 1;
            }
            craftMatrix.func_70299_a(slotId, ghost);
            updateRecipe();
            return null;
        }
        // The output only shows what the grid makes, so it cannot be taken.
        if (slotId == 9) {
            return null;
        }
        // Player slots behave as in any container.
        return super.func_184996_a(slotId, dragType, clickTypeIn, player);
    }

    @Nullable
    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        // Shift-clicks move nothing: the grid is set with the cursor alone.
        return null;
    }

    @Override
    public boolean func_75145_c(EntityPlayer playerIn) {
        return tileEntity.isUseableByPlayer(playerIn);
    }

    public void toggleDrawer() {
        drawerOpen = !drawerOpen;
    }

    /**
     * Stores the grid and the output it crafts (null when no recipe matches) in the sub-frame, and
     * sends the frame to the clients.
     */
    private void updateRecipe() {
        World world = tileEntity.func_145831_w();
        // Null when the grid matches no recipe, which leaves the output slot empty.
        ItemStack output = CraftingManager.func_77594_a().func_82787_a(craftMatrix, world);
        craftResult.func_70299_a(0, output);

        SubFrame subFrame = tileEntity.getSubFrame(subFrameIndex);
        for (int i = 0; i < 9; i++) {
            // The grid's current stacks are written back, so the sub-frame always matches what the
            // screen shows.
            subFrame.setRecipeItem(i, craftMatrix.func_70301_a(i));
        }
        subFrame.setRecipeOutput(output);
        tileEntity.setSubFrame(subFrame, subFrameIndex);

        // Marks the tile changed so the new recipe is saved.
        tileEntity.func_70296_d();
        IBlockState state = world.func_180495_p(tileEntity.func_174877_v());
        // The state is reported as changed but is left unchanged; this is what sends the frame to
        // the clients.
        world.func_184138_a(tileEntity.func_174877_v(), state, state, 3);
    }
}
