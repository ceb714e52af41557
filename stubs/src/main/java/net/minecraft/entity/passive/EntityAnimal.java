// Stand-in for net.minecraft.entity.passive.EntityAnimal (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

// An animal that grows up and breeds with wheat. A negative age is a child, a positive one a cooldown.
public class EntityAnimal extends EntityLivingBase {
    private int growingAge;
    private int inLove;

    public EntityAnimal(World worldIn) {
        super(worldIn);
    }

    public void func_70873_a(int age) {
        this.growingAge = age;
    }

    public int getGrowingAge() {
        return growingAge;
    }

    public boolean func_70631_g_() {
        return growingAge < 0;
    }

    public boolean isInLove() {
        return inLove > 0;
    }

    public boolean func_70877_b(ItemStack stack) {
        return stack != null && stack.func_77973_b() == Items.field_151015_O;
    }

    // Feeding a breeding item to an adult that is not in love yet uses one and puts it in love.
    public boolean func_184645_a(EntityPlayer player, EnumHand hand, ItemStack stack) {
        if (func_70877_b(stack) && stack.field_77994_a > 0 && growingAge == 0 && inLove <= 0) {
            // This uses one even in creative mode, where Minecraft keeps the stack.
            stack.field_77994_a--;
            inLove = 600;
            return true;
        }
        // A child eats it too: uses one and grows up by a tenth of the time left.
        if (func_70877_b(stack) && stack.field_77994_a > 0 && func_70631_g_()) {
            stack.field_77994_a--;
            growingAge -= growingAge / 10;
            return true;
        }
        return false;
    }

    @Override
    public void func_70071_h_() {
        if (inLove > 0) {
            inLove--;
        }
        if (growingAge != 0) {
            growingAge += growingAge < 0 ? 1 : -1;
        }
    }
}
