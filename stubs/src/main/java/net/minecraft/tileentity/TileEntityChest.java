// Stand-in for net.minecraft.tileentity.TileEntityChest (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.tileentity;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

// A 27-slot chest whose slots are offered to item handlers on every side.
public class TileEntityChest extends TileEntity implements IInventory {
    private final InventoryBasic slots = new InventoryBasic("container.chest", 27);

    @Override
    public int func_70302_i_() {
        return slots.func_70302_i_();
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return slots.func_70301_a(index);
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        return slots.func_70298_a(index, count);
    }

    @Override
    public ItemStack func_70304_b(int index) {
        return slots.func_70304_b(index);
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        slots.func_70299_a(index, stack);
    }

    @Override
    public String func_70005_c_() {
        return slots.func_70005_c_();
    }

    @Override
    public boolean func_145818_k_() {
        // Always false here, as names are not kept; the host chest reports a name set on it.
        return false;
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new TextComponentTranslation("container.chest");
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        func_174888_l();
        NBTTagList items = compound.func_150295_c("Items", 10);
        for (int i = 0; i < items.func_74745_c(); i++) {
            NBTTagCompound item = items.func_150305_b(i);
            int slot = item.func_74771_c("Slot") & 255;
            if (slot < func_70302_i_()) {
                func_70299_a(slot, ItemStack.func_77949_a(item));
            }
        }
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        NBTTagList items = new NBTTagList();
        for (int i = 0; i < func_70302_i_(); i++) {
            if (func_70301_a(i) != null) {
                NBTTagCompound item = new NBTTagCompound();
                item.func_74774_a("Slot", (byte) i);
                items.func_74742_a(func_70301_a(i).func_77955_b(item));
            }
        }
        compound.func_74782_a("Items", items);
        return compound;
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY || super.hasCapability(capability, facing);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            // Wraps only this chest, anew on each call; the host hands out a double-chest handler
            // when a neighbouring chest joins this one.
            return (T) new InvWrapper(this);
        }
        return super.getCapability(capability, facing);
    }
}
