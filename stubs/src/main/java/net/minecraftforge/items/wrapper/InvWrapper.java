// Stand-in for net.minecraftforge.items.wrapper.InvWrapper (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraftforge.items.wrapper;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;

/** An IItemHandler over the slots of an IInventory. */
public class InvWrapper implements IItemHandler {
    private final IInventory inv;

    public InvWrapper(IInventory inv) {
        this.inv = inv;
    }

    @Override
    public int getSlots() {
        return inv.func_70302_i_();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return inv.func_70301_a(slot);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack == null || stack.field_77994_a <= 0) {
            return null;
        }
        ItemStack existing = inv.func_70301_a(slot);
        int room = Math.min(stack.func_77976_d(), inv.func_70297_j_());
        if (existing != null) {
            if (!ItemHandlerHelper.canItemStacksStack(stack, existing)) {
                return stack;
            }
            room -= existing.field_77994_a;
        }
        if (room <= 0 || !inv.func_94041_b(slot, stack)) {
            return stack;
        }
        int moved = Math.min(room, stack.field_77994_a);
        if (!simulate) {
            int had = existing == null ? 0 : existing.field_77994_a;
            inv.func_70299_a(slot, ItemHandlerHelper.copyStackWithSize(stack, had + moved));
            inv.func_70296_d();
        }
        return ItemHandlerHelper.copyStackWithSize(stack, stack.field_77994_a - moved);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = inv.func_70301_a(slot);
        if (amount <= 0 || existing == null || existing.field_77994_a <= 0) {
            return null;
        }
        int n = Math.min(amount, existing.field_77994_a);
        if (simulate) {
            return ItemHandlerHelper.copyStackWithSize(existing, n);
        }
        ItemStack out = inv.func_70298_a(slot, n);
        inv.func_70296_d();
        return out;
    }
}
