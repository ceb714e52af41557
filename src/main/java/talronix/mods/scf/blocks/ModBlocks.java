/*
 * Holds one shared static instance of each of the six frame blocks and passes the three setup
 * steps on to them. init must run first, because it constructs the blocks; the breeding frame's
 * constructor, for one, registers both the block and its tile entity. initClientSideModels and
 * registerRecipes then call methods on those instances, so either would hit null fields if it ran
 * before init.
 */
package talronix.mods.scf.blocks;

import talronix.mods.scf.blocks.breedingframe.BlockBreedingFrame;
import talronix.mods.scf.blocks.craftingframe.BlockCraftingFrame;
import talronix.mods.scf.blocks.incinerationframe.BlockIncinerationFrame;
import talronix.mods.scf.blocks.itemframe.BlockItemFrame;
import talronix.mods.scf.blocks.teleportationframe.BlockTeleportationFrame;
import talronix.mods.scf.blocks.xpframe.BlockXPFrame;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ModBlocks {
    public static BlockBreedingFrame breedingFrame;
    public static BlockCraftingFrame craftingFrame;
    public static BlockIncinerationFrame incinerationFrame;
    public static BlockItemFrame itemFrame;
    public static BlockTeleportationFrame teleportationFrame;
    public static BlockXPFrame xpFrame;


    /**
     * Each call builds fresh instances, and constructors such as the breeding frame's register
     * themselves, so SuperCraftingFrame calls this once during preInit.
     */
    public static void init() {
        breedingFrame = new BlockBreedingFrame();
        craftingFrame = new BlockCraftingFrame();
        incinerationFrame = new BlockIncinerationFrame();
        itemFrame = new BlockItemFrame();
        teleportationFrame = new BlockTeleportationFrame();
        xpFrame = new BlockXPFrame();
    }


    /**
     * Client side only; SuperCraftingFrame calls it only when the event side is CLIENT.
     */
    @SideOnly(Side.CLIENT)
    public static void initClientSideModels() {
        breedingFrame.initModel();
        craftingFrame.initModel();
        incinerationFrame.initModel();
        itemFrame.initModel();
        teleportationFrame.initModel();
        xpFrame.initModel();
    }


    /**
     * Called from postInit, after ModItems.init, because block recipes can name items.
     */
    public static void registerRecipes() {
        breedingFrame.registerRecipes();
        craftingFrame.registerRecipes();
        incinerationFrame.registerRecipes();
        itemFrame.registerRecipes();
        teleportationFrame.registerRecipes();
        xpFrame.registerRecipes();
    }
}
