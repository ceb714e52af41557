/*
 * Slot layout and shift-click handling for the incineration frame screen. Slots are added in a
 * fixed order that the transfer code depends on: nine frame slots (indices 0–8), the 27 player
 * main-inventory slots (9–35), then the nine hotbar slots (36–44). A shift-clicked player stack
 * moves whole into the container slot named by the frame inventory's field 0, and that field is
 * then advanced.
 */
package talronix.mods.scf.blocks.incinerationframe.gui;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerIncinerationFrame extends Container {
    private final IInventory frameInventory;

    public ContainerIncinerationFrame(InventoryPlayer playerInventory, IInventory frameInv) {
        this.frameInventory = frameInv;

        for(int i=0; i<3; i++) {
            for(int j=0; j<3; j++) {
                // Frame slot j + i*3 sits 18 pixels per cell from (62, 23). For example, i=1 and
                // j=2 give slot 5 at (98, 41).
                this.func_75146_a(new Slot(this.frameInventory, j + i * 3, 62 + j * 18, 17 + i * 18 + 6));
            }
        }
        for (int i=0; i<3; i++) {
            for (int j=0; j<9; j++) {
                // The +9 skips inventory indices 0–8, which are the hotbar slots added in the next
                // loop.
                this.func_75146_a(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18 + 6));
            }
        }

        for (int i=0; i<9; i++) {
            this.func_75146_a(new Slot(playerInventory, i, 8 + i * 18, 148));
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer playerIn) {
        return this.frameInventory.func_70300_a(playerIn);
    }

    @Nullable
    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        ItemStack stack = null;
        Slot slot = this.field_75151_b.get(index);

        if (slot != null && slot.func_75216_d()) {
            ItemStack slotStack = slot.func_75211_c();
            stack = slotStack.func_77946_l();

            if (index < 9) {
                // The range 9 to 45 (end exclusive) covers every player slot, and true fills from
                // the end.
                if (!this.func_75135_a(slotStack, 9, 45, true)) {
                    return null;
                }
                slot.func_75220_a(slotStack, stack);

            } else {
                // With field 0 at 3, the stack lands in container slot 3 and field 0 becomes 4.
                // The stack moves unsplit, so its size still matches the copy and the size check
                // below returns null.
                int bufferSlotIndex = this.frameInventory.func_174887_a_(0);
                this.frameInventory.func_174885_b(0, bufferSlotIndex+1);

                Slot bufferSlot = this.field_75151_b.get(bufferSlotIndex);
                bufferSlot.func_75215_d(slotStack);
                slot.func_75215_d(null);
            }

            if (slotStack.field_77994_a == 0) {
                slot.func_75215_d(null);
            } else {
                slot.func_75218_e();
            }

            if (slotStack.field_77994_a == stack.field_77994_a) {
                return null;
            }

            slot.func_82870_a(playerIn, slotStack);
        }

        return stack;
    }
}
