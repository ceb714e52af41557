package talronix.mods.scf.blocks.teleportationframe;

import talronix.mods.scf.blocks.core.TileEntityBaseFrame;
import talronix.mods.scf.blocks.teleportationframe.nbt.DestinationMarkerNBTReader;
import talronix.mods.scf.blocks.teleportationframe.nbt.TeleportationFrameNBTReader;
import talronix.mods.scf.blocks.teleportationframe.nbt.TeleportationFrameNBTWriter;
import talronix.mods.scf.config.Config;
import talronix.mods.scf.items.ModItems;
import talronix.mods.scf.util.CommonUtils;
import talronix.mods.scf.util.EnumType;

import javax.annotation.Nonnull;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

/**
 * The TileEntity class for the Teleportation Frames.
 */
public class TileEntityTeleportationFrame extends TileEntityBaseFrame {
    /**
     * One slot per subframe, with a null slot meaning no destination. There is one slot until
     * initFrame or an NBT read resizes the array.
     */
    private ItemStack[] destinations = new ItemStack[1];

    @Override
    public void initFrame(EnumType type) {
        super.initFrame(type);
        // The array length is the type index plus one; for example, index 3 gives 4 slots. Any
        // destinations held before are discarded.
        this.destinations = new ItemStack[type.getIndex() + 1];
    }

    @Override
    public void func_145839_a(NBTTagCompound data) {
        super.func_145839_a(data);
        // The base state is read first, then the destinations.
        TeleportationFrameNBTReader.readFromNBT(this, data);
    }

    @Override
    @Nonnull
    public NBTTagCompound func_189515_b(NBTTagCompound data) {
        super.func_189515_b(data);
        TeleportationFrameNBTWriter.writeToNBT(type, this.destinations, data);
        return data;
    }

    @Override
    @Nonnull
    public NBTTagCompound func_189517_E_() {
        // The update tag carries the destinations so clients receive them too.
        NBTTagCompound compound = super.func_189517_E_();
        TeleportationFrameNBTWriter.writeToNBT(type, this.destinations, compound);
        return compound;
    }

    /**
     * Gets all the destinations.
     * @return All the destinations.
     */
    public ItemStack[] getDestinations() {
        // Returns the live array, not a copy, so writes to it change the frame directly.
        return this.destinations;
    }

    /**
     * Gets a destination.
     * @param subframeIndex The subframe index for the destination.
     * @return The destination.
     */
    public ItemStack getDestination(int subframeIndex) {
        // The index must be below the array length, or an ArrayIndexOutOfBoundsException is
        // thrown.
        return this.destinations[subframeIndex];
    }

    /**
     * Sets the given ItemStack as the destination at the given subframe, then sends a block update.
     * This method decreases the stack size.
     * @param stack         The ItemStack containing the destination.
     * @param subFrameIndex The subframe index.
     * @return              True if the destination was successfully set, false otherwise (if the ItemStack isn't a Destination Marker or if there is already a destination set).
     */
    public boolean setDestinationAndUpdate(ItemStack stack, int subFrameIndex) {
        // Only an empty slot can be filled, and only with a destination marker.
        if (stack != null && stack.func_77973_b() == ModItems.destinationMarkerItem && this.destinations[subFrameIndex] == null) {
            // Decrease the stack size and place the item in the frame
            this.destinations[subFrameIndex] = stack.func_77979_a(1);
            func_70296_d();

            // Notify the world of the block update
            IBlockState state = field_145850_b.func_180495_p(field_174879_c);
            field_145850_b.func_184138_a(field_174879_c, state, state, 3);

            return true;
        }

        return false;
    }

    /**
     * Sets the given ItemStack as the destination at the given subframe.
     * @param stack         The ItemStack containing the destination.
     * @param subFrameIndex The subframe index.
     */
    public void setDestination(ItemStack stack, int subFrameIndex) {
        this.destinations[subFrameIndex] = stack;
    }

    /**
     * Removes the destination contained at the given subframe.
     * @param subFrameIndex The subframe index.
     */
    public void removeDestination(int subFrameIndex) {
        // The item is ejected before the slot is cleared, so it is not lost.
        CommonUtils.ejectItem(field_145850_b, field_174879_c, subFrameIndex, destinations[subFrameIndex]);
        destinations[subFrameIndex] = null;
        func_70296_d();

        // Notify the world of the block update
        IBlockState state = field_145850_b.func_180495_p(field_174879_c);
        field_145850_b.func_184138_a(field_174879_c, state, state, 3);
    }

    /**
     * Teleports the given EntityPlayer to the destination set at the given subframe index.
     * If the destination marker isn't set, the player will be teleported randomly and an error message will be sent.
     * If the destination is out of range, the player will be teleported randomly and an error message will be sent.
     * @param player        The EntityPlayer to teleport.
     * @param subFrameIndex The subframe index.
     */
    public void teleportPlayer(World world, EntityPlayer player, int subFrameIndex) {
        // Dismount if player is riding entity
        player.func_184210_p();

        ItemStack destination = destinations[subFrameIndex];

        if (destination != null && DestinationMarkerNBTReader.hasDestinationSet(destination)) {
            Vec3d destPos = DestinationMarkerNBTReader.getDestinationPosition(destination);
            float destYaw = DestinationMarkerNBTReader.getDestinationYaw(destination);

            // Range is measured from the frame's block position, not from the player's position.
            if (!isDestinationWithinRange(new Vec3d(field_174879_c), destPos)) {
                teleportPlayerRandomly(world, player);
                player.func_146105_b(new TextComponentTranslation("tile.super_teleportation_frame.error.out_of_range"));
                return;
            }

            // The departure position is captured before the move, so the first sound plays where
            // the player stood.
            double soundX = player.field_70165_t;
            double soundY = player.field_70163_u;
            double soundZ = player.field_70161_v;

            // Set the player's position and plays some sound effects
            player.field_70177_z = destYaw;
            player.func_70634_a(destPos.field_72450_a, destPos.field_72448_b, destPos.field_72449_c);

            world.func_184148_a(null, soundX, soundY, soundZ, SoundEvents.field_187544_ad, SoundCategory.PLAYERS, 1.0F, 1.0F);
            world.func_184148_a(null, destPos.field_72450_a, destPos.field_72448_b, destPos.field_72449_c, SoundEvents.field_187544_ad, SoundCategory.PLAYERS, 1.0F, 1.0F);
        }
        else {
            teleportPlayerRandomly(world, player);
            player.func_146105_b(new TextComponentTranslation("tile.super_teleportation_frame.error.destination_not_set"));
        }
    }

    /**
     * The entity will try to teleport to a random coordinate up to 16 times.
     * If all the 16 tries fail, the entity won't be teleported whatsoever.
     * @param world  The world the entity is in.
     * @param player The entity to teleport.
     */
    private void teleportPlayerRandomly(World world, EntityPlayer player) {
        double startX = player.field_70165_t;
        double startY = player.field_70163_u;
        double startZ = player.field_70161_v;

        // A failed attempt does not move the player, so every attempt is centred on the starting
        // position. The loop stops at the first success.
        for (int i = 0; i < 16; i++) {
            // X and Z offsets lie in [-8, 8). The Y offset is an integer in [-8, 7], clamped to
            // the world height. For example, from y = 3 the range -5..10 becomes 0..10.
            double destX = player.field_70165_t + (player.func_70681_au().nextDouble() - 0.5D) * 16.0D;
            double destY = MathHelper.func_151237_a(player.field_70163_u + (player.func_70681_au().nextInt(16) - 8), 0, world.func_72940_L() - 1);
            double destZ = player.field_70161_v + (player.func_70681_au().nextDouble() - 0.5D) * 16.0D;

            if (player.func_184595_k(destX, destY, destZ)) {
                world.func_184148_a(null, startX, startY, startZ, SoundEvents.field_187544_ad, SoundCategory.PLAYERS, 1.0F, 1.0F);
                player.func_184185_a(SoundEvents.field_187544_ad, 1.0F, 1.0F);
                break;
            }
        }
    }

    /**
     * Checks whether the destination is within the configured range.
     * This method will always return true if the config option is set to zero or less.
     * @param source The source position.
     * @param dest   The destination position.
     * @return       True if the destination is within range, false otherwise.
     */
    private static boolean isDestinationWithinRange(Vec3d source, Vec3d dest) {
        boolean isOutOfRange = false;

        // Do the check if the max distance is set to a positive number
        if (Config.teleportationFrameMaxDistance > 0) {
            // The test is per axis, a box rather than a sphere. With a limit of 100, dx = 80 and
            // dz = 80 passes, even though the straight-line distance is about 113.
            isOutOfRange = MathHelper.func_76135_e((float) (source.field_72450_a - dest.field_72450_a)) > Config.teleportationFrameMaxDistance;
            // When the ignore-Y option is set, the vertical distance is never checked.
            isOutOfRange |= !Config.teleportationFrameIgnoreYAxis && MathHelper.func_76135_e((float) (source.field_72448_b - dest.field_72448_b)) > Config.teleportationFrameMaxDistance;
            isOutOfRange |= MathHelper.func_76135_e((float) (source.field_72449_c - dest.field_72449_c)) > Config.teleportationFrameMaxDistance;
        }

        return !isOutOfRange;
    }

    /**
     * Helper method to check whether any destinations are set.
     * @return True if any destinations are set, false otherwise.
     */
    boolean areAnyDestinationsSet() {
        // Returns true if at least one slot is non-null, and false for an empty array.
        boolean ret = false;

        for (ItemStack s : this.destinations) {
            ret |= s != null;
        }

        return ret;
    }
}
