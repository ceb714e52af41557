/*
 * Creates one network channel and registers twelve message types on it, each with its handler
 * class and a numeric discriminator. The discriminator is taken from the static counter ids, so a
 * message's id is its position in init: MessageChangeInventoryMode gets 0,
 * MessageSpawnResizeHeartParticles gets 8 and MessageToggleGuiDrawer gets 11. Both client and
 * server run this same init, so the ids agree on each end. Inserting, removing or reordering a
 * line shifts the id of every message after it.
 */
package talronix.mods.scf.network;

import talronix.mods.scf.network.messages.MessageChangeInventoryMode;
import talronix.mods.scf.network.messages.MessageClearItemFrame;
import talronix.mods.scf.network.messages.MessageCraftItem;
import talronix.mods.scf.network.messages.MessageExtractItem;
import talronix.mods.scf.network.messages.MessageInsertItem;
import talronix.mods.scf.network.messages.MessageInstantBreak;
import talronix.mods.scf.network.messages.MessageOpenRecipeGui;
import talronix.mods.scf.network.messages.MessageSelectTab;
import talronix.mods.scf.network.messages.MessageSpawnBreedingHeartParticles;
import talronix.mods.scf.network.messages.MessageSpawnIncinerationParticles;
import talronix.mods.scf.network.messages.MessageSpawnResizeHeartParticles;
import talronix.mods.scf.network.messages.MessageToggleGuiDrawer;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class ThePacketeer {

	/**
	 * Packets are routed by this channel name, so it must be identical on client and server.
	 */
	public static final SimpleNetworkWrapper INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel("supercraftingframe");
	/**
	 * Only ever incremented inside init, handing out 0 to 11 in registration order.
	 */
	private static int ids = 0;

	/**
	 * Nine messages are registered for Side.SERVER and are received by the server from clients.
	 * The three MessageSpawn particle messages use Side.CLIENT and are received by clients from
	 * the server.
	 */
	public static void init() {
		INSTANCE.registerMessage(MessageChangeInventoryMode.Handler.class, MessageChangeInventoryMode.class, ids++, Side.SERVER);
		INSTANCE.registerMessage(MessageOpenRecipeGui.Handler.class, MessageOpenRecipeGui.class, ids++, Side.SERVER);
		INSTANCE.registerMessage(MessageCraftItem.Handler.class, MessageCraftItem.class, ids++, Side.SERVER);
		INSTANCE.registerMessage(MessageInstantBreak.Handler.class, MessageInstantBreak.class, ids++, Side.SERVER);
		INSTANCE.registerMessage(MessageExtractItem.Handler.class, MessageExtractItem.class, ids++, Side.SERVER);
		INSTANCE.registerMessage(MessageInsertItem.Handler.class, MessageInsertItem.class, ids++, Side.SERVER);
		INSTANCE.registerMessage(MessageClearItemFrame.Handler.class, MessageClearItemFrame.class, ids++, Side.SERVER);
		INSTANCE.registerMessage(MessageSelectTab.Handler.class, MessageSelectTab.class, ids++, Side.SERVER);
        INSTANCE.registerMessage(MessageSpawnResizeHeartParticles.Handler.class, MessageSpawnResizeHeartParticles.class, ids++, Side.CLIENT);
        INSTANCE.registerMessage(MessageSpawnBreedingHeartParticles.Handler.class, MessageSpawnBreedingHeartParticles.class, ids++, Side.CLIENT);
        INSTANCE.registerMessage(MessageSpawnIncinerationParticles.Handler.class, MessageSpawnIncinerationParticles.class, ids++, Side.CLIENT);
        // Registered last, so a message appended after it takes id 12 without changing any
        // existing id.
        INSTANCE.registerMessage(MessageToggleGuiDrawer.Handler.class, MessageToggleGuiDrawer.class, ids++, Side.SERVER);
	}
	
	
}
