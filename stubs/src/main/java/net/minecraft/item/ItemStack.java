// Stand-in for net.minecraft.item.ItemStack (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
    public int field_77994_a;
    private final Item item;
    private int itemDamage;
    private NBTTagCompound stackTagCompound;

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int amount) {
        this(block, amount, 0);
    }

    public ItemStack(Block block, int amount, int meta) {
        this(Item.func_150898_a(block), amount, meta);
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int amount) {
        this(item, amount, 0);
    }

    /**
     * Keeps a negative meta as given, unlike Minecraft's ItemStack, which raises it to 0.
     */
    public ItemStack(Item item, int amount, int meta) {
        this.item = item;
        this.field_77994_a = amount;
        this.itemDamage = meta;
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_77960_j() {
        return itemDamage;
    }

    public int func_77976_d() {
        return item.getItemStackLimit();
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, field_77994_a, itemDamage);
        copy.stackTagCompound = stackTagCompound == null ? null : stackTagCompound.copy();
        return copy;
    }

    public ItemStack func_77979_a(int amount) {
        ItemStack split = func_77946_l();
        split.field_77994_a = Math.min(amount, field_77994_a);
        field_77994_a -= split.field_77994_a;
        return split;
    }

    public boolean func_77942_o() {
        return stackTagCompound != null;
    }

    public NBTTagCompound func_77978_p() {
        return stackTagCompound;
    }

    public void func_77982_d(NBTTagCompound tag) {
        this.stackTagCompound = tag;
    }

    public boolean func_82837_s() {
        return stackTagCompound != null && stackTagCompound.getCompoundTag("display").func_74764_b("Name");
    }

    public String func_82833_r() {
        if (func_82837_s()) {
            return stackTagCompound.getCompoundTag("display").getString("Name");
        }
        return item.getItemStackDisplayName(this);
    }

    public NBTTagCompound func_77955_b(NBTTagCompound compound) {
        compound.func_74778_a("id", String.valueOf(item.getRegistryName()));
        compound.func_74774_a("Count", (byte) field_77994_a);
        compound.setShort("Damage", (short) itemDamage);
        if (stackTagCompound != null) {
            compound.func_74782_a("tag", stackTagCompound.copy());
        }
        return compound;
    }

    // Null when the id names no registered item.
    public static ItemStack func_77949_a(NBTTagCompound compound) {
        Item item = Item.REGISTRY.get(compound.getString("id"));
        if (item == null) {
            return null;
        }
        ItemStack stack = new ItemStack(item, compound.func_74771_c("Count"), Math.max(0, compound.getShort("Damage")));
        if (compound.func_74764_b("tag")) {
            stack.stackTagCompound = compound.getCompoundTag("tag").copy();
        }
        return stack;
    }

    public static boolean func_179545_c(ItemStack a, ItemStack b) {
        if (a == b) {
            return true;
        }
        return a != null && b != null && a.item == b.item && a.itemDamage == b.itemDamage;
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a == null && b == null) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        return a.stackTagCompound == null ? b.stackTagCompound == null : a.stackTagCompound.equals(b.stackTagCompound);
    }

    @Override
    public String toString() {
        return field_77994_a + "x" + (item == null ? "null" : item.getRegistryName()) + "@" + itemDamage
                + (stackTagCompound == null ? "" : stackTagCompound.toString());
    }
}
