// Stand-in for net.minecraftforge.fml.common.FMLCommonHandler (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraftforge.fml.common;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.INetHandler;
import net.minecraft.util.IThreadListener;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    /** Host: the player whose connection receives the messages the client sends to the server. */
    public EntityPlayerMP serverPlayer;

    /** The host has one thread: tasks run at once. */
    private final IThreadListener thread = new IThreadListener() {
        @Override
        public boolean func_152345_ab() {
            return true;
        }

        @Override
        public ListenableFuture<Object> func_152344_a(Runnable task) {
            task.run();
            return Futures.immediateFuture(null);
        }
    };

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public IThreadListener getWorldThread(INetHandler netHandler) {
        return thread;
    }
}
