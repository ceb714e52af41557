// Stand-in for net.minecraft.entity.player.EntityPlayerMP (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.entity.player;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
    public NetHandlerPlayServer field_71135_a;

    public EntityPlayerMP(World worldIn, String name) {
        super(worldIn, name);
        this.field_71135_a = new NetHandlerPlayServer(this);
    }
}
