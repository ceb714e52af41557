// Stand-in for net.minecraft.entity.Entity (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.entity;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class Entity {
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A;
    public int field_71093_bK;
    public boolean field_70128_L;
    protected final Random rand;
    private boolean sneaking;

    public Entity(World worldIn) {
        this.field_70170_p = worldIn;
        // Seeded from the world's random, so runs repeat; Minecraft gives each entity an unseeded
        // Random.
        this.rand = new Random(worldIn == null ? 0L : worldIn.field_73012_v.nextLong());
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    public void func_70634_a(double x, double y, double z) {
        func_70107_b(x, y, z);
    }

    /**
     * Empty here; Minecraft's tick runs the base entity update.
     */
    public void func_70071_h_() {
    }

    public float getEyeHeight() {
        // Always 0 here; Minecraft returns 0.85 of the entity's height.
        return 0.0F;
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public void func_70095_a(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean func_70089_S() {
        return !field_70128_L;
    }

    public void func_70106_y() {
        field_70128_L = true;
    }

    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_174831_c(BlockPos pos) {
        return func_70092_e(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    public Vec3d func_174791_d() {
        return new Vec3d(field_70165_t, field_70163_u, field_70161_v);
    }

    // Yaw 0 looks south; each quarter turn moves to the next horizontal facing.
    public EnumFacing func_174811_aO() {
        return EnumFacing.func_176731_b((int) Math.floor(field_70177_z * 4.0F / 360.0F + 0.5D) & 3);
    }

    public Random func_70681_au() {
        return rand;
    }

    public void func_184210_p() {
    }

    public void func_184185_a(SoundEvent soundIn, float volume, float pitch) {
        SoundCategory category = this instanceof EntityPlayer ? SoundCategory.PLAYERS : SoundCategory.NEUTRAL;
        field_70170_p.func_184148_a(null, field_70165_t, field_70163_u, field_70161_v, soundIn, category, volume, pitch);
    }

    public void func_145747_a(ITextComponent component) {
    }

    public void func_184201_a(EntityEquipmentSlot slotIn, ItemStack stack) {
    }
}
