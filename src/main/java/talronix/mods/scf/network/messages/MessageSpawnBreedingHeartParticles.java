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
 * Sent by the server so clients draw breeding heart particles at a breeding frame.
 */
public class MessageSpawnBreedingHeartParticles implements IMessage
{
	private BlockPos pos;

	public MessageSpawnBreedingHeartParticles()
	{}

	public MessageSpawnBreedingHeartParticles(BlockPos pos)
	{
		this.pos = pos;
	}
	
	@Override
	public void toBytes(ByteBuf buf)
	{
		// Writes x, y, z as ints in the same order fromBytes reads them back.
		buf.writeInt(pos.func_177958_n());
		buf.writeInt(pos.func_177956_o());
		buf.writeInt(pos.func_177952_p());
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		this.pos = new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
	}

	public static class Handler implements IMessageHandler<MessageSpawnBreedingHeartParticles, IMessage>
	{
		@Override
		public IMessage onMessage(final MessageSpawnBreedingHeartParticles message, final MessageContext ctx)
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

		private void handle(MessageSpawnBreedingHeartParticles message, MessageContext ctx)
		{
			// Runs on the client, so the world comes from the client player, not the message
			// context.
			World world = Minecraft.func_71410_x().field_71439_g.field_70170_p;
			TileEntity te = world.func_175625_s(message.pos);
			// Ignored if the position holds no breeding frame on this client, for example when
			// that block has changed.
			if (te != null && te instanceof TileEntityBreedingFrame)
			{
				TileEntityBreedingFrame tile = (TileEntityBreedingFrame) te;
				
				tile.spawnBreedingParticles();
			}
		}
	}
}
