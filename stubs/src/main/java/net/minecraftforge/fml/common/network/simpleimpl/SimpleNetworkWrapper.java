// Stand-in for net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * A channel: each message goes through its bytes (discriminator byte, then toBytes) into a new
 * instance (fromBytes) handed to the handler registered for the receiving side.
 */
public class SimpleNetworkWrapper {
    public final String channelName;
    /** Host: every message sent on this channel, in order. */
    public final List<IMessage> sent = new ArrayList<>();
    private final Map<Class<?>, Integer> discriminators = new HashMap<>();
    private final Map<Integer, Class<? extends IMessage>> types = new HashMap<>();
    private final Map<String, IMessageHandler<IMessage, ?>> handlers = new LinkedHashMap<>();

    public SimpleNetworkWrapper(String channelName) {
        this.channelName = channelName;
    }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
        Integer known = discriminators.get(requestMessageType);
        if (known != null && known != discriminator || known == null && types.containsKey(discriminator)) {
            throw new IllegalArgumentException("discriminator " + discriminator + " clashes for " + requestMessageType);
        }
        discriminators.put(requestMessageType, discriminator);
        types.put(discriminator, requestMessageType);
        handlers.put(side + "/" + discriminator, (IMessageHandler<IMessage, ?>) newInstance(messageHandler));
    }

    /** Host: one "id side MessageClass" line per registered handler. */
    public List<String> registered() {
        List<String> lines = new ArrayList<>();
        for (String key : handlers.keySet()) {
            String[] sideAndId = key.split("/");
            int id = Integer.parseInt(sideAndId[1]);
            lines.add(id + " " + sideAndId[0] + " " + types.get(id).getName());
        }
        return lines;
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            Constructor<T> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot create " + type.getName(), e);
        }
    }

    /** To the server handler, as sent by the client player; the server player is FMLCommonHandler's. */
    public void sendToServer(IMessage message) {
        sent.add(message);
        EntityPlayerMP player = FMLCommonHandler.instance().serverPlayer;
        if (player == null) {
            throw new IllegalStateException("no server player set in FMLCommonHandler");
        }
        // The handler runs at once on the caller's thread, whereas Forge sends a packet and
        // handles it later on a network thread.
        deliver(message, Side.SERVER, new MessageContext(player.field_71135_a, Side.SERVER));
    }

    /** To the client handler, when the client player is in the point's dimension and range. */
    public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point) {
        sent.add(message);
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        // Only the single client player is checked here, whereas Forge sends to every player in
        // that dimension and range.
        if (player != null && player.field_71093_bK == point.dimension
                && player.func_70092_e(point.x, point.y, point.z) < point.range * point.range) {
            deliver(message, Side.CLIENT, new MessageContext(null, Side.CLIENT));
        }
    }

    private void deliver(IMessage message, Side side, MessageContext ctx) {
        Integer discriminator = discriminators.get(message.getClass());
        if (discriminator == null) {
            throw new IllegalArgumentException("unregistered message " + message.getClass().getName());
        }
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminator);
        message.toBytes(buf);

        int id = buf.readUnsignedByte();
        IMessageHandler<IMessage, ?> handler = handlers.get(side + "/" + id);
        if (handler != null) {
            IMessage received = newInstance(types.get(id));
            received.fromBytes(buf);
            // The reply from onMessage is dropped here, whereas Forge sends a non-null reply back
            // to the sender.
            handler.onMessage(received, ctx);
        }
    }
}
