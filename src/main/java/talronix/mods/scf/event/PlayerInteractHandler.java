package talronix.mods.scf.event;

import talronix.mods.scf.blocks.core.BlockBaseFrame;

import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * A sneaking player holding an item skips a block's right click unless the block use is
 * allowed. Several frame actions are sneak-right-clicks with an item in hand, so frames always
 * get the click.
 */
public class PlayerInteractHandler {

    @SubscribeEvent
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // The block is matched by type, so every BlockBaseFrame subclass gets the click. Other
        // blocks keep the event's own result.
        if (event.getWorld().func_180495_p(event.getPos()).func_177230_c() instanceof BlockBaseFrame) {
            event.setUseBlock(Event.Result.ALLOW);
        }
    }
}
