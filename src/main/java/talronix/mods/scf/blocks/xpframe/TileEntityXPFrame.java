/*
 * Converts a player's experience into bottle items dropped at the frame. Each extraction rebuilds
 * the player's total XP from level and bar progress. If that total is below
 * Config.xpBottleCapacity it fails with a chat message; otherwise it rewrites level, progress and
 * total for the reduced amount. The single and drain-all entry points both eject a fresh copy of
 * the xpBottle template after each successful extraction.
 */
package talronix.mods.scf.blocks.xpframe;

import talronix.mods.scf.config.Config;
import talronix.mods.scf.items.ModItems;
import talronix.mods.scf.util.CommonUtils;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.text.TextComponentTranslation;

public class TileEntityXPFrame extends TileEntity {

    public ItemStack xpBottle = new ItemStack(ModItems.xpBottleItem, 1);

    public void extractXPAndEjectBottle(EntityPlayer player) {
        if(extractXP(player, Config.xpBottleCapacity)){
            CommonUtils.ejectItem(field_145850_b, field_174879_c, 1, xpBottle.func_77946_l());
        }
    }

    public void extractAllXPAndEjectBottles(EntityPlayer player) {
        // The loop ends because each pass removes at least one XP, since capacity is clamped to 1
        // or more, and it stops once the total falls below capacity.
        while(extractXP(player, Config.xpBottleCapacity)) {
            CommonUtils.ejectItem(field_145850_b, field_174879_c, 1, xpBottle.func_77946_l());
        }
    }

    public int getRealPlayerXP(EntityPlayer player) {
        // Example: level 3 with a half-full bar whose cap is 13 gives 27 + 6.5, truncated to 33.
        return (int)(getXpForLevel(player.field_71068_ca) + (player.field_71106_cc * player.func_71050_bK()));
    }

    /**
     * XP needed to advance from the given level to the next one.
     */
    private int xpBarCapForLevel(int level) {
        // Examples: level 0 needs 7, level 14 needs 35, level 15 needs 37 and level 30 needs 112.
        return level >= 30 ? 112 + (level - 30) * 9 : (level >= 15 ? 37 + (level - 15) * 5 : 7 + level * 2);
    }

    private int getXpForLevel(int level) {
        int xp = 0;
        for(int i=0; i<level; i++)
            xp += xpBarCapForLevel(i);
        return xp;
    }

    private int getLevelForXp(int exp) {
        int i = 0;
        // Finds the highest level whose cumulative XP does not exceed exp. For 27, levels 0 to 3
        // pass (0, 7, 16, 27) and level 4 needs 40, so 3 is returned; an exp of 0 yields 0.
        while(getXpForLevel(i) <= exp) {
            i++;
        }
        return i - 1;
    }

    private boolean extractXP(EntityPlayer player, int amount) {
        int playerXP = getRealPlayerXP(player);
        if(playerXP < amount) {
            player.func_146105_b(new TextComponentTranslation("tile.super_xp_frame.error.insufficient_xp"));
            return false;
        }

        playerXP -= amount;
        // Exactly enough XP leaves zero, so level, progress and total are all reset.
        if(playerXP <= 0) {
            player.field_71106_cc = 0.0f;
            player.field_71068_ca = 0;
            player.field_71067_cb = 0;
            return true;
        }

        player.field_71067_cb = playerXP;
        // The level is assigned before func_71050_bK is called, so the progress fraction divides
        // by the new level's bar cap. Example: 33 XP minus 16 leaves 17, which is level 2 (16 XP)
        // with 1 XP of progress over that level's cap.
        player.field_71068_ca = getLevelForXp(playerXP);
        int levelXp = getXpForLevel(player.field_71068_ca);
        player.field_71106_cc = (float)(playerXP - levelXp) / player.func_71050_bK();
        return true;
    }
}
