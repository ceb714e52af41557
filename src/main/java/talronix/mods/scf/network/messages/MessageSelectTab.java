/*
 * Carries a frame position and a sub-frame index to the server, which reopens that crafting
 * frame's GUI for the chosen tab. toBytes and fromBytes move the x, y and z ints and then the
 * sub-frame int, in one fixed order. Handler moves the work onto the world thread, drops requests
 * out of the player's reach or not aimed at a TileEntityCraftingFrame, and keeps the cursor stack
 * across the reopening.
 */
package talronix.mods.scf.network.messages;

import talronix.mods.scf.SuperCraftingFrame;
import talronix.mods.scf.blocks.craftingframe.TileEntityCraftingFrame;
import talronix.mods.scf.util.CommonUtils;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SPacketSetSlot;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MessageSelectTab implements IMessage
{
	private BlockPos pos;
	private int subFrame;

	/**
	 * The no-argument form is needed because the network wrapper builds an empty message and then
	 * fills it through fromBytes.
	 */
	public MessageSelectTab()
	{}

	public MessageSelectTab(BlockPos pos, int subFrame)
	{
		this.pos = pos;
		this.subFrame = subFrame;
	}
	
	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(pos.func_177958_n());
		buf.writeInt(pos.func_177956_o());
		buf.writeInt(pos.func_177952_p());
		buf.writeInt(subFrame);
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		// Java evaluates constructor arguments left to right, so the three reads come out as x, y,
		// z, matching the write order in toBytes.
		this.pos = new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
		subFrame = buf.readInt();
	}

	public static class Handler implements IMessageHandler<MessageSelectTab, IMessage>
	{
	    @Override
	    public IMessage onMessage(final MessageSelectTab message, final MessageContext ctx)
	    {
	        IThreadListener thread = FMLCommonHandler.instance().getWorldThread(ctx.netHandler);
	        if(thread.func_152345_ab()) {
	            //Already on the main thread, no need to add this to the main thread queue
	            handle(message, ctx);
	        }
	        else {
	            //Not on the main thread, so we hand it over to Minecraft
	            //to be executed on the main thread at some point in the near future.
	            thread.func_152344_a(()->handle(message, ctx));
	        }
	        // Returning null means no reply message is sent back to the client.
	        return null;
	    }

	    private void handle(MessageSelectTab message, MessageContext ctx)
	    {
	    	World world = ctx.getServerHandler().field_147369_b.field_70170_p;
	    	// Requests for a position the player cannot reach are ignored silently, with no GUI
	    	// opened.
	    	if(!CommonUtils.isWithinReach(world, ctx.getServerHandler().field_147369_b, message.pos))
	    	{
	    		return;
	    	}
	    	TileEntity te = world.func_175625_s(message.pos);
			if(te != null && te instanceof TileEntityCraftingFrame)
			{
				// Set the cursor stack aside while the new GUI opens, then give it back
				ItemStack heldStack = null;

                EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
                if(player.field_71071_by.func_70445_o() != null) {
                    heldStack = player.field_71071_by.func_70445_o();
                    player.field_71071_by.func_70437_b(null);
                }
				
				// The GUI id is the sub-frame index itself, so sub-frame 2 opens GUI id 2; the
				// block coordinates let the GUI handler find the same frame.
				ctx.getServerHandler().field_147369_b.openGui(SuperCraftingFrame.instance, 0+message.subFrame, world, message.pos.func_177958_n(), message.pos.func_177956_o(), message.pos.func_177952_p());
				
                if(heldStack != null) {
                    player.field_71071_by.func_70437_b(heldStack);
                    // Window id -1 with slot -1 sets the client's cursor stack, so the player sees
                    // the restored stack still in hand after the new screen opens.
                    ctx.getServerHandler().func_147359_a(new SPacketSetSlot(-1, -1, heldStack));
                }
			}
	    }
	}
}
