// Stand-in for net.minecraft.util.IThreadListener (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.util;

import com.google.common.util.concurrent.ListenableFuture;

public interface IThreadListener {
    boolean func_152345_ab();

    ListenableFuture<Object> func_152344_a(Runnable task);
}
