/*
 * Keeps one frame's adjustable breeding area and acts on the animals inside it. The area spans
 * size blocks along both horizontal axes and five blocks vertically, and it sits above, below or
 * beside the frame according to the block's PLACEMENT and FACING. size is saved to NBT and carried
 * to clients in the update tag and packet. On the server, resizeArea steps size and broadcasts a
 * particle message, and makeLove offers the held stack to each adult animal in range. The
 * client-only methods draw hearts at the frame or across the whole area.
 */
package talronix.mods.scf.blocks.breedingframe;

import com.google.common.base.Predicate;

import talronix.mods.scf.blocks.core.BlockBaseFrame;
import talronix.mods.scf.network.ThePacketeer;
import talronix.mods.scf.network.messages.MessageSpawnBreedingHeartParticles;
import talronix.mods.scf.network.messages.MessageSpawnResizeHeartParticles;

import java.util.List;
import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class TileEntityBreedingFrame extends TileEntity {
    /**
     * Keeps an entity only when func_70089_S is true, it is an EntityAnimal and func_70631_g_ is
     * false; getAnimals filters its search with this.
     */
    private static final Predicate<Entity> BREEDABLE_ANIMALS = new Predicate<Entity>() {
        @Override
        public boolean apply(@Nullable Entity entity) {
            return entity.func_70089_S() && entity instanceof EntityAnimal && !((EntityAnimal) entity).func_70631_g_();
        }
    };

    private static final String NBT_SIZE_TAG = "aoe_size";
    /**
     * Resizing moves in steps of 2 from this odd default, so the size stays odd: 9, 11, 13, 15
     * going up and 7, 5, 3, 1 going down. An odd size gives the area a middle column with (size -
     * 1) / 2 blocks on each side.
     */
    private static final int DEFAULT_SIZE = 9;
    private static final int MIN_SIZE = 1;
    private static final int MAX_SIZE = 15;
    /**
     * Fixed vertical extent; resizing never changes it, though getMinBB and getMaxBB take it as a
     * parameter.
     */
    private static final int height = 5;


    private int size = DEFAULT_SIZE;


    @Override
    public void func_145839_a(NBTTagCompound data) {
        super.func_145839_a(data);
        // A missing tag falls back to 9; a stored value is used as it is and is not clamped until
        // the next resize.
        this.size = data.func_74764_b(NBT_SIZE_TAG) ? data.func_74762_e(NBT_SIZE_TAG) : DEFAULT_SIZE;
    }


    @Override
    @Nonnull
    public NBTTagCompound func_189515_b(NBTTagCompound data) {
        super.func_189515_b(data);
        data.func_74768_a(NBT_SIZE_TAG, this.size);

        return data;
    }


    @Override
    @Nonnull
    public NBTTagCompound func_189517_E_() {
        NBTTagCompound data = super.func_189517_E_(); // built-in, stores x, y, z
        // size is added to the update tag so that a client receiving this tile gets the current
        // area.
        data.func_74768_a(NBT_SIZE_TAG, this.size);

        return data;
    }


    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        // Reuses the update tag so the packet carries the same fields as the initial tile data.
        NBTTagCompound compound = func_189517_E_();

        return new SPacketUpdateTileEntity(this.field_174879_c, 0, compound);
    }


    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet) {
        // Passes the packet's tag through the normal NBT reader, so the client's size matches the
        // server's.
        func_145839_a(packet.func_148857_g());
    }


    public int getSize() {
        return size;
    }


    public int getHeight() {
        return height;
    }


    void resizeArea(EntityPlayer player, boolean shrinkArea) {
        // Example: growing from 15 gives 17, which is clamped back to 15; shrinking from 1 gives
        // -1, which is clamped to 1.
        this.size += shrinkArea ? -2 : 2;
        this.size = MathHelper.func_76125_a(this.size, MIN_SIZE, MAX_SIZE);

        // Clients within 32 blocks of the frame, in the same dimension, receive the new size and
        // height for the resize particles.
        ThePacketeer.INSTANCE.sendToAllAround(new MessageSpawnResizeHeartParticles(field_174879_c, this.size, height), new NetworkRegistry.TargetPoint(this.field_145850_b.field_73011_w.getDimension(), this.field_174879_c.func_177958_n(), this.field_174879_c.func_177956_o(), this.field_174879_c.func_177952_p(), 32d));

        // The translation receives size, height and size as its three arguments.
        player.func_145747_a(new TextComponentTranslation("tile.super_breeding_frame.resize", this.size, height, this.size));
        // The same state is passed as both the old and the new state, so the block stays as it is;
        // only the tile's size has changed.
        func_70296_d();
        IBlockState state = field_145850_b.func_180495_p(field_174879_c);
        field_145850_b.func_184138_a(field_174879_c, state, state, 3);
    }


    @SideOnly(Side.CLIENT)
    public void spawnBreedingParticles() {
        // Draws seven hearts at random points inside the frame's own block, each drifting at a
        // small Gaussian speed.
        for (int i = 0; i < 7; ++i) {
            Random rand = this.field_145850_b.field_73012_v;
            this.field_145850_b.func_175688_a(EnumParticleTypes.HEART, this.field_174879_c.func_177958_n() + rand.nextFloat(), this.field_174879_c.func_177956_o() + rand.nextFloat(), this.field_174879_c.func_177952_p() + rand.nextFloat(), rand.nextGaussian() * 0.002D, rand.nextGaussian() * 0.002D, rand.nextGaussian() * 0.002D);
        }
    }


    @SideOnly(Side.CLIENT)
    public void spawnResizeParticles(int size, int height) {
        // Spawns one particle at the centre of every block in the box. At size 15 a frame covers
        // 15 x 5 x 15 = 1125 blocks.
        BlockPos minBB = getMinBB(size, height);
        // Both corners are inclusive, so the loops use <=; at size 1 on a FLOOR frame only the
        // five blocks straight below get a heart.
        BlockPos maxBB = getMaxBB(size, height);

        for (int y = minBB.func_177956_o(); y <= maxBB.func_177956_o(); y++) {
            for (int x = minBB.func_177958_n(); x <= maxBB.func_177958_n(); x++) {
                for (int z = minBB.func_177952_p(); z <= maxBB.func_177952_p(); z++) {
                    // The 0.5 offset places each heart at the centre of its block.
                    spawnHeartParticle(x + 0.5F, y + 0.5F, z + 0.5F);
                }
            }
        }
    }


    @SideOnly(Side.CLIENT)
    private void spawnHeartParticle(double posX, double posY, double posZ) {
        Random rand = field_145850_b.field_73012_v;
        double xSpeed = rand.nextGaussian() * 0.002D;
        double ySpeed = rand.nextGaussian() * 0.002D;
        double zSpeed = rand.nextGaussian() * 0.002D;
        field_145850_b.func_175688_a(EnumParticleTypes.HEART, posX, posY, posZ, xSpeed, ySpeed, zSpeed);
    }


    /**
     * A CEILING frame's area starts at y + 1 and runs up. A FLOOR frame's runs down from y - 1. A
     * WALL frame's extends size blocks out on the side given by FACING. Example: size 9 on a FLOOR
     * frame at y 64 spans x and z from pos - 4 to pos + 4, and y from 59 to 63.
     */
    private BlockPos getMinBB(int size, int height) {
        // The block state is read on every call and never cached, so the box follows the current
        // PLACEMENT and FACING.
        IBlockState state = field_145850_b.func_180495_p(field_174879_c);

        switch (state.func_177229_b(BlockBaseFrame.PLACEMENT)) {
            case CEILING:
                return new BlockPos(field_174879_c.func_177958_n() - (size - 1) / 2, field_174879_c.func_177956_o() + 1, field_174879_c.func_177952_p() - (size - 1) / 2);
            case FLOOR:
                return new BlockPos(field_174879_c.func_177958_n() - (size - 1) / 2, field_174879_c.func_177956_o() - height, field_174879_c.func_177952_p() - (size - 1) / 2);
            case WALL:
                switch (state.func_177229_b(BlockBaseFrame.FACING)) {
                    case NORTH:
                        // Example for size 9 facing NORTH: x runs from pos - 4 to pos + 4, y from
                        // pos - 2 to pos + 2, and z from pos - 9 to pos - 1 together with
                        // getMaxBB.
                        return new BlockPos(field_174879_c.func_177958_n() - (size - 1) / 2, field_174879_c.func_177956_o() - (height - 1) / 2, field_174879_c.func_177952_p() - size);
                    case SOUTH:
                        return new BlockPos(field_174879_c.func_177958_n() - (size - 1) / 2, field_174879_c.func_177956_o() - (height - 1) / 2, field_174879_c.func_177952_p() + 1);
                    case EAST:
                        return new BlockPos(field_174879_c.func_177958_n() + 1, field_174879_c.func_177956_o() - (height - 1) / 2, field_174879_c.func_177952_p() - (size - 1) / 2);
                    case WEST:
                        return new BlockPos(field_174879_c.func_177958_n() - size, field_174879_c.func_177956_o() - (height - 1) / 2, field_174879_c.func_177952_p() - (size - 1) / 2);
                }
        }

        // Falls back to BlockPos.field_177992_a when no case matches.
        return BlockPos.field_177992_a;
    }


    /**
     * Returns the opposite inclusive corner to getMinBB using the same cases; CEILING runs up to y
     * + height and FLOOR stops at y - 1.
     */
    private BlockPos getMaxBB(int size, int height) {
        IBlockState state = field_145850_b.func_180495_p(field_174879_c);

        switch (state.func_177229_b(BlockBaseFrame.PLACEMENT)) {
            case CEILING:
                return new BlockPos(field_174879_c.func_177958_n() + (size - 1) / 2, field_174879_c.func_177956_o() + height, field_174879_c.func_177952_p() + (size - 1) / 2);
            case FLOOR:
                return new BlockPos(field_174879_c.func_177958_n() + (size - 1) / 2, field_174879_c.func_177956_o() - 1, field_174879_c.func_177952_p() + (size - 1) / 2);
            case WALL:
                switch (state.func_177229_b(BlockBaseFrame.FACING)) {
                    case NORTH:
                        return new BlockPos(field_174879_c.func_177958_n() + (size - 1) / 2, field_174879_c.func_177956_o() + (height - 1) / 2, field_174879_c.func_177952_p() - 1);
                    case SOUTH:
                        return new BlockPos(field_174879_c.func_177958_n() + (size - 1) / 2, field_174879_c.func_177956_o() + (height - 1) / 2, field_174879_c.func_177952_p() + size);
                    case EAST:
                        return new BlockPos(field_174879_c.func_177958_n() + size, field_174879_c.func_177956_o() + (height - 1) / 2, field_174879_c.func_177952_p() + (size - 1) / 2);
                    case WEST:
                        return new BlockPos(field_174879_c.func_177958_n() - 1, field_174879_c.func_177956_o() + (height - 1) / 2, field_174879_c.func_177952_p() + (size - 1) / 2);
                }
        }

        return BlockPos.field_177992_a;
    }


    void makeLove(EntityPlayer player, EnumHand hand, ItemStack heldItem, boolean all) {
        // The search box is centred on getCenterPos and grown outward instead of being taken from
        // getMinBB and getMaxBB; for odd sizes both cover the same blocks.
        List<EntityAnimal> animals = getAnimals(getCenterPos());
        boolean spawnBreedingHearts = false;

        for (EntityAnimal animal : animals) {
            // Because && stops early, func_184645_a is called only when func_70877_b accepts the
            // stack; any success causes hearts to be sent.
            if (animal.func_70877_b(heldItem) && animal.func_184645_a(player, hand, heldItem)) {
                spawnBreedingHearts = true;

                // When all is false, the first successful animal ends the loop; when all is true,
                // the loop goes on until the stack is null or its field_77994_a is 0 or below.
                if (!all || heldItem == null || heldItem.field_77994_a <= 0) {
                    break;
                }
            }
        }

        if (spawnBreedingHearts) {
            // Sends one particle message per click, however many animals took the stack, to
            // clients within 32 blocks.
            ThePacketeer.INSTANCE.sendToAllAround(new MessageSpawnBreedingHeartParticles(field_174879_c), new NetworkRegistry.TargetPoint(this.field_145850_b.field_73011_w.getDimension(), this.field_174879_c.func_177958_n(), this.field_174879_c.func_177956_o(), this.field_174879_c.func_177952_p(), 32d));
        }
    }


    private BlockPos getCenterPos() {
        IBlockState state = field_145850_b.func_180495_p(field_174879_c);

        switch (state.func_177229_b(BlockBaseFrame.PLACEMENT)) {
            case CEILING:
                // The offset 1 + 2 puts the centre at y + 3, the middle of the five-block column
                // above; FLOOR mirrors this at y - 3.
                return new BlockPos(field_174879_c.func_177958_n(), field_174879_c.func_177956_o() + 1 + 2, field_174879_c.func_177952_p());
            case FLOOR:
                return new BlockPos(field_174879_c.func_177958_n(), field_174879_c.func_177956_o() - 1 - 2, field_174879_c.func_177952_p());
            case WALL:
                switch (state.func_177229_b(BlockBaseFrame.FACING)) {
                    case NORTH:
                        // Wall centres are level with the frame and (size - 1) / 2 + 1 blocks out
                        // from it; size 9 facing NORTH gives z - 5.
                        return new BlockPos(field_174879_c.func_177958_n(), field_174879_c.func_177956_o(), field_174879_c.func_177952_p() - 1 - (size - 1) / 2);
                    case SOUTH:
                        return new BlockPos(field_174879_c.func_177958_n(), field_174879_c.func_177956_o(), field_174879_c.func_177952_p() + 1 + (size - 1) / 2);
                    case EAST:
                        return new BlockPos(field_174879_c.func_177958_n() + 1 + (size - 1) / 2, field_174879_c.func_177956_o(), field_174879_c.func_177952_p());
                    case WEST:
                        return new BlockPos(field_174879_c.func_177958_n() - 1 - (size - 1) / 2, field_174879_c.func_177956_o(), field_174879_c.func_177952_p());
                }
        }

        return BlockPos.field_177992_a;
    }


    private List<EntityAnimal> getAnimals(BlockPos pos) {
        AxisAlignedBB aabb = new AxisAlignedBB(pos);
        // func_72314_b receives (size - 1) / 2, 2 and (size - 1) / 2; at size 9 these are 4, 2 and
        // 4, which match a 9 by 5 by 9 area around the one-block centre box.
        aabb = aabb.func_72314_b((size - 1) / 2, 2, (size - 1) / 2);

        // Only EntityAnimal instances that pass BREEDABLE_ANIMALS are returned.
        return this.field_145850_b.func_175647_a(EntityAnimal.class, aabb, BREEDABLE_ANIMALS);
    }
}
