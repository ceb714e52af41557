/*
 * Tile entity holding a nine-slot buffer of stacks with a write index that wraps, so each stack
 * stays until nine later placements cycle back to its slot. The block takes indices from
 * getNextBufferSlot and fills them through the slot setter. Sided access exposes no slots and
 * refuses insertion, extraction and validity checks. The buffer and index are saved as an Items
 * list and a BufferSlot integer. The index is also the single GUI field, and spawnParticles
 * renders flame and smoke on the client.
 */
package talronix.mods.scf.blocks.incinerationframe;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class TileEntityIncinerationFrame extends TileEntity implements ISidedInventory {
   private static final int[] SLOTS_NONE = new int[0];

    /**
     * Fixed at nine slots; null means empty.
     */
    private ItemStack[] deletedStacksBuffer = new ItemStack[9];
    /**
     * Index that the next stored stack will use, advanced by getNextBufferSlot.
     */
    private int nextBufferSlot = 0;
    
    @Override
    public void func_145839_a(NBTTagCompound compound){
        super.func_145839_a(compound);

        NBTTagList nbttaglist = compound.func_150295_c("Items", 10);
        // The array is rebuilt at the current slot count, so slots absent from the list end up
        // empty.
        deletedStacksBuffer = new ItemStack[this.func_70302_i_()];

        for(int i = 0; i < nbttaglist.func_74745_c(); ++i)
        {
            NBTTagCompound nbttagcompound = nbttaglist.func_150305_b(i);
            int slot = nbttagcompound.func_74771_c("Slot");

            // Slot numbers are read as bytes; entries outside the buffer are dropped.
            if(slot >= 0 && slot < deletedStacksBuffer.length)
            {
                deletedStacksBuffer[slot] = ItemStack.func_77949_a(nbttagcompound);
            }
        }
        
        // A missing BufferSlot key reads as 0.
        nextBufferSlot = compound.func_74762_e("BufferSlot");
    }
    
    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound){
        super.func_189515_b(compound);

        compound.func_74768_a("BufferSlot", nextBufferSlot);
        NBTTagList nbttaglist = new NBTTagList();

        for(int i = 0; i < deletedStacksBuffer.length; ++i)
        {
            // Only filled slots are written, each tagged with its index as a byte.
            if(deletedStacksBuffer[i] != null)
            {
                NBTTagCompound nbttagcompound = new NBTTagCompound();
                nbttagcompound.func_74774_a("Slot", (byte)i);
                deletedStacksBuffer[i].func_77955_b(nbttagcompound);
                nbttaglist.func_74742_a(nbttagcompound);
            }
        }

        compound.func_74782_a("Items", nbttaglist);
        
        return compound;
    }
    
    int getNextBufferSlot(){
    	// Returns the current index and advances it modulo the length: at 8 it returns 8, and the
    	// next call gets 0.
    	int slot = nextBufferSlot;
    	
    	// Loop back to 0 if we have reached the highest available slot
    	nextBufferSlot = (nextBufferSlot + 1) % deletedStacksBuffer.length;
    	
    	return slot;
    }

    @Override
    public int[] func_180463_a(EnumFacing side){
        // No face exposes any slot, and the two checks below refuse insertion and extraction.
        return SLOTS_NONE;
    }

    @Override
    public boolean func_180462_a(int index, ItemStack itemStackIn, EnumFacing direction){
        return false;
    }

    @Override
    public boolean func_180461_b(int index, ItemStack stack, EnumFacing direction){
        return false;
    }

    @Override
    public int func_70302_i_(){
        return deletedStacksBuffer.length;
    }

    @Override
    public @Nullable ItemStack func_70301_a(int index){
        return deletedStacksBuffer[index];
    }

    @Override
    public @Nullable ItemStack func_70298_a(int index, int count) {
        // ItemStackHelper splits up to count items off the slot.
        return ItemStackHelper.func_188382_a(deletedStacksBuffer, index, count);
    }

    @Override
    public @Nullable ItemStack func_70304_b(int index) {
        // Removes and returns the slot's whole stack.
        return ItemStackHelper.func_188383_a(deletedStacksBuffer, index);
    }

    @Override
    public void func_70299_a(int index, @Nullable ItemStack stack){
        // Stores the given stack directly; null empties the slot.
        deletedStacksBuffer[index] = stack;
    }

    @Override
    public int func_70297_j_(){
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player){
        // Usable only while this tile is still at its position and the player is within 8 blocks,
        // since the squared distance limit is 64.
        return this.field_145850_b.func_175625_s(this.field_174879_c) == this && player.func_70092_e(this.field_174879_c.func_177958_n() + 0.5D, this.field_174879_c.func_177956_o() + 0.5D, this.field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
    }

    @Override
    public void func_174889_b(EntityPlayer player){
        
    }

    @Override
    public void func_174886_c(EntityPlayer player){
        
    }

    @Override
    public boolean func_94041_b(int index, ItemStack stack){
        return false;
    }

    @Override
    public int func_174887_a_(int id) {
        // Every field id returns the buffer index, the one field counted below.
        return nextBufferSlot;
    }

    @Override
    public void func_174885_b(int id, int value) {
    	// Incoming values are reduced modulo the length, so 11 becomes 2.
    	nextBufferSlot = value % deletedStacksBuffer.length;
    }
    
    @Override
    public int func_174890_g() {
        return 1;
    }

    @Override
    public void func_174888_l() {
        // Empties every slot and leaves the write index as it was.
        for (int i = 0; i < deletedStacksBuffer.length; i++)
        {
            deletedStacksBuffer[i] = null;
        }
    }

    @Override
    public String func_70005_c_(){
        return "tile.super_incineration_frame.name";
    }
    
    @Override
    public boolean func_145818_k_(){
        return false;
    }

    @Override
    public ITextComponent func_145748_c_(){
        return new TextComponentTranslation("tile.super_incineration_frame.name");
    }
    
    @SideOnly(Side.CLIENT)
    public void spawnParticles(float hitX, float hitY, float hitZ){
    	// Seven rounds each add one flame and one smoke particle at the hit point, offset up to
    	// 0.1 per axis, with Gaussian velocity of standard deviation 0.002.
    	for(int i = 0; i < 7; i++){
    		Random rand = this.field_145850_b.field_73012_v;
    		double particleX = field_174879_c.func_177958_n() + hitX + (rand.nextFloat() * 0.1);
    		double particleY = field_174879_c.func_177956_o() + hitY + (rand.nextFloat() * 0.1);
    		double particleZ = field_174879_c.func_177952_p() + hitZ + (rand.nextFloat() * 0.1);
    		this.field_145850_b.func_175682_a(EnumParticleTypes.FLAME, true, particleX, particleY, particleZ, rand.nextGaussian() * 2.0E-3D, rand.nextGaussian() * 2.0E-3D, rand.nextGaussian() * 2.0E-3D);
    		this.field_145850_b.func_175682_a(EnumParticleTypes.SMOKE_NORMAL, true, particleX, particleY, particleZ, rand.nextGaussian() * 2.0E-3D, rand.nextGaussian() * 2.0E-3D, rand.nextGaussian() * 2.0E-3D);
    	}
    }
}
