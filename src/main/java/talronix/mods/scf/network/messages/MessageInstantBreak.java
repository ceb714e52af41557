/*
 * Carries only a block position and asks the server to run performInstantBreak on the frame tile
 * found there. Two tile types are accepted, TileEntityCraftingFrame and TileEntityItemFrame, each
 * with its own cast because the method is called on each class separately. Any other tile, no tile
 * at all, or a sender out of reach leaves the world untouched.
 */
package talronix.mods.scf.network.messages;

import talronix.mods.scf.blocks.craftingframe.TileEntityCraftingFrame;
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

public class MessageInstantBreak implements IMessage {

	private BlockPos pos;
	
	public MessageInstantBreak() {
	}
	
	public MessageInstantBreak(BlockPos pos) {
		this.pos = pos;
	}
	
	/**
	 * Twelve bytes: the three coordinate ints of pos, read back in the same order by fromBytes.
	 */
	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(this.pos.func_177958_n());
		buf.writeInt(this.pos.func_177956_o());
		buf.writeInt(this.pos.func_177952_p());
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		this.pos = new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
	}

	public static class Handler implements IMessageHandler<MessageInstantBreak, IMessage> {

		@Override
		public IMessage onMessage(final MessageInstantBreak message, final MessageContext ctx) {
			final IThreadListener thread = FMLCommonHandler.instance().getWorldThread(ctx.netHandler);
			// Calls handle immediately when func_152345_ab returns true; otherwise it schedules
			// handle through func_152344_a. Nothing is sent back.
			if (thread.func_152345_ab()) {
				handle(message, ctx);
			} else {
				thread.func_152344_a(()-> handle(message, ctx));
			}
			return null;
		}
		
		private void handle(final MessageInstantBreak message, final MessageContext ctx) {
			final World world = ctx.getServerHandler().field_147369_b.field_70170_p;
			// The reach check comes before the tile lookup, so a position the sender cannot reach
			// is never examined.
			if (!CommonUtils.isWithinReach(world, ctx.getServerHandler().field_147369_b, message.pos)) {
				return;
			}
			TileEntity te = world.func_175625_s(message.pos);
			if (te != null) {
			    // The crafting frame is tested first; a tile of either type gets exactly one
			    // performInstantBreak call.
			    if(te instanceof TileEntityCraftingFrame) {
                    TileEntityCraftingFrame tile = (TileEntityCraftingFrame) te;
                    tile.performInstantBreak();
                } else if(te instanceof TileEntityItemFrame){
                    TileEntityItemFrame tile = (TileEntityItemFrame) te;
                    tile.performInstantBreak();
                }
			}
		}
	}

}
