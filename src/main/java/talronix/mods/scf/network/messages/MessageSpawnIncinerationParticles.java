package talronix.mods.scf.network.messages;

import talronix.mods.scf.blocks.incinerationframe.TileEntityIncinerationFrame;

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
 * Sent by the server so clients draw incineration particles where a frame was hit.
 */
public class MessageSpawnIncinerationParticles implements IMessage
{
	private BlockPos pos;
	/**
	 * Hit coordinates go unchanged to spawnParticles on the tile.
	 */
	private float hitX;
	private float hitY;
	private float hitZ;

	public MessageSpawnIncinerationParticles()
	{}

	public MessageSpawnIncinerationParticles(BlockPos pos, float hitX, float hitY, float hitZ)
	{
		this.pos = pos;
		this.hitX = hitX;
		this.hitY = hitY;
		this.hitZ = hitZ;
	}
	
	@Override
	public void toBytes(ByteBuf buf)
	{
		// Layout is three ints for the position and then three floats; fromBytes must read them in
		// the same order.
		buf.writeInt(pos.func_177958_n());
		buf.writeInt(pos.func_177956_o());
		buf.writeInt(pos.func_177952_p());
		buf.writeFloat(hitX);
		buf.writeFloat(hitY);
		buf.writeFloat(hitZ);
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		this.pos = new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
		hitX = buf.readFloat();
		hitY = buf.readFloat();
		hitZ = buf.readFloat();
	}

	public static class Handler implements IMessageHandler<MessageSpawnIncinerationParticles, IMessage>
	{
		@Override
		public IMessage onMessage(final MessageSpawnIncinerationParticles message, final MessageContext ctx)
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

		private void handle(MessageSpawnIncinerationParticles message, MessageContext ctx)
		{
			// Client-side handler, so the world is the client player's world.
			World world = Minecraft.func_71410_x().field_71439_g.field_70170_p;
			TileEntity te = world.func_175625_s(message.pos);
			// Does nothing unless an incineration frame is at the position in the client world.
			if (te != null && te instanceof TileEntityIncinerationFrame)
			{
				TileEntityIncinerationFrame tile = (TileEntityIncinerationFrame) te;
				
				tile.spawnParticles(message.hitX, message.hitY, message.hitZ);
			}
		}
	}
}
