/*
 * Serves as the Forge entry point of the mod and runs its setup in three lifecycle steps. preInit
 * loads the config, registers the config listener, runs the side-specific proxy, sets up
 * networking and creates every block and item, then binds their models on the client. init
 * registers the GUI handler and the interaction event handler, and sends one Waila registration
 * message per frame type. postInit registers block and item recipes after every block and item
 * exists. The shared creative tab takes its icon from the crafting frame item.
 */
package talronix.mods.scf;

import talronix.mods.scf.blocks.ModBlocks;
import talronix.mods.scf.config.Config;
import talronix.mods.scf.event.PlayerInteractHandler;
import talronix.mods.scf.gui.GuiHandler;
import talronix.mods.scf.items.ModItems;
import talronix.mods.scf.network.ThePacketeer;
import talronix.mods.scf.proxy.IProxy;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLInterModComms;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod (modid = "supercraftingframe", name = "Super Crafting Frame", version = "1.2.0.79", guiFactory = "talronix.mods.scf.gui.config.ConfigGuiFactory", acceptedMinecraftVersions = "[1.10]")
public class SuperCraftingFrame {
    // Forge fills this with the loaded mod object for the supercraftingframe id; init registers
    // the GUI handler against this same object through this.
    @Mod.Instance(value = "supercraftingframe")
    public static SuperCraftingFrame instance;

    // Forge assigns a ClientProxy or ServerProxy instance here by side before the lifecycle
    // handlers run, so preInit can call it directly.
    @SidedProxy (clientSide = "talronix.mods.scf.proxy.ClientProxy", serverSide = "talronix.mods.scf.proxy.ServerProxy")
    public static IProxy proxy;

    public static final Logger log = LogManager.getLogger("Super Crafting Frame");


    // The icon method runs on the client only and reads ModItems.craftingFrameItem, which stays
    // null until ModItems.init has run.
    public static final CreativeTabs superCreativeTab = new CreativeTabs("tabSuperCraftingFrame") {
        @SideOnly (Side.CLIENT)
        @Override
        public Item func_78016_d() {
            return ModItems.craftingFrameItem;
        }
    };


    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Config must be loaded first so that anything built later in preInit can read its values.
        talronix.mods.scf.config.Config.init(event.getSuggestedConfigurationFile());
        MinecraftForge.EVENT_BUS.register(new Config());
        proxy.preInit();

        ThePacketeer.init();

        // Blocks and items are created before any models are bound, because each block's initModel
        // reads its item field from ModItems, and that field is null until ModItems.init runs.
        ModBlocks.init();
        ModItems.init();

        // Model binding uses client-only classes, so a dedicated server skips it.
        if (event.getSide() == Side.CLIENT) {
            ModBlocks.initClientSideModels();
            ModItems.initClientSideModels();
        }
    }


    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        NetworkRegistry.INSTANCE.registerGuiHandler(this, new GuiHandler());
        MinecraftForge.EVENT_BUS.register(new PlayerInteractHandler());

        // Each message names a static callback, as class plus method, for Waila to call; there is
        // one message for each of the six frame types.
        FMLInterModComms.sendMessage("Waila", "register", "talronix.mods.scf.blocks.craftingframe.compat.CraftingFrameWailaDataProvider.callbackRegister");
        FMLInterModComms.sendMessage("Waila", "register", "talronix.mods.scf.blocks.itemframe.compat.ItemFrameWailaDataProvider.callbackRegister");
        FMLInterModComms.sendMessage("Waila", "register", "talronix.mods.scf.blocks.teleportationframe.compat.TeleportationFrameWailaDataProvider.callbackRegister");
        FMLInterModComms.sendMessage("Waila", "register", "talronix.mods.scf.blocks.xpframe.compat.XPFrameWailaDataProvider.callbackRegister");
        FMLInterModComms.sendMessage("Waila", "register", "talronix.mods.scf.blocks.breedingframe.compat.BreedingFrameWailaDataProvider.callbackRegister");
        FMLInterModComms.sendMessage("Waila", "register", "talronix.mods.scf.blocks.incinerationframe.compat.IncinerationFrameWailaDataProvider.callbackRegister");
    }


    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        // Recipes come last so that every block and item they reference already exists.
        ModBlocks.registerRecipes();
        ModItems.registerRecipes();
    }
}
