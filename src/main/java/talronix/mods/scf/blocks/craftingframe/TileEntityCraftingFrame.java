/*
 * Holds a frame's sub-frames, each with a recipe grid, an output and an inventory mode, and crafts
 * from them on demand. initFrame sizes the sub-frame array from the frame type and must run before
 * any index is used; NBT reading and setSubFrame can replace entries later. performCraft checks
 * that the sub-frame has an output and picks an item handler from its mode. It then counts
 * ingredients without taking them (getMissingIngredients) and calls craftItem, which pulls one
 * unit per recipe position into a temporary 3x3 grid, matches it against the crafting manager and
 * returns leftovers before the result is ejected.
 */
package talronix.mods.scf.blocks.craftingframe;

import talronix.mods.scf.blocks.core.TileEntityBaseFrame;
import talronix.mods.scf.blocks.craftingframe.core.InventoryMode;
import talronix.mods.scf.blocks.craftingframe.core.SubFrame;
import talronix.mods.scf.blocks.craftingframe.nbt.CraftingFrameNBTReader;
import talronix.mods.scf.blocks.craftingframe.nbt.CraftingFrameNBTWriter;
import talronix.mods.scf.util.CombinedInvWrapper;
import talronix.mods.scf.util.CommonUtils;
import talronix.mods.scf.util.EnumType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryCraftResult;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.SlotCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.wrapper.EmptyHandler;
import net.minecraftforge.items.wrapper.PlayerMainInvWrapper;

public class TileEntityCraftingFrame extends TileEntityBaseFrame {

	/**
	 * One entry per sub-frame; entries can be null after setSubFrame or NBT reading, so most loops
	 * below test for null.
	 */
	private SubFrame[] subFrames;

	@Override
	public void initFrame(EnumType type) {
		super.initFrame(type);
		// The array length is the type's index plus one, so an index of 3 gives four sub-frames,
		// reachable at indexes 0 to 3.
		this.subFrames = new SubFrame[type.getIndex() + 1];
		for (int i = 0; i < subFrames.length; i++) {
			subFrames[i] = new SubFrame();
		}
	}

	@Override
	@Nonnull
	public NBTTagCompound func_189515_b(NBTTagCompound compound) {
		super.func_189515_b(compound);
		CraftingFrameNBTWriter.writeToNBT(type, subFrames, compound);
		return compound;
	}

	@Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		CraftingFrameNBTReader.readFromNBT(this, compound);
	}

	@Override
	@Nonnull
	public NBTTagCompound func_189517_E_() {
		NBTTagCompound compound = super.func_189517_E_();
		CraftingFrameNBTWriter.writeToNBT(type, subFrames, compound);
		return compound;
	}

	/**
	 * True only when no non-null sub-frame has a valid recipe output; an array of nulls also gives
	 * true.
	 */
	boolean shouldShowGuiOnBlockPlace() {
		for (SubFrame frame : subFrames) {
			if (frame != null && frame.hasValidRecipeOutput()) {
				return false;
			}
		}
		return true;
	}

	SubFrame[] getSubFrames() {
		return subFrames;
	}

	/**
	 * A null entry yields a fresh SubFrame that is not stored, so changes made to it are lost; an
	 * index outside the array throws.
	 */
	public SubFrame getSubFrame(int subFrameIndex) {
		return subFrames[subFrameIndex] != null ? subFrames[subFrameIndex] : new SubFrame();
	}

	public void setSubFrame(SubFrame subFrame, int subFrameIndex) {
		subFrames[subFrameIndex] = subFrame;
	}

	public void performInstantBreak() {
		IBlockState state = field_145850_b.func_180495_p(field_174879_c);
		Block block = state.func_177230_c();
		// The type test means nothing is dropped or cleared when the position no longer holds a
		// crafting frame.
		if (!block.isAir(state, field_145850_b, field_174879_c) && block instanceof BlockCraftingFrame) {
			block.func_176226_b(field_145850_b, func_174877_v(), field_145850_b.func_180495_p(func_174877_v()), 0);
			field_145850_b.func_175698_g(func_174877_v());
		}
	}

	public void performCraft(EntityPlayer player, int subFrameIndex, boolean fullStack) {
		//Is that SubFrame recipe valid?
		if (!isRecipeValid(subFrameIndex)) {
			player.func_146105_b(new TextComponentTranslation("tile.super_crafting_frame.recipe.invalid"));
			field_145850_b.func_184133_a(null, field_174879_c, SoundEvents.field_187891_gV, SoundCategory.BLOCKS,
					0.25f, (field_145850_b.field_73012_v.nextFloat() * 0.1f) + 0.55f);
			return;
		}

		//Get the inventory handler
		IItemHandler inventory = getInventories(player, subFrames[subFrameIndex].getMode());
		if (fullStack) {
			int crafted = 0;

			// Crafts repeatedly until at least one max stack of the output is made, or until the
			// ingredient check fails once inputs run out; a craft that yields nothing ends it.
			while (crafted < subFrames[subFrameIndex].getRecipeOutput().func_77976_d()) {
				// The ingredient check runs before every craft, so a shortage partway through a
				// batch keeps the items already ejected, reports the shortage and returns without
				// the success sound.
				List<String> missing = new ArrayList<String>();
				if (getMissingIngredients(inventory, subFrameIndex, missing)) {
					player.func_184185_a(SoundEvents.field_187629_cO, 1.0f, 1.0f);
					// One message per distinct name, with its count; a missing list of Stick,
					// Stick, Plank gives "Stick" 2 and "Plank" 1.
					Set<String> unique = new HashSet<String>(missing);
					for (String name : unique) {
						player.func_146105_b(new TextComponentTranslation("tile.super_crafting_frame.recipe.missing_ingredient", name, Collections.frequency(missing, name)));
					}
					field_145850_b.func_184133_a(null, field_174879_c, SoundEvents.field_187891_gV, SoundCategory.BLOCKS,
							0.25f, (field_145850_b.field_73012_v.nextFloat() * 0.1f) + 0.55f);
					return;
				}
				ItemStack result = craftItem(player, subFrameIndex, inventory);
				CommonUtils.ejectItem(field_145850_b, field_174879_c, subFrameIndex, result);
				if (result != null) {
					// Progress counts output items, not crafts: with a max stack of 64 and four
					// items per craft, the loop runs 16 times.
					crafted += result.field_77994_a;
				} else {
					break;
				}
			}
			field_145850_b.func_184133_a(null, field_174879_c, SoundEvents.field_187897_gY, SoundCategory.BLOCKS,
					0.25f, (field_145850_b.field_73012_v.nextFloat() * 0.1f) + 0.55f);
		} else {
			//Are the correct ingredients in the inventory?
			List<String> missing = new ArrayList<String>();
			if (getMissingIngredients(inventory, subFrameIndex, missing)) {
				player.func_184185_a(SoundEvents.field_187632_cP, 1.0f, 1.0f);
				Set<String> unique = new HashSet<String>(missing);
				for (String name : unique) {
					player.func_146105_b(new TextComponentTranslation("tile.super_crafting_frame.recipe.missing_ingredient", name, Collections.frequency(missing, name)));
				}
				field_145850_b.func_184133_a(null, field_174879_c, SoundEvents.field_187891_gV, SoundCategory.BLOCKS,
						0.25f, (field_145850_b.field_73012_v.nextFloat() * 0.1f) + 0.55f);
				return;
			}

			ItemStack result = craftItem(player, subFrameIndex, inventory);
			CommonUtils.ejectItem(field_145850_b, field_174879_c, subFrameIndex, result);
			field_145850_b.func_184133_a(null, field_174879_c, SoundEvents.field_187897_gY, SoundCategory.BLOCKS,
					0.25f, (field_145850_b.field_73012_v.nextFloat() * 0.1f) + 0.55f);
		}
	}

	/**
	 * Returns true when something is missing, not when all is present. Nothing is taken:
	 * hitCount[i] counts the units already claimed from slot i, and each recipe item claims one
	 * unit from the first matching slot still under both its stack size and max stack size. For
	 * three plank positions and a single slot of two planks, the third position finds no room and
	 * its name is added to outMissing.
	 */
	private boolean getMissingIngredients(IItemHandler inventory, int subFrameIndex, List<String> outMissing) {
		int[] hitCount = new int[inventory.getSlots()];
		for (ItemStack recipeItem : subFrames[subFrameIndex].getRecipeItems()) {
			if (recipeItem != null) {
				boolean wasFound = false;
				for (int i = 0; i < inventory.getSlots(); i++) {
					ItemStack stack = inventory.getStackInSlot(i);
					if (stack != null && ItemStack.func_179545_c(recipeItem, stack)) {
						if (hitCount[i] < stack.field_77994_a && hitCount[i] < stack.func_77976_d()) {
							hitCount[i]++;
							wasFound = true;
							break;
						}
					}
				}
				if (!wasFound) {
					outMissing.add(recipeItem.func_82833_r());
				}
			}
		}
		return !outMissing.isEmpty();
	}

	/**
	 * Crafts the item
	 */
	private ItemStack craftItem(EntityPlayer player, int subFrameIndex, IItemHandler inventory) {
		// The matrix is backed by a throwaway container, so the crafting slot only sees this grid
		// and an empty result inventory.
		InventoryCrafting craftMatrix = getTempCraftingMatrix();
		InventoryCraftResult craftResult = new InventoryCraftResult();
		SlotCrafting slotCrafting = new SlotCrafting(player, craftMatrix, craftResult, 0, 0, 0);

		// binding[i] records which handler slot fed matrix position i, so leftovers can go back to
		// where they came from; positions with no recipe item stay 0 but their matrix slot is
		// empty.
		int[] binding = new int[subFrames[subFrameIndex].getRecipeItems().length];
		//Loop through the input slots and find the corresponding item
		for (int i = 0; i < subFrames[subFrameIndex].getRecipeItems().length; i++) {
			ItemStack recipeItem = subFrames[subFrameIndex].getRecipeItem(i);
			if (recipeItem != null) {
				for (int j = 0; j < inventory.getSlots(); j++) {
					ItemStack stack = inventory.getStackInSlot(j);
					if (stack != null && ItemStack.func_179545_c(recipeItem, stack)) {
						binding[i] = j;
						// Recipe position i always lands in matrix slot i, and only one unit is
						// taken from the first matching slot.
						craftMatrix.func_70299_a(i, inventory.extractItem(j, 1, false));
						break;
					}
				}
			}
		}
		// If no recipe matches the grid, nothing is used up: the extracted items go back like
		// leftovers and null is returned.
		ItemStack result = findMatchingRecipe(craftMatrix);
		if (result != null) {
			//Fire events and give the player any achievements
			slotCrafting.func_82870_a(player, result);
		}
		//Do all of the 'remaining items' stuff:
		for (int i = 0; i < craftMatrix.func_70302_i_(); i++) {
			ItemStack stack = craftMatrix.func_70301_a(i);
			if (stack != null) {
				ItemStack failedStack = inventory.insertItem(binding[i], stack, false);
				if (failedStack != null) {
					failedStack = ItemHandlerHelper.insertItemStacked(inventory, failedStack, false);

					//Drop the remaining items if there was no room
					if (failedStack != null) {
						CommonUtils.ejectItem(field_145850_b, field_174879_c, subFrameIndex, failedStack);
					}
				}
			}
		}
		return result;
	}

	//====================================/
	//-----------Helper Methods-----------/
	//====================================/

	private boolean isRecipeValid(int subFrameIndex) {
		// Only the stored output is tested; whether the grid still matches a recipe is settled
		// later, in craftItem.
		return subFrames[subFrameIndex].getRecipeOutput() != null;
	}

	public boolean areRecipeItemsSet(int subFrameIndex) {
		// True as soon as any recipe position holds an item; an all-null grid gives false.
		for (int i = 0; i < subFrames[subFrameIndex].getRecipeItems().length; i++) {
			if (subFrames[subFrameIndex].getRecipeItem(i) != null) {
				return true;
			}
		}
		return false;
	}

	private ItemStack findMatchingRecipe(InventoryCrafting craftMatrix) {
		// The match uses this tile's world.
		return CraftingManager.func_77594_a().func_82787_a(craftMatrix, field_145850_b);
	}

	private InventoryCrafting getTempCraftingMatrix() {
		// The container only answers the usability check with true and is never shown; the 3x3
		// size gives nine slots.
		return new InventoryCrafting(new Container() {
			@Override
			public boolean func_75145_c(@Nonnull EntityPlayer entityplayer) {
				return true;
			}
		}, 3, 3);
	}

	/**
	 * Returns the inventory source for the crafting frame
	 */
	private IItemHandler getInventories(EntityPlayer player, InventoryMode inventoryMode) {
		// For BOTH, the combined handler lists the connected inventory first, so ingredient
		// searches take from it before the player's main inventory. Any other mode gets an empty
		// handler, so every recipe item is reported missing.
		switch (inventoryMode) {
			case BOTH:
				IItemHandler connectedInv = CommonUtils.getConnectedInventory(field_145850_b, field_174879_c);
				PlayerMainInvWrapper playerInv = new PlayerMainInvWrapper(player.field_71071_by);
				return new CombinedInvWrapper(connectedInv, playerInv);
			case PLAYER:
				return new PlayerMainInvWrapper(player.field_71071_by);
			case INVENTORY:
				return CommonUtils.getConnectedInventory(field_145850_b, field_174879_c);
			default:
				return new EmptyHandler();
		}
	}

	/**
	 * Changes the input source for a subframe
	 */
	public void selectNextMode(int subFrameIndex) {
		subFrames[subFrameIndex].selectNextMode();
		// The tile is flagged changed, and a block update with the same old and new state is sent,
		// so the new mode is saved and passed on.
		func_70296_d();
		IBlockState state = field_145850_b.func_180495_p(field_174879_c);
		field_145850_b.func_184138_a(field_174879_c, state, state, 3);
	}

	public boolean isUseableByPlayer(EntityPlayer player) {
		// True only while this object is still the tile at its position and the player is within a
		// squared distance of 64 (8 blocks) of the block centre: an offset of 4 on each axis gives
		// 48 and passes, 5 gives 75 and fails.
		return field_145850_b.func_175625_s(field_174879_c) == this &&
				player.func_70092_e(
						field_174879_c.func_177958_n() + 0.5D,
						field_174879_c.func_177956_o() + 0.5D,
						field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
	}

	boolean areAnySubFramesSet() {
		boolean flag = false;
		for (SubFrame frame : subFrames) {
			// The |= scans every entry without stopping early; an array of nulls gives false.
			flag |= frame != null && !frame.isSubFrameDefault();
		}
		return flag;
	}
}
