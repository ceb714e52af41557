/*
 * Holds one filter stack per sub-frame of a frame block and moves items between a connected
 * inventory, the player and the world according to those filters. initFrame sizes the filter array
 * from the frame type, so sub-frame indexes run from 0 to the type's index. Saving and the update
 * tag both hand the type and filters to ItemFrameNBTWriter, and loading goes through
 * ItemFrameNBTReader. The two insert methods first adopt the held stack as filter of an empty
 * sub-frame and then move only matching stacks, while the two extract methods pull matching items
 * out and eject them. The nested Action enum maps six actions to indexes and lowercase names.
 */
package talronix.mods.scf.blocks.itemframe;

import com.google.common.collect.Maps;

import talronix.mods.scf.blocks.core.TileEntityBaseFrame;
import talronix.mods.scf.blocks.itemframe.nbt.ItemFrameNBTReader;
import talronix.mods.scf.blocks.itemframe.nbt.ItemFrameNBTWriter;
import talronix.mods.scf.util.CommonUtils;
import talronix.mods.scf.util.EnumType;

import java.util.Map;

import javax.annotation.Nonnull;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;

public class TileEntityItemFrame extends TileEntityBaseFrame
{
	/**
	 * One slot per sub-frame; a null entry means no filter, and the extract methods and
	 * areAnyFiltersSet treat it as unset.
	 */
	private ItemStack[] filters;

	public TileEntityItemFrame()
	{
		// Default of one slot, replaced by initFrame with a size taken from the type.
		filters = new ItemStack[1];
	}

	@Override
	public void initFrame(EnumType type)
	{
		super.initFrame(type);
		// Size is the type's index plus one, so an index of 3 gives four sub-frames; the new array
		// drops any filters set earlier.
		this.filters = new ItemStack[type.getIndex() + 1];
	}

	@Override
	public void func_145839_a(NBTTagCompound data)
	{
		super.func_145839_a(data);
		// Base data is read first, then the frame's own data through the reader, which is handed
		// this tile instead of returning values.
		ItemFrameNBTReader.readFromNBT(this, data);
	}

	@Override
	@Nonnull
	public NBTTagCompound func_189515_b(NBTTagCompound data)
	{
		super.func_189515_b(data);
		ItemFrameNBTWriter.writeToNBT(this.type, filters, data);
		return data;
	}

	@Override
	@Nonnull
	public NBTTagCompound func_189517_E_()
	{
		// The update tag carries the filters as well as the base data.
		NBTTagCompound compound = super.func_189517_E_();
		ItemFrameNBTWriter.writeToNBT(this.type, filters, compound);
		return compound;
	}

	public void setFilter(ItemStack stack, int subFrameIndex)
	{
		// No bounds check: an index at or past the array length throws
		// ArrayIndexOutOfBoundsException.
		this.filters[subFrameIndex] = stack;
	}

	public void clearFilter(int subFrameIndex)
	{
		setFilter(null, subFrameIndex);
		// Pitch is randomised between 0.9 and 1.0, as in the other sound calls that add 0.9.
		field_145850_b.func_184133_a(null, field_174879_c, SoundEvents.field_187620_cL, SoundCategory.BLOCKS, 0.5F, field_145850_b.field_73012_v.nextFloat() * 0.1F + 0.9F);
		func_70296_d();
		//Fool the server/client into thinking something changed and sync everything up.
		IBlockState state = field_145850_b.func_180495_p(field_174879_c);
		field_145850_b.func_184138_a(field_174879_c, state, state, 3);
	}

	ItemStack[] getFilters()
	{
		// Returns the array itself, so a caller writing into it changes this frame's filters.
		return filters;
	}

	public ItemStack getFilter(int subFrameIndex)
	{
		return filters[subFrameIndex];
	}

	public void extractItem(int subFrameIndex)
	{
		// Does nothing while the sub-frame has no filter.
		if (filters[subFrameIndex] != null)
		{
			IItemHandler inventory = CommonUtils.getConnectedInventory(field_145850_b, field_174879_c);
			// Slots are scanned in order and the method returns at the first one that yields an
			// item, so at most one item leaves per call.
			for (int i = 0; i < inventory.getSlots(); i++)
			{
				ItemStack stack = inventory.getStackInSlot(i);
				if (isMatchingItem(filters[subFrameIndex], stack))
				{
					// The false argument performs the extraction instead of simulating it; a null
					// result means that slot gave nothing, so the scan goes on.
					ItemStack output = inventory.extractItem(i, 1, false);
					if (output != null)
					{
						CommonUtils.ejectItem(field_145850_b, field_174879_c, subFrameIndex, output);
						return;
					}
				}
			}
		}
	}

	public void extractStack(int subFrameIndex)
	{
		if (filters[subFrameIndex] != null)
		{
			// The output starts as a copy of the filter with size 0 and gathers whatever each
			// matching slot gives up.
			ItemStack output = filters[subFrameIndex].func_77946_l();
			output.field_77994_a = 0;
			IItemHandler inventory = CommonUtils.getConnectedInventory(field_145850_b, field_174879_c);
			// The target is func_77976_d of the filter, lowered by each extraction: with a target
			// of 64 and matching slots of 40 and 30, the first takes 40, then 24 is requested and
			// taken from the next, count reaches 0 and the loop stops.
			int count = filters[subFrameIndex].func_77976_d();
			for (int i = 0; i < inventory.getSlots(); i++)
			{
				if (isMatchingItem(output, inventory.getStackInSlot(i)))
				{
					ItemStack extractStack = inventory.extractItem(i, count, false);
					if (extractStack != null)
					{
						count -= extractStack.field_77994_a;
						output.field_77994_a += extractStack.field_77994_a;
					}
				}
				if (count <= 0)
					break;
			}
			// Ejects even when nothing matched, in which case the output has size 0.
			CommonUtils.ejectItem(field_145850_b, field_174879_c, subFrameIndex, output);
		}
	}

	public void insertStack(EntityPlayer player, int subFrameIndex)
	{
		ItemStack heldStack = player.func_184614_ca();
		// On an empty sub-frame the held item becomes the filter first, so it then matches itself
		// below.
		trySetFilter(heldStack, subFrameIndex);
		if (heldStack != null)
		{
			if (isMatchingItem(filters[subFrameIndex], heldStack))
			{
				IItemHandler inventory = CommonUtils.getConnectedInventory(field_145850_b, field_174879_c);
				ItemStack leftOvers = ItemHandlerHelper.insertItemStacked(inventory, heldStack, false);
				// A result that is not the same stack object counts as a change, and that
				// remainder replaces the main-hand item.
				if (leftOvers != heldStack)
				{
					player.func_184201_a(EntityEquipmentSlot.MAINHAND, leftOvers);
					field_145850_b.func_184133_a(null, field_174879_c, SoundEvents.field_187604_bf, SoundCategory.BLOCKS, 0.0625F, field_145850_b.field_73012_v.nextFloat() * 0.1F + 0.9F);
				}
			}
		}
		// This lower-pitched sound plays on every call, whether or not anything moved.
		field_145850_b.func_184133_a(null, field_174879_c, SoundEvents.field_187891_gV, SoundCategory.BLOCKS, 0.25F, field_145850_b.field_73012_v.nextFloat() * 0.1F + 0.55F);
	}

	public void insertAllStacks(EntityPlayer playerIn, int subFrameIndex)
	{
		ItemStack heldStack = playerIn.func_184614_ca();
		trySetFilter(heldStack, subFrameIndex);
		boolean didInsertItem = false;
		IItemHandler inventory = CommonUtils.getConnectedInventory(field_145850_b, field_174879_c);
		InventoryPlayer playerInventory = playerIn.field_71071_by;
		// Each matching stack in field_70462_a is inserted and the remainder is written back into
		// the same slot.
		for (int i = 0; i < playerInventory.field_70462_a.length; i++)
		{
			ItemStack stack = playerInventory.field_70462_a[i];
			if (stack != null && stack.field_77994_a > 0 && isMatchingItem(filters[subFrameIndex], stack))
			{
				ItemStack returnStack = ItemHandlerHelper.insertItemStacked(inventory, stack, false);
				if (stack != returnStack)
				{
					didInsertItem = true;
				}
				playerInventory.field_70462_a[i] = returnStack;
			}
		}
		if (didInsertItem)
		{
			playerIn.field_71071_by.func_70296_d();
			playerIn.field_71069_bz.func_75142_b(); //We need to change around the player's inventory. We need to announce these changes.
			field_145850_b.func_184133_a(null, field_174879_c, SoundEvents.field_187604_bf, SoundCategory.BLOCKS, 0.0625F, field_145850_b.field_73012_v.nextFloat() * 0.1F + 0.9F);
		}
		field_145850_b.func_184133_a(null, field_174879_c, SoundEvents.field_187891_gV, SoundCategory.BLOCKS, 0.25F, field_145850_b.field_73012_v.nextFloat() * 0.1F + 0.55F);
	}

	private void trySetFilter(ItemStack stack, int subFrameIndex)
	{
		//Try to set the filter
		if (filters[subFrameIndex] == null && stack != null)
		{
			// Only an empty sub-frame given a non-null stack takes a filter; an existing filter is
			// never replaced here, and the stored stack has size 1.
			ItemStack s = stack.func_77946_l();
			s.field_77994_a = 1;
			this.setFilter(s, subFrameIndex);
			this.func_70296_d();

			//Fool the server/client into thinking something changed and sync everything up.
			IBlockState state = field_145850_b.func_180495_p(field_174879_c);
			field_145850_b.func_184138_a(field_174879_c, state, state, 3);
		}
	}

	private boolean isMatchingItem(ItemStack base, ItemStack comparison)
	{
		// Both static ItemStack comparisons must hold; insert paths pass the filter as base,
		// extractStack passes its size-0 output.
		return ItemStack.func_179545_c(base, comparison) && ItemStack.func_77970_a(base, comparison);
	}

	public void performInstantBreak()
	{
		IBlockState state = field_145850_b.func_180495_p(field_174879_c);
		Block block = state.func_177230_c();
		// Acts only when the block here is a non-air BlockItemFrame; the state is read again for
		// the call below.
		if (!block.isAir(state, field_145850_b, field_174879_c) && block instanceof BlockItemFrame)
		{
			block.func_176226_b(field_145850_b, field_174879_c, field_145850_b.func_180495_p(field_174879_c), 0);
			field_145850_b.func_175698_g(field_174879_c);
		}
	}

	boolean areAnyFiltersSet()
	{
		boolean ret = false;
		for (ItemStack s : filters)
			ret |= s != null;
		return ret;
	}

	/**
	 * Each constant's index is its position in VALUES and VALID_NAMES, so indexes must stay 0 to 5
	 * without gaps or repeats to fit the six-entry arrays.
	 */
	public enum Action
	{
		NONE(0, "none"),
		EXTRACT_ITEM(1, "extract_item"),
		EXTRACT_STACK(2, "extract_stack"),
		INSERT_STACK(3, "insert_stack"),
		INSERT_ALL_STACKS(4, "insert_all_stacks"),
		INSTANT_BREAK(5, "instant_break");

		final private int index;
		final private String name;

		public static final Action[] VALUES = new Action[6];
		public static final String[] VALID_NAMES = new String[6];
		private static final Map<String, Action> NAME_LOOKUP = Maps.newHashMap();

		Action(int index, String name)
		{
			this.index = index;
			this.name = name;
		}

		@Override
		public String toString()
		{
			return name;
		}

		public static Action byName(String name)
		{
			// The argument is lowercased before lookup; null or an unknown name gives null.
			return name == null ? null : NAME_LOOKUP.get(name.toLowerCase());
		}

		/**
		 * Runs after all constants exist and fills both arrays and the map from each constant's
		 * index and toString.
		 */
		static
		{
			for (Action action : values())
			{
				VALUES[action.index] = action;
				NAME_LOOKUP.put(action.toString().toLowerCase(), action);
				VALID_NAMES[action.index] = action.toString().toLowerCase();
			}
		}
	}
}
