package talronix.mods.scf.network.messages;

import talronix.mods.scf.blocks.breedingframe.TileEntityBreedingFrame;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Sent by the server so clients draw particles after a breeding frame is resized.
 */
public class MessageSpawnResizeHeartParticles implements IMessage
{
	private int size;
	private int height;
	private BlockPos pos;

	public MessageSpawnResizeHeartParticles()
	{}

	public MessageSpawnResizeHeartParticles(BlockPos pos, int size, int height)
	{
		this.pos = pos;
		this.size = size;
		this.height = height;
	}
	
	@Override
	public void toBytes(ByteBuf buf)
	{
		// The order is x, y, z, size, height as five ints. Note that the constructor takes pos
		// before size and height, which is not the order the fields are declared in.
		buf.writeInt(pos.func_177958_n());
		buf.writeInt(pos.func_177956_o());
		buf.writeInt(pos.func_177952_p());
		buf.writeInt(size);
		buf.writeInt(height);
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		this.pos = new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
		size = buf.readInt();
		height = buf.readInt();
	}

	public static class Handler implements IMessageHandler<MessageSpawnResizeHeartParticles, IMessage>
	{
		@Override
		public IMessage onMessage(final MessageSpawnResizeHeartParticles message, final MessageContext ctx)
		{
			IThreadListener thread = FMLCommonHandler.instance().getWorldThread(ctx.netHandler);
			if (thread.func_152345_ab())
			{
				// Netty thread is in sync with the render thread, no need to
				// add this to the render thread queue
				handle(message, ctx);
			}
			else
			{
				// Netty thread is not in sync with the render thread, this
				// will crash if we execute on this thread
				// so we hand it over to Minecraft to be executed on the main
				// thread at some point in the near future.
				thread.func_152344_a(() -> handle(message, ctx));
			}
			// Returns null, so no reply is sent back.
			return null;
		}

		private void handle(MessageSpawnResizeHeartParticles message, MessageContext ctx)
		{
			// Runs on the client and reads the client player's world.
			World world = Minecraft.func_71410_x().field_71439_g.field_70170_p;
			TileEntity te = world.func_175625_s(message.pos);
			// Does nothing unless a breeding frame is at the position on the client.
			if (te != null && te instanceof TileEntityBreedingFrame)
			{
				TileEntityBreedingFrame tile = (TileEntityBreedingFrame) te;
				
				tile.spawnResizeParticles(message.size, message.height);
			}
		}
	}
}
