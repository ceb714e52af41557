package talronix.mods.scf.blocks.itemframe.nbt;

/**
 * Single source of truth for the different components of the Item Frame NBT data.
 */
public class NBTConst
{

    /**
     * Stored as a byte. Readers skip any data whose version is below 1.
     */
    public static final byte CURRENT_VERSION = 1;
    public static final String NBT_ROOT_TAG = "itemFrame";
    public static final String NBT_VERSION_TAG = "version";
    public static final String NBT_TYPE_TAG = "type";
    public static final String NBT_FILTERS_TAG = "filters";
    public static final String NBT_FILTER_INDEX_TAG = "index";
    public static final String NBT_FILTER_ITEM_TAG = "item";
    /**
     * NBT compound tag id, used as the element type of every list in this layout.
     */
    final static int NBT_TAGCOMPOUND_TYPE = 10;
}
