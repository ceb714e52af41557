/*
 * Holds the tag keys and the format version shared by the frame and destination marker readers and
 * writers, so both sides of each format agree on names.
 */
package talronix.mods.scf.blocks.teleportationframe.nbt;

public class NBTConst
{
    /**
     * TeleportationFrameNBTWriter writes this, and the reader ignores any stored frame data whose
     * version is lower.
     */
    public static final byte CURRENT_VERSION = 1;

    //Frame
    public static final String NBT_ROOT_TAG = "tpFrame";

    public static final String NBT_VERSION_TAG = "version";
    public static final String NBT_TYPE_TAG = "type";

    /**
     * Written as a byte by TeleportationFrameNBTWriter, so a slot index must fit in a byte.
     */
    public static final String NBT_DEST_INDEX_TAG = "index";

    public static final String NBT_DESTINATIONS_TAG = "destinations";
    public static final String NBT_DESTINATION_TAG = "destination";

    //Destination markers
    public static final String NBT_DEST_TAG = "dest";

    public static final String NBT_DEST_X_TAG = "x";
    public static final String NBT_DEST_Y_TAG = "y";
    public static final String NBT_DEST_Z_TAG = "z";
    public static final String NBT_DEST_YAW_TAG = "yaw";
    public static final String NBT_DEST_DIM_TAG = "dim";
    public static final String NBT_DEST_DIM_NAME_TAG = "dimName";

    //Data Types
    static final int NBT_TAGCOMPOUND_TYPE = 10;
}
