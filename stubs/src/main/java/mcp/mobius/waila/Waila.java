// Stand-in for mcp.mobius.waila.Waila (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package mcp.mobius.waila;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import mcp.mobius.waila.api.IWailaConfigHandler;
import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.IWailaDataProvider;
import mcp.mobius.waila.api.IWailaRegistrar;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.event.FMLInterModComms;

/** Host-side Waila: registers providers named by IMC and builds the tooltip for a looked-at block. */
public class Waila implements IWailaRegistrar {
    public final Map<Class<?>, List<IWailaDataProvider>> stackProviders = new LinkedHashMap<>();
    public final Map<Class<?>, List<IWailaDataProvider>> bodyProviders = new LinkedHashMap<>();
    public final Map<Class<?>, List<IWailaDataProvider>> nbtProviders = new LinkedHashMap<>();
    /**
     * The config handler here has no methods, unlike Waila's IWailaConfigHandler, which lets
     * providers read option values through getConfig.
     */
    private final IWailaConfigHandler config = new IWailaConfigHandler() { };

    /** Calls the static method named by each "register" message ("pkg.Class.method") with this registrar. */
    public void handleIMC(List<FMLInterModComms.IMCMessage> messages) {
        for (FMLInterModComms.IMCMessage msg : messages) {
            if (!msg.key.equals("register")) {
                continue;
            }
            String target = msg.getStringValue();
            int dot = target.lastIndexOf('.');
            try {
                Class<?> c = Class.forName(target.substring(0, dot));
                c.getMethod(target.substring(dot + 1), IWailaRegistrar.class).invoke(null, this);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException("Waila callback failed: " + target, e.getCause());
            } catch (ReflectiveOperationException | RuntimeException e) {
                throw new IllegalStateException("bad Waila callback: " + target, e);
            }
        }
    }

    @Override
    public void registerStackProvider(IWailaDataProvider dataProvider, Class<?> block) {
        stackProviders.computeIfAbsent(block, k -> new ArrayList<>()).add(dataProvider);
    }

    @Override
    public void registerBodyProvider(IWailaDataProvider dataProvider, Class<?> block) {
        bodyProviders.computeIfAbsent(block, k -> new ArrayList<>()).add(dataProvider);
    }

    @Override
    public void registerNBTProvider(IWailaDataProvider dataProvider, Class<?> block) {
        nbtProviders.computeIfAbsent(block, k -> new ArrayList<>()).add(dataProvider);
    }

    /** One "kind provider-class target-class" line per registration (stack, body, then nbt). */
    public List<String> describe() {
        List<String> lines = new ArrayList<>();
        String[] kinds = {"stack", "body", "nbt"};
        List<Map<Class<?>, List<IWailaDataProvider>>> maps = List.of(stackProviders, bodyProviders, nbtProviders);
        for (int i = 0; i < kinds.length; i++) {
            for (Map.Entry<Class<?>, List<IWailaDataProvider>> e : maps.get(i).entrySet()) {
                for (IWailaDataProvider p : e.getValue()) {
                    lines.add(kinds[i] + " " + p.getClass().getName() + " " + e.getKey().getName());
                }
            }
        }
        return lines;
    }

    private static List<IWailaDataProvider> matching(Map<Class<?>, List<IWailaDataProvider>> map, Object... targets) {
        List<IWailaDataProvider> list = new ArrayList<>();
        for (Map.Entry<Class<?>, List<IWailaDataProvider>> e : map.entrySet()) {
            for (Object t : targets) {
                if (e.getKey().isInstance(t)) {
                    list.addAll(e.getValue());
                    break;
                }
            }
        }
        return list;
    }

    public static class Result {
        /** The first non-null stack a stack provider gave, or null. */
        public ItemStack stack;
        public List<String> body = new ArrayList<>();
        public NBTTagCompound nbt;
    }

    /**
     * What the player sees on the block at pos in world (the client world): NBT providers fill a tag
     * from the same tile in the server world (DimensionManager 0), then the stack and body
     * providers of the block's or tile's class (or superclasses) answer, in registration order.
     */
    public Result lookAt(EntityPlayer player, World world, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos).func_185899_b(world, pos);
        Block block = state.func_177230_c();
        TileEntity te = world.func_175625_s(pos);
        Result tip = new Result();

        NBTTagCompound tag = new NBTTagCompound();
        // The NBT tag comes from a direct call on the server world in the same process, whereas
        // Waila asks the server for it over the network and gets the tag back in a packet.
        World server = DimensionManager.getWorld(0);
        TileEntity serverTile = server == null ? null : server.func_175625_s(pos);
        if (serverTile != null) {
            for (IWailaDataProvider p : matching(nbtProviders, server.func_180495_p(pos).func_177230_c(), serverTile)) {
                tag = p.getNBTData(FMLCommonHandler.instance().serverPlayer, serverTile, tag, server, pos);
            }
        }
        tip.nbt = tag;

        IWailaDataAccessor accessor = new IWailaDataAccessor() {
            public World getWorld() {
                return world;
            }

            public EntityPlayer getPlayer() {
                return player;
            }

            public Block getBlock() {
                return block;
            }

            public IBlockState getBlockState() {
                return state;
            }

            public TileEntity getTileEntity() {
                return te;
            }

            public BlockPos getPosition() {
                return pos;
            }

            public NBTTagCompound getNBTData() {
                return tip.nbt;
            }
        };
        for (IWailaDataProvider p : matching(stackProviders, block, te)) {
            tip.stack = p.getWailaStack(accessor, config);
            if (tip.stack != null) {
                break;
            }
        }
        // Only the stack, body and NBT providers are consulted here, while Waila also collects
        // head and tail lines around the body.
        for (IWailaDataProvider p : matching(bodyProviders, block, te)) {
            tip.body = p.getWailaBody(tip.stack, tip.body, accessor, config);
        }
        return tip;
    }
}
