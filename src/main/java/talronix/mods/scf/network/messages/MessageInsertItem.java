/*
 * Asks the server to insert items into one sub-frame of the item frame at a position, with
 * allStacks choosing insertAllStacks over insertStack. Both calls receive the sending player,
 * taken from the connection, along with the sub-frame index. Neither runs if the player fails the
 * reach check or the tile there is not a TileEntityItemFrame.
 */
package talronix.mods.scf.network.messages;

import talronix.mods.scf.blocks.itemframe.TileEntityItemFrame;
import talronix.mods.scf.util.CommonUtils;

import io.netty.buffer.ByteBuf;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MessageInsertItem implements IMessage {

	private BlockPos pos;
	private int subFrameIndex;
	/**
	 * Written as one byte after the index; true routes the request to insertAllStacks.
	 */
	private boolean allStacks;
	
	public MessageInsertItem() {
	}
	
	public MessageInsertItem(BlockPos pos, int subFrameIndex, boolean allStacks) {
		this.pos = pos;
		this.subFrameIndex = subFrameIndex;
		this.allStacks = allStacks;
	}
	
	/**
	 * Wire order is the pos coordinates, then subFrameIndex, then allStacks, 17 bytes in all;
	 * toBytes writes the same order.
	 */
	@Override
	public void fromBytes(ByteBuf buf) {
		this.pos = new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
		this.subFrameIndex = buf.readInt();
		this.allStacks = buf.readBoolean();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(pos.func_177958_n());
		buf.writeInt(pos.func_177956_o());
		buf.writeInt(pos.func_177952_p());
		buf.writeInt(subFrameIndex);
		buf.writeBoolean(allStacks);
	}

	public static class Handler implements IMessageHandler<MessageInsertItem, IMessage> {

		@Override
		public IMessage onMessage(final MessageInsertItem message, final MessageContext ctx) {
			final IThreadListener thread = FMLCommonHandler.instance().getWorldThread(ctx.netHandler);
			// handle is called directly when func_152345_ab is true; otherwise it is queued via
			// func_152344_a. The null return means no reply.
			if(thread.func_152345_ab()) {
				handle(message, ctx);
			} else {
				thread.func_152344_a(()->handle(message, ctx));
			}
			return null;
		}
		
		private void handle(final MessageInsertItem message, final MessageContext ctx) {
			final World world = ctx.getServerHandler().field_147369_b.field_70170_p;
			if(!CommonUtils.isWithinReach(world, ctx.getServerHandler().field_147369_b, message.pos)) {
				return;
			}
			TileEntity te = world.func_175625_s(message.pos);
			if(te != null && te instanceof TileEntityItemFrame) {
				TileEntityItemFrame tile = (TileEntityItemFrame)te;
				// For example, allStacks true with index 0 calls insertAllStacks(player, 0); false
				// calls insertStack(player, 0).
				if(message.allStacks) {
					tile.insertAllStacks(ctx.getServerHandler().field_147369_b, message.subFrameIndex);
				} else {
					tile.insertStack(ctx.getServerHandler().field_147369_b, message.subFrameIndex);
				}
			}
		}
	}
	
}
