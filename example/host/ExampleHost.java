// Example host: does what Minecraft and Forge do for this mod, on the stand-in host in stubs/.
package host;

import talronix.mods.scf.SuperCraftingFrame;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;

import mcp.mobius.waila.Waila;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLInterModComms;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Loads the mod once per run as Forge does, then gives each instance its own server world, linked
 * client world and player pair, and performs the player's actions the way the game does.
 */
public class ExampleHost {
    /**
     * Set only after a load completes, so it doubles as the flag that the mod is loaded. If a load
     * fails it stays null, and the next call tries again.
     */
    public static File configFile;
    public static Waila waila;

    public final World serverWorld = new World(false);
    public final World clientWorld = new World(true);
    public final EntityPlayerMP serverPlayer;
    public final EntityPlayer clientPlayer;

    public ExampleHost() {
        // The mod loads once per run. Every later host reuses the same registrations and only gets
        // fresh worlds and players.
        loadMod();
        // Links this host's worlds, so blocks set on the server show up in the client world.
        serverWorld.clientWorld = clientWorld;
        // Dimension 0 now resolves to this host's server world, replacing any earlier host's.
        DimensionManager.setWorld(0, serverWorld);
        serverPlayer = new EntityPlayerMP(serverWorld, "Player");
        clientPlayer = new EntityPlayer(clientWorld, "Player");
        // The server player seen through FMLCommonHandler becomes this host's.
        FMLCommonHandler.instance().serverPlayer = serverPlayer;
        // Each host starts with a fresh client: no screen, no recorded draws.
        Minecraft mc = Minecraft.reset();
        // The client's player and world become this host's, replacing the placeholder set while
        // the mod loaded.
        mc.field_71439_g = clientPlayer;
        mc.field_71441_e = clientWorld;
    }

    /**
     * Reads @Mod, @Mod.Instance and @SidedProxy, then runs preInit (side CLIENT, config in a
     * temporary folder), init, hands the IMC messages to Waila and runs postInit.
     */
    public static synchronized void loadMod() {
        // Synchronized with this check, so hosts created on several threads still load the mod
        // only once.
        if (configFile != null) {
            return;
        }
        try {
            Class<?> modClass = SuperCraftingFrame.class;
            String modId = modClass.getAnnotation(Mod.class).modid();
            // The mod class needs a public no-argument constructor.
            Object mod = modClass.getDeclaredConstructor().newInstance();
            // getFields sees public fields only. Both annotations are set with a null target, so
            // those fields must be static.
            for (Field field : modClass.getFields()) {
                if (field.isAnnotationPresent(Mod.Instance.class)) {
                    field.set(null, mod);
                }
                if (field.isAnnotationPresent(SidedProxy.class)) {
                    // Always the client-side proxy, to match the CLIENT side given to preInit.
                    field.set(null, Class.forName(field.getAnnotation(SidedProxy.class).clientSide()).getDeclaredConstructor().newInstance());
                }
            }
            // A new temporary folder each run, so no config from another run is read.
            File configDir = Files.createTempDirectory("scf-config").toFile();
            // The mod's id is active while its events run. After postInit it is set back to
            // minecraft.
            GameRegistry.activeModId = modId;
            // Gives Minecraft a player on a throwaway client world during the mod's events, before
            // any host exists.
            Minecraft.func_71410_x().field_71439_g = new EntityPlayer(new World(true), "Player");
            FMLPreInitializationEvent preInit = new FMLPreInitializationEvent(configDir, modId, Side.CLIENT);
            fire(mod, FMLPreInitializationEvent.class, preInit);
            fire(mod, FMLInitializationEvent.class, new FMLInitializationEvent());
            // Waila gets the messages sent during preInit and init before postInit runs, the same
            // order Forge delivers them in.
            waila = new Waila();
            waila.handleIMC(FMLInterModComms.getMessages("Waila"));
            fire(mod, FMLPostInitializationEvent.class, new FMLPostInitializationEvent());
            GameRegistry.activeModId = "minecraft";
            // Assigned last, so only a load that finished marks the mod as loaded.
            configFile = preInit.getSuggestedConfigurationFile();
        } catch (ReflectiveOperationException | java.io.IOException e) {
            throw new IllegalStateException("could not load the mod", e);
        }
    }

    private static void fire(Object mod, Class<?> eventClass, Object event) throws ReflectiveOperationException {
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == eventClass) {
                method.invoke(mod, event);
            }
        }
    }

    // ----- Player state

    /** Puts the stack in the player's hand (hotbar slot 0), on both sides. */
    public void hold(ItemStack stack) {
        serverPlayer.field_71071_by.field_70461_c = 0;
        serverPlayer.field_71071_by.field_70462_a[0] = stack;
        // The client hand gets its own copy of the stack, not the server's.
        syncClientInventory();
    }

    /**
     * Both sides move, so any distance or position check gives the same answer on each.
     */
    public void moveTo(double x, double y, double z) {
        serverPlayer.func_70107_b(x, y, z);
        clientPlayer.func_70107_b(x, y, z);
    }

    public void sneak(boolean sneaking) {
        serverPlayer.func_70095_a(sneaking);
        clientPlayer.func_70095_a(sneaking);
    }

    /** The client's inventory and XP follow the server's, as the game's slot and experience packets keep them. */
    private void syncClientInventory() {
        ItemStack[] server = serverPlayer.field_71071_by.field_70462_a;
        ItemStack[] client = clientPlayer.field_71071_by.field_70462_a;
        for (int i = 0; i < server.length; i++) {
            // Copies each stack so nothing the client does changes a server stack. An empty slot
            // stays null.
            client[i] = server[i] == null ? null : server[i].func_77946_l();
        }
        clientPlayer.field_71071_by.field_70461_c = serverPlayer.field_71071_by.field_70461_c;
        // The XP fields are copied the same way, so the client shows the server's level and
        // progress.
        clientPlayer.field_71068_ca = serverPlayer.field_71068_ca;
        clientPlayer.field_71106_cc = serverPlayer.field_71106_cc;
        clientPlayer.field_71067_cb = serverPlayer.field_71067_cb;
    }

    // ----- World setup

    /** Sets a block on the server, which the client world mirrors. */
    public void setBlock(BlockPos pos, Block block) {
        serverWorld.func_175656_a(pos, block.func_176223_P());
    }

    // ----- Actions

    /**
     * Right click on a block face: the RightClickBlock event decides whether the block is used (a
     * sneaking player with an item in hand only uses it when the event ALLOWs); the client acts
     * first, then the server; when the block does not use the click, the held item is used on it.
     */
    public boolean rightClick(BlockPos pos, EnumFacing face, float hitX, float hitY, float hitZ) {
        // The client's result is discarded; the server decides what is returned.
        rightClick(clientWorld, clientPlayer, pos, face, hitX, hitY, hitZ);
        boolean used = rightClick(serverWorld, serverPlayer, pos, face, hitX, hitY, hitZ);
        // Any change the client made to its own inventory is overwritten by the server's.
        syncClientInventory();
        return used;
    }

    private boolean rightClick(World world, EntityPlayer player, BlockPos pos, EnumFacing face, float hitX, float hitY, float hitZ) {
        ItemStack held = player.func_184614_ca();
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, EnumHand.MAIN_HAND, held, pos, face,
                new Vec3d(pos.func_177958_n() + hitX, pos.func_177956_o() + hitY, pos.func_177952_p() + hitZ));
        // A cancelled event stops both the block use and the item use on this side.
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return false;
        }
        // A sneaking player with an empty hand still uses the block.
        boolean bypass = player.func_70093_af() && held != null;
        boolean used = false;
        // ALLOW always uses the block, DENY never does, and DEFAULT uses it unless bypass is set.
        if (event.getUseBlock() == Event.Result.ALLOW || (event.getUseBlock() != Event.Result.DENY && !bypass)) {
            IBlockState state = world.func_180495_p(pos);
            used = state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, held, face, hitX, hitY, hitZ);
        }
        // The item acts only when the block did not take the click and the event does not DENY
        // item use.
        if (!used && held != null && event.getUseItem() != Event.Result.DENY) {
            held.func_77973_b().func_180614_a(held, player, world, pos, EnumHand.MAIN_HAND, face, hitX, hitY, hitZ);
        }
        // A stack used up by the click leaves the hand empty.
        if (held != null && held.field_77994_a <= 0) {
            player.func_184611_a(EnumHand.MAIN_HAND, null);
        }
        return used;
    }

    /** Placing is a right click with the item against a block face. */
    public void place(BlockPos against, EnumFacing face, float hitX, float hitY, float hitZ) {
        // Whether the block used the click does not matter here.
        rightClick(against, face, hitX, hitY, hitZ);
    }

    /** Left click: the client's mouse-over is set first, as the block reads the hit point from it. */
    public void leftClick(BlockPos pos, EnumFacing face, float hitX, float hitY, float hitZ) {
        Minecraft.func_71410_x().field_71476_x = lookingAt(pos, face, hitX, hitY, hitZ);
        PlayerInteractEvent.LeftClickBlock event = new PlayerInteractEvent.LeftClickBlock(clientPlayer, pos, face,
                new Vec3d(pos.func_177958_n() + hitX, pos.func_177956_o() + hitY, pos.func_177952_p() + hitZ));
        // A cancelled left click reaches neither side.
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        }
        // Client first, then server, the same order as a right click.
        clientWorld.func_180495_p(pos).func_177230_c().func_180649_a(clientWorld, pos, clientPlayer);
        serverWorld.func_180495_p(pos).func_177230_c().func_180649_a(serverWorld, pos, serverPlayer);
        syncClientInventory();
    }

    private RayTraceResult lookingAt(BlockPos pos, EnumFacing face, float hitX, float hitY, float hitZ) {
        // The hit point is absolute. For block (10, 64, -3) with offsets (0.5, 1, 0.25) it is
        // (10.5, 65, -2.75).
        return new RayTraceResult(new Vec3d(pos.func_177958_n() + hitX, pos.func_177956_o() + hitY, pos.func_177952_p() + hitZ), face, pos);
    }

    /** Uses the held item in the air, on the client and then the server. */
    public void useItem() {
        ItemStack clientHeld = clientPlayer.func_184614_ca();
        if (clientHeld != null) {
            // Whatever the client's use returns is dropped; the sync below fixes the client's
            // hand.
            clientHeld.func_77973_b().func_77659_a(clientHeld, clientWorld, clientPlayer, EnumHand.MAIN_HAND);
        }
        ItemStack held = serverPlayer.func_184614_ca();
        if (held != null) {
            // The stack the action returns replaces the one in hand. A null result or a count of
            // zero or less empties the hand.
            ItemStack result = held.func_77973_b().func_77659_a(held, serverWorld, serverPlayer, EnumHand.MAIN_HAND).func_188398_b();
            serverPlayer.func_184611_a(EnumHand.MAIN_HAND, result == null || result.field_77994_a <= 0 ? null : result);
        }
        syncClientInventory();
    }

    /** Clicks a slot of the open container: on the client, then the server, which sends its changes. */
    public void clickSlot(int slotId, ClickType type) {
        // Always dragType 0 on both sides.
        clientPlayer.field_71070_bA.func_184996_a(slotId, 0, type, clientPlayer);
        serverPlayer.field_71070_bA.func_184996_a(slotId, 0, type, serverPlayer);
        serverPlayer.field_71070_bA.func_75142_b();
        syncClientInventory();
    }

    /** Breaks a block as a player does: removedByPlayer, harvestBlock, then air. */
    public void breakBlock(BlockPos pos) {
        // The state and tile are read before removal, because harvesting still needs them.
        IBlockState state = serverWorld.func_180495_p(pos);
        Block block = state.func_177230_c();
        TileEntity te = serverWorld.func_175625_s(pos);
        if (block.removedByPlayer(state, serverWorld, pos, serverPlayer, true)) {
            block.func_180657_a(serverWorld, serverPlayer, pos, state, te, serverPlayer.func_184614_ca());
        }
        // Air is set even when removedByPlayer refuses the removal.
        serverWorld.func_175698_g(pos);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Only the server world ticks. The client world sees changes through the mirror and
            // update packets.
            serverWorld.tickEntities();
        }
    }

    /** Renders every tile of the client world that has a renderer bound. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void render() {
        for (TileEntity te : clientWorld.field_147482_g) {
            TileEntitySpecialRenderer renderer = ClientRegistry.getRenderer(te.getClass());
            if (renderer != null) {
                BlockPos pos = te.func_174877_v();
                renderer.func_180535_a(te, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 0.0F, -1);
            }
        }
    }

    /** What the Waila overlay shows for the block under the crosshair. */
    public Waila.Result lookAt(BlockPos pos, EnumFacing face, float hitX, float hitY, float hitZ) {
        Minecraft.func_71410_x().field_71476_x = lookingAt(pos, face, hitX, hitY, hitZ);
        // The mouse-over is set first because the crafting frame's overlay reads the hit point
        // from it.
        return waila.lookAt(clientPlayer, clientWorld, pos);
    }

    public static void main(String[] args) {
        // Prints what the mod registered: blocks and items by id prefix, tile entities by class
        // package.
        loadMod();
        String prefix = SuperCraftingFrame.class.getAnnotation(Mod.class).modid() + ":";
        System.out.println("Blocks:");
        Block.REGISTRY.keySet().stream().filter(k -> k.startsWith(prefix)).forEach(k -> System.out.println("  " + k));
        System.out.println("Items:");
        Item.REGISTRY.keySet().stream().filter(k -> k.startsWith(prefix)).forEach(k -> System.out.println("  " + k));
        System.out.println("Tile entities:");
        TileEntity.REGISTRY.forEach((name, type) -> {
            // Tile entities are matched by the class's package, not by the registered name.
            if (type.getName().startsWith("talronix.")) {
                System.out.println("  " + name + " -> " + type.getName());
            }
        });
        System.out.println("Recipes: " + CraftingManager.func_77594_a().func_77592_b().size());
        System.out.println("Messages:");
        talronix.mods.scf.network.ThePacketeer.INSTANCE.registered().forEach(m -> System.out.println("  " + m));
        System.out.println("Waila providers:");
        waila.describe().forEach(line -> System.out.println("  " + line));
        System.out.println("Config file: " + configFile.getAbsolutePath());
    }
}
