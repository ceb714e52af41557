/*
 * Asks the server to open a GUI for one sub-frame of the crafting frame at a position. The handler
 * checks reach and that the tile is a TileEntityCraftingFrame. It then calls openGui on the
 * sending player with the mod instance, an id derived from the sub-frame, and the position's three
 * coordinates.
 */
package talronix.mods.scf.network.messages;

import talronix.mods.scf.SuperCraftingFrame;
import talronix.mods.scf.blocks.craftingframe.TileEntityCraftingFrame;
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

public class MessageOpenRecipeGui implements IMessage {

	private BlockPos pos;
	/**
	 * Used as the GUI id: sub-frame 2 opens id 2. Whatever maps ids to screens must follow this
	 * numbering.
	 */
	private int subFrame;
	
	public MessageOpenRecipeGui() {
	}
	
	public MessageOpenRecipeGui(BlockPos pos, int subFrame) {
		this.pos = pos;
		this.subFrame = subFrame;
	}
	
	/**
	 * 16 bytes: three position ints and then subFrame, in the order fromBytes reads them.
	 */
	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(this.pos.func_177958_n());
		buf.writeInt(this.pos.func_177956_o());
		buf.writeInt(this.pos.func_177952_p());
		buf.writeInt(this.subFrame);
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		this.pos = new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
		this.subFrame = buf.readInt();
	}

	public static class Handler implements IMessageHandler<MessageOpenRecipeGui, IMessage> {

		@Override
		public IMessage onMessage(final MessageOpenRecipeGui message, final MessageContext ctx) {
			final IThreadListener thread = FMLCommonHandler.instance().getWorldThread(ctx.netHandler);
			// handle runs straight away when func_152345_ab is true; otherwise it is deferred
			// through func_152344_a. Returning null sends no reply.
			if (thread.func_152345_ab()) {
				handle(message, ctx);
			} else {
				thread.func_152344_a(()-> handle(message, ctx));
			}
			return null;
		}
		
		private void handle(final MessageOpenRecipeGui message, final MessageContext ctx) {
			World world = ctx.getServerHandler().field_147369_b.field_70170_p;
			if (!CommonUtils.isWithinReach(world, ctx.getServerHandler().field_147369_b, message.pos)) {
				return;
			}
			TileEntity te = world.func_175625_s(message.pos);
			// The tile is only type-checked here; openGui receives the world and coordinates, not
			// the tile object.
			if (te != null && te instanceof TileEntityCraftingFrame) {
				// GUI ids start at 0, offset by the sub-frame index
				ctx.getServerHandler().field_147369_b.openGui(SuperCraftingFrame.instance, 0 + message.subFrame, world, message.pos.func_177958_n(), message.pos.func_177956_o(), message.pos.func_177952_p());
			}
		}
	}

}
