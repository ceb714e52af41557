/*
 * Requests that the server take items out of one sub-frame of the item frame at a position,
 * calling extractStack when fullStack is set and extractItem when it is not. Either call is
 * reached only after the reach check passes and the tile is confirmed to be a TileEntityItemFrame.
 * Neither call is given the player, only the sub-frame index.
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

public class MessageExtractItem implements IMessage {
	
	private BlockPos pos;
	private boolean fullStack;
	/**
	 * Declared in a different order from the wire layout; only the order inside toBytes and
	 * fromBytes has to match.
	 */
	private int subFrameIndex;
	
	public MessageExtractItem() {
	}
	
	public MessageExtractItem(BlockPos pos, int subFrameIndex, boolean fullStack) {
		this.pos = pos;
		this.fullStack = fullStack;
		this.subFrameIndex = subFrameIndex;
	}
	
	/**
	 * Reads the position ints, then the index, then the flag, 17 bytes, mirroring toBytes.
	 */
	@Override
	public void fromBytes(ByteBuf buf) {
		this.pos = new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
		this.subFrameIndex = buf.readInt();
		this.fullStack = buf.readBoolean();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(pos.func_177958_n());
		buf.writeInt(pos.func_177956_o());
		buf.writeInt(pos.func_177952_p());
		buf.writeInt(subFrameIndex);
		buf.writeBoolean(fullStack);
	}

	public static class Handler implements IMessageHandler<MessageExtractItem, IMessage> {

		@Override
		public IMessage onMessage(final MessageExtractItem message, final MessageContext ctx) {
			final IThreadListener thread = FMLCommonHandler.instance().getWorldThread(ctx.netHandler);
			// If func_152345_ab returns true, handle runs right here; if not, it is passed to
			// func_152344_a as a deferred task. The handler returns null, so no response is sent.
			if(thread.func_152345_ab()) {
				handle(message, ctx);
			} else {
				thread.func_152344_a(()->handle(message, ctx));
			}
			return null;
		}
		
		private void handle(final MessageExtractItem message, final MessageContext ctx) {
			final World world = ctx.getServerHandler().field_147369_b.field_70170_p;
			if(!CommonUtils.isWithinReach(world, ctx.getServerHandler().field_147369_b, message.pos)) {
				return;
			}
			TileEntity te = world.func_175625_s(message.pos);
			if(te != null && te instanceof TileEntityItemFrame) {
				TileEntityItemFrame tile = (TileEntityItemFrame)te;
				// For example, a packet with index 2 and fullStack false ends in extractItem(2),
				// and the same packet with fullStack true ends in extractStack(2).
				if(message.fullStack) {
					tile.extractStack(message.subFrameIndex);
				} else {
					tile.extractItem(message.subFrameIndex);
				}
			}
		}
	}

}
