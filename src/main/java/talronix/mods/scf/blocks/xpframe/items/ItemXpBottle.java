package talronix.mods.scf.blocks.xpframe.items;

import talronix.mods.scf.SuperCraftingFrame;
import talronix.mods.scf.blocks.xpframe.entity.EntitySuperXpBottle;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The bottle the XP frame ejects. Thrown, it releases Config.xpBottleCapacity XP where it lands.
 */
public class ItemXpBottle extends Item {

    private static final String NAME = "super_xp_bottle";

    public ItemXpBottle() {
        super();
        func_77655_b(NAME);
        setRegistryName(NAME);
        func_77637_a(SuperCraftingFrame.superCreativeTab);

        // Registers the item and the thrown bottle entity at construction, so construct it once.
        GameRegistry.register(this);
        // The entity takes the item's name and mod entity id 0, so each entity this mod registers
        // needs a different id. 64 is the tracking range, 10 the update frequency, and true turns
        // on velocity updates.
        EntityRegistry.registerModEntity(EntitySuperXpBottle.class, NAME, 0, SuperCraftingFrame.instance, 64, 10, true);
    }

    @SideOnly(Side.CLIENT)
    public void initModel() {
        ModelLoader.setCustomModelResourceLocation(this, 0, new ModelResourceLocation(getRegistryName().toString(), "inventory"));
    }

    /**
     * The stack is changed only when the world check passes. SUCCESS is returned on both sides, so
     * the client also treats the use as done even though it spawns nothing.
     */
    @Override
    public ActionResult<ItemStack> func_77659_a(ItemStack itemStackIn, World worldIn, EntityPlayer playerIn, EnumHand hand) {
        // The bottle is thrown from the server only; each throw uses one bottle.
        if (!worldIn.field_72995_K) {
            EntitySuperXpBottle bottle = new EntitySuperXpBottle(worldIn, playerIn);
            bottle.func_184538_a(playerIn, playerIn.field_70125_A, playerIn.field_70177_z, -20.0F, 0.7F, 1.0F);
            worldIn.func_72838_d(bottle);
            itemStackIn.field_77994_a--;
        }
        return ActionResult.newResult(EnumActionResult.SUCCESS, itemStackIn);
    }
}
