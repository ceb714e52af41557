// Stand-in for net.minecraft.inventory.Container (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public List<Slot> field_75151_b = new ArrayList<Slot>();
    public int field_75152_c;
    private final List<ItemStack> sentStacks = new ArrayList<ItemStack>();

    protected Slot func_75146_a(Slot slot) {
        slot.slotNumber = field_75151_b.size();
        field_75151_b.add(slot);
        return slot;
    }

    public abstract boolean func_75145_c(EntityPlayer playerIn);

    /**
     * Returns null for every index, unlike Minecraft's base Container, which returns the slot's
     * stack.
     */
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        return null;
    }

    /**
     * Sends the slots that changed since the last call (all of them at the first) to the client
     * player's container of the same window id, as the game's slot packets do; window 0 is the
     * player's own inventory container.
     */
    public void func_75142_b() {
        EntityPlayer client = Minecraft.func_71410_x().field_71439_g;
        Container target = client == null ? null : field_75152_c == 0 ? client.field_71069_bz : client.field_71070_bA;
        for (int i = 0; i < field_75151_b.size(); i++) {
            ItemStack stack = field_75151_b.get(i).func_75211_c();
            if (i < sentStacks.size() && sameStack(sentStacks.get(i), stack)) {
                continue;
            }
            ItemStack copy = stack == null ? null : stack.func_77946_l();
            if (i < sentStacks.size()) {
                sentStacks.set(i, copy);
            } else {
                sentStacks.add(copy);
            }
            if (target != null && target.field_75152_c == field_75152_c) {
                target.field_75151_b.get(i).func_75215_d(copy == null ? null : copy.func_77946_l());
            }
        }
    }

    private static boolean sameStack(ItemStack a, ItemStack b) {
        return a == null ? b == null : b != null && stackable(a, b) && a.field_77994_a == b.field_77994_a;
    }

    /**
     * Empty in this stub; Minecraft's base version calls func_75142_b, so a change to a crafting
     * grid also reaches the client.
     */
    public void func_75130_a(IInventory inventoryIn) {
    }

    private static boolean stackable(ItemStack a, ItemStack b) {
        return ItemStack.func_179545_c(a, b) && ItemStack.func_77970_a(a, b);
    }

    // Moves the stack into slots start..end-1: first onto equal stacks, then into empty slots.
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int k = 0; k < end - start && stack.field_77994_a > 0; k++) {
                Slot slot = field_75151_b.get(reverse ? end - 1 - k : start + k);
                ItemStack there = slot.func_75211_c();
                if (pass == 0 && there != null && stack.func_77976_d() > 1 && stackable(there, stack)) {
                    int n = Math.min(stack.field_77994_a, slot.getItemStackLimit(stack) - there.field_77994_a);
                    if (n > 0) {
                        there.field_77994_a += n;
                        stack.field_77994_a -= n;
                        slot.func_75218_e();
                        moved = true;
                    }
                } else if (pass == 1 && there == null && slot.isItemValid(stack)) {
                    slot.func_75215_d(stack.func_77979_a(slot.getItemStackLimit(stack)));
                    moved = true;
                }
            }
        }
        return moved;
    }

    // PICKUP: pick up, put down, swap or merge with the cursor stack; QUICK_MOVE: transferStackInSlot.
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickTypeIn, EntityPlayer player) {
        // Minecraft drops the cursor stack for slot id -999; this stub returns null for any id
        // outside the slot list.
        if (slotId < 0 || slotId >= field_75151_b.size()) {
            return null;
        }
        Slot slot = field_75151_b.get(slotId);
        if (clickTypeIn == ClickType.QUICK_MOVE) {
            ItemStack result = null;
            ItemStack moved = func_82846_b(player, slotId);
            while (moved != null) {
                result = moved.func_77946_l();
                ItemStack left = slot.func_75211_c();
                moved = left != null && left.func_77973_b() == result.func_77973_b() ? func_82846_b(player, slotId) : null;
            }
            return result;
        }
        // Every other click type does nothing here, while Minecraft's Container also handles swap,
        // clone, throw, drag and collect clicks.
        if (clickTypeIn != ClickType.PICKUP) {
            return null;
        }
        InventoryPlayer inv = player.field_71071_by;
        ItemStack cursor = inv.func_70445_o();
        ItemStack there = slot.func_75211_c();
        ItemStack result = there == null ? null : there.func_77946_l();
        if (there == null) {
            if (cursor != null && slot.isItemValid(cursor)) {
                int n = Math.min(dragType == 0 ? cursor.field_77994_a : 1, slot.getItemStackLimit(cursor));
                slot.func_75215_d(cursor.func_77979_a(n));
            }
        } else if (slot.canTakeStack(player)) {
            if (cursor == null) {
                ItemStack taken = slot.decrStackSize(dragType == 0 ? there.field_77994_a : (there.field_77994_a + 1) / 2);
                inv.func_70437_b(taken);
                slot.func_82870_a(player, taken);
            } else if (slot.isItemValid(cursor)) {
                if (stackable(there, cursor)) {
                    int n = Math.min(dragType == 0 ? cursor.field_77994_a : 1, slot.getItemStackLimit(cursor) - there.field_77994_a);
                    if (n > 0) {
                        cursor.func_77979_a(n);
                        there.field_77994_a += n;
                    }
                } else if (cursor.field_77994_a <= slot.getItemStackLimit(cursor)) {
                    slot.func_75215_d(cursor);
                    inv.func_70437_b(there);
                }
            } else if (stackable(there, cursor) && cursor.field_77994_a + there.field_77994_a <= cursor.func_77976_d()) {
                ItemStack taken = slot.decrStackSize(there.field_77994_a);
                cursor.field_77994_a += taken.field_77994_a;
                slot.func_82870_a(player, cursor);
            }
        }
        if (inv.func_70445_o() != null && inv.func_70445_o().field_77994_a <= 0) {
            inv.func_70437_b(null);
        }
        slot.func_75218_e();
        return result;
    }
}
