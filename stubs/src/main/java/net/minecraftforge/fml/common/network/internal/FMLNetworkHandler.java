// Stand-in for net.minecraftforge.fml.common.network.internal.FMLNetworkHandler (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraftforge.fml.common.network.internal;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class FMLNetworkHandler {
    private static int windowId;

    /**
     * For a server player: the handler's server container becomes its open container (nothing
     * opens when there is none); then, as for any player, the client player gets the client screen,
     * whose container is sent the server container's slots.
     */
    public static void openGui(EntityPlayer player, Object mod, int modGuiId, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        if (handler == null) {
            return;
        }
        int id = 0;
        Container server = null;
        if (player instanceof EntityPlayerMP) {
            server = (Container) handler.getServerGuiElement(modGuiId, player, world, x, y, z);
            if (server == null) {
                return;
            }
            // One counter shared by all players, cycling 1 to 100; Forge uses each player's own
            // window id.
            id = windowId = windowId % 100 + 1;
            server.field_75152_c = id;
            player.field_71070_bA = server;
        }
        // Forge sends a packet here; this stub opens the client screen at once.
        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayer clientPlayer = mc.field_71439_g;
        if (clientPlayer == null) {
            return;
        }
        Object gui = handler.getClientGuiElement(modGuiId, clientPlayer, clientPlayer.field_70170_p, x, y, z);
        if (gui == null) {
            return;
        }
        mc.func_147108_a((GuiScreen) gui);
        if (gui instanceof GuiContainer) {
            Container container = ((GuiContainer) gui).field_147002_h;
            container.field_75152_c = id;
            clientPlayer.field_71070_bA = container;
            if (server != null) {
                server.func_75142_b();
            }
        }
    }
}
