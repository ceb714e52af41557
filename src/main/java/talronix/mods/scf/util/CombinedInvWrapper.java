/*
 * Routes a flat slot index to one wrapped handler by subtracting each handler's slot count in turn
 * until the index fits. Every call reads the counts afresh, so the handlers' current sizes always
 * decide. An index past the last handler reaches no handler: the getters return null and
 * insertItem hands the stack back unchanged.
 */
package talronix.mods.scf.util;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

/**
 * One item handler over several: the slots of the first handler come first, then those of the
 * next, and so on.
 */
public class CombinedInvWrapper implements IItemHandler {

    private final IItemHandler[] handlers;

    public CombinedInvWrapper(IItemHandler... handlers) {
        this.handlers = handlers;
    }

    @Override
    public int getSlots() {
        int slots = 0;
        for (IItemHandler handler : handlers) {
            slots += handler.getSlots();
        }
        return slots;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        // With handlers of 9 and 27 slots, slot 12 fails 12 < 9, becomes 12 - 9 = 3, and so is
        // slot 3 of the second handler.
        for (IItemHandler handler : handlers) {
            if (slot < handler.getSlots()) {
                return handler.getStackInSlot(slot);
            }
            slot -= handler.getSlots();
        }
        return null;
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        for (IItemHandler handler : handlers) {
            if (slot < handler.getSlots()) {
                return handler.insertItem(slot, stack, simulate);
            }
            slot -= handler.getSlots();
        }
        return stack;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        for (IItemHandler handler : handlers) {
            if (slot < handler.getSlots()) {
                return handler.extractItem(slot, amount, simulate);
            }
            slot -= handler.getSlots();
        }
        return null;
    }
}
