// Stand-in for net.minecraft.entity.player.EntityPlayer (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.internal.FMLNetworkHandler;

public class EntityPlayer extends EntityLivingBase {
    public final String name;
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public Container field_71069_bz;
    public Container field_71070_bA;
    public int field_71068_ca;
    public float field_71106_cc;
    public int field_71067_cb;
    public ItemStack offHand;
    public final List<ITextComponent> chat = new ArrayList<ITextComponent>();

    public EntityPlayer(World worldIn, String name) {
        super(worldIn);
        this.name = name;
        // The player's own container: one slot per main inventory slot.
        this.field_71069_bz = new Container() {
            {
                // Main slots only; Minecraft's player container also has crafting and armour
                // slots.
                for (int i = 0; i < field_71071_by.func_70302_i_(); i++) {
                    func_75146_a(new Slot(field_71071_by, i, 0, 0));
                }
            }

            @Override
            public boolean func_75145_c(EntityPlayer playerIn) {
                return true;
            }
        };
        this.field_71070_bA = field_71069_bz;
    }

    @Override
    public float getEyeHeight() {
        // Fixed here; Minecraft lowers it while sneaking or asleep.
        return 1.62F;
    }

    // XP needed to go from the current level to the next.
    public int func_71050_bK() {
        int l = field_71068_ca;
        return l >= 30 ? 112 + (l - 30) * 9 : l >= 15 ? 37 + (l - 15) * 5 : 7 + l * 2;
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        chat.add(component);
    }

    public void func_146105_b(ITextComponent component) {
        chat.add(component);
    }

    @Override
    public ItemStack func_184614_ca() {
        return field_71071_by.func_70448_g();
    }

    @Override
    public void func_184201_a(EntityEquipmentSlot slotIn, ItemStack stack) {
        if (slotIn == EntityEquipmentSlot.MAINHAND) {
            field_71071_by.field_70462_a[field_71071_by.field_70461_c] = stack;
        } else {
            // Every other slot, armour included, lands here; Minecraft keeps armour apart from the
            // off hand.
            offHand = stack;
        }
    }

    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        FMLNetworkHandler.openGui(this, mod, modGuiId, world, x, y, z);
    }
}
