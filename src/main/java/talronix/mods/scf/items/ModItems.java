/*
 * Holds the mod's eight item instances in static fields. init builds the six frame items from the
 * matching ModBlocks fields and builds the marker and bottle items with no arguments.
 * initClientSideModels and registerRecipes then call methods on these fields, so they must run
 * after init, or they throw NullPointerException on the still-null fields.
 */
package talronix.mods.scf.items;

import talronix.mods.scf.blocks.ModBlocks;
import talronix.mods.scf.blocks.breedingframe.ItemBreedingFrame;
import talronix.mods.scf.blocks.craftingframe.ItemCraftingFrame;
import talronix.mods.scf.blocks.incinerationframe.ItemIncinerationFrame;
import talronix.mods.scf.blocks.itemframe.ItemItemFrame;
import talronix.mods.scf.blocks.teleportationframe.ItemTeleportationFrame;
import talronix.mods.scf.blocks.teleportationframe.items.ItemDestinationMarker;
import talronix.mods.scf.blocks.xpframe.ItemXPFrame;
import talronix.mods.scf.blocks.xpframe.items.ItemXpBottle;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ModItems {

	public static ItemCraftingFrame craftingFrameItem;
	public static ItemItemFrame itemFrameItem;
	public static ItemTeleportationFrame teleportationFrameItem;
	public static ItemDestinationMarker destinationMarkerItem;
	public static ItemXPFrame xpFrameItem;
    public static ItemXpBottle xpBottleItem;
    public static ItemBreedingFrame breedingFrameItem;
    public static ItemIncinerationFrame incinerationFrameItem;

	/**
	 * Each frame item is built from its block, so this must run after the ModBlocks fields are
	 * assigned. The eight assignments do not depend on each other.
	 */
	public static void init() {
		craftingFrameItem = new ItemCraftingFrame(ModBlocks.craftingFrame);
		itemFrameItem = new ItemItemFrame(ModBlocks.itemFrame);
		teleportationFrameItem = new ItemTeleportationFrame(ModBlocks.teleportationFrame);
		destinationMarkerItem = new ItemDestinationMarker();
		xpFrameItem = new ItemXPFrame(ModBlocks.xpFrame);
		xpBottleItem = new ItemXpBottle();
		breedingFrameItem = new ItemBreedingFrame(ModBlocks.breedingFrame);
		incinerationFrameItem = new ItemIncinerationFrame(ModBlocks.incinerationFrame);
	}

	/**
	 * Marked client-only with Forge's SideOnly, so code that can run on a dedicated server must
	 * not call it.
	 */
	@SideOnly(Side.CLIENT)
	public static void initClientSideModels() {
		craftingFrameItem.initModel();
		itemFrameItem.initModel();
		teleportationFrameItem.initModel();
		destinationMarkerItem.initModel();
		xpFrameItem.initModel();
        xpBottleItem.initModel();
        breedingFrameItem.initModel();
        incinerationFrameItem.initModel();
	}

	/**
	 * Only the destination marker registers recipes through this method; the other seven items add
	 * none here.
	 */
	public static void registerRecipes() {
        destinationMarkerItem.registerRecipes();
	}
}
