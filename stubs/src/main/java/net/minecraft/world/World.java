// Stand-in for net.minecraft.world.World (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.google.common.base.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

// Block states and tile entities by position, plus the loaded entities. Sounds are recorded as
// {sound, category, x, y, z, volume, pitch}, particles as {type, x, y, z, dx, dy, dz} and play
// events as {type, pos, data}.
public class World implements IBlockAccess {
    public final boolean field_72995_K;
    /**
     * Seeded with 0, so every run draws the same numbers, while Minecraft's world random is not
     * fixed-seeded.
     */
    public final Random field_73012_v = new Random(0L);
    public final WorldProvider field_73011_w = new WorldProvider();
    public World clientWorld;
    public final List<Entity> field_72996_f = new ArrayList<Entity>();
    public final List<TileEntity> field_147482_g = new ArrayList<TileEntity>();
    public final List<Object[]> sounds = new ArrayList<Object[]>();
    public final List<Object[]> particles = new ArrayList<Object[]>();
    public final List<Object[]> events = new ArrayList<Object[]>();
    private final Map<BlockPos, IBlockState> states = new HashMap<BlockPos, IBlockState>();
    private final Map<BlockPos, TileEntity> tiles = new HashMap<BlockPos, TileEntity>();

    public World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = states.get(pos);
        return state != null ? state : Blocks.field_150350_a.func_176223_P();
    }

    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        return tiles.get(pos);
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        return func_180501_a(pos, state, 3);
    }

    // Flag 1 notifies the neighbours. A tile entity stays while the same block stands there.
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        // Unlike Minecraft, this returns true even when the state is unchanged and runs no break
        // or added callbacks on the blocks. It also ignores flag 2: the state is always mirrored
        // to clientWorld, with no func_184138_a call.
        if (!func_175667_e(pos)) {
            return false;
        }
        Block block = state.func_177230_c();
        if (func_180495_p(pos).func_177230_c() != block) {
            field_147482_g.remove(tiles.remove(pos));
        }
        states.put(pos, state);
        if (block instanceof ITileEntityProvider && !tiles.containsKey(pos)) {
            TileEntity tile = ((ITileEntityProvider) block).func_149915_a(this, block.func_176201_c(state));
            if (tile != null) {
                tile.setWorldAndPos(this, pos);
                tiles.put(pos, tile);
                field_147482_g.add(tile);
            }
        }
        if (!field_72995_K && clientWorld != null) {
            clientWorld.func_180501_a(pos, state, flags);
        }
        if ((flags & 1) != 0) {
            for (EnumFacing facing : EnumFacing.values()) {
                BlockPos other = pos.func_177972_a(facing);
                IBlockState otherState = func_180495_p(other);
                otherState.func_177230_c().func_189540_a(otherState, this, other, block);
            }
        }
        return true;
    }

    public boolean func_175698_g(BlockPos pos) {
        return func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
    }

    public boolean func_175623_d(BlockPos pos) {
        IBlockState state = func_180495_p(pos);
        return state.func_177230_c().isAir(state, this, pos);
    }

    /**
     * Checks only the height. Minecraft also rejects x or z beyond 30,000,000 blocks from the
     * origin.
     */
    public boolean func_175667_e(BlockPos pos) {
        return pos.func_177956_o() >= 0 && pos.func_177956_o() < func_72940_L();
    }

    public int func_72940_L() {
        return 256;
    }

    // On a server world: hands the tile's update packet to the same tile in the client world.
    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
        TileEntity tile = tiles.get(pos);
        if (field_72995_K || clientWorld == null || tile == null) {
            return;
        }
        SPacketUpdateTileEntity packet = tile.func_189518_D_();
        TileEntity clientTile = clientWorld.func_175625_s(pos);
        if (packet != null && clientTile != null) {
            clientTile.onDataPacket(null, packet);
        }
    }

    public boolean func_72838_d(Entity entity) {
        field_72996_f.add(entity);
        return true;
    }

    // Updates every loaded entity once, then drops the dead ones.
    public void tickEntities() {
        for (Entity entity : new ArrayList<Entity>(field_72996_f)) {
            if (!entity.field_70128_L) {
                entity.func_70071_h_();
            }
        }
        field_72996_f.removeIf(e -> e.field_70128_L);
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB aabb, Predicate<? super T> filter) {
        List<T> found = new ArrayList<T>();
        for (Entity entity : field_72996_f) {
            // Tests only the entity's position point. Minecraft tests whether the entity's
            // bounding box intersects the box.
            if (clazz.isInstance(entity) && aabb.contains(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v)
                    && (filter == null || filter.apply((T) entity))) {
                found.add((T) entity);
            }
        }
        return found;
    }

    public void func_184133_a(EntityPlayer player, BlockPos pos, SoundEvent soundIn, SoundCategory category, float volume, float pitch) {
        func_184148_a(player, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, soundIn, category, volume, pitch);
    }

    public void func_184148_a(EntityPlayer player, double x, double y, double z, SoundEvent soundIn, SoundCategory category, float volume, float pitch) {
        sounds.add(new Object[] {soundIn, category, x, y, z, volume, pitch});
    }

    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz, int... params) {
        // The trailing params are not recorded, and func_175682_a drops ignoreRange.
        particles.add(new Object[] {type, x, y, z, dx, dy, dz});
    }

    public void func_175682_a(EnumParticleTypes type, boolean ignoreRange, double x, double y, double z, double dx, double dy, double dz, int... params) {
        func_175688_a(type, x, y, z, dx, dy, dz, params);
    }

    public void func_175718_b(int type, BlockPos pos, int data) {
        events.add(new Object[] {type, pos, data});
    }
}
