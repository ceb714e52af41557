/*
 * Carries a client request to toggle the drawer of an open crafting frame, with an empty payload.
 * The handler runs the toggle on the server's world thread, and it only acts when the sender's
 * current container is a ContainerCraftingFrame.
 */
package talronix.mods.scf.network.messages;

import talronix.mods.scf.blocks.craftingframe.gui.ContainerCraftingFrame;

import io.netty.buffer.ByteBuf;

import net.minecraft.inventory.Container;
import net.minecraft.util.IThreadListener;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MessageToggleGuiDrawer implements IMessage
{
    /**
     * Nothing is written, because the toggle needs no data, and fromBytes reads nothing to match,
     * so both sides agree on an empty body.
     */
    @Override
    public void toBytes(ByteBuf buf)
    {

    }

    @Override
    public void fromBytes(ByteBuf buf)
    {

    }

    public static class Handler implements IMessageHandler<MessageToggleGuiDrawer, IMessage>
    {
        @Override
        public IMessage onMessage(MessageToggleGuiDrawer message, MessageContext ctx)
        {
            IThreadListener thread = FMLCommonHandler.instance().getWorldThread(ctx.netHandler);
            // Execute the action on the main server thread, scheduling it if called from elsewhere
            if (thread.func_152345_ab())
            {
                handle(message, ctx);
            }
            else
            {
                thread.func_152344_a(() -> handle(message, ctx));
            }
            // No response packet
            return null;
        }

        private void handle(MessageToggleGuiDrawer message, MessageContext ctx)
        {
            // Takes the container reached through the sender's server handler, and any other
            // container type is ignored, so a mismatched packet changes nothing.
            Container container = ctx.getServerHandler().field_147369_b.field_71070_bA;
            if (container instanceof ContainerCraftingFrame) {
                ContainerCraftingFrame ccf = (ContainerCraftingFrame)container;
                ccf.toggleDrawer();
            }
        }
    }
}
