/*
 * Wraps the XP frame block as an item and registers it with GameRegistry inside the constructor.
 * On the client, initModel binds damage value 0 to the "inventory" variant of a model named after
 * the registry name.
 */
package talronix.mods.scf.blocks.xpframe;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Item form of the XP frame, which comes in the single size only.
 */
public class ItemXPFrame extends ItemBlock {
    public ItemXPFrame(Block block) {
        super(block);
        func_77655_b(BlockXPFrame.NAME);
        setRegistryName(BlockXPFrame.NAME);

        // Runs after setRegistryName above, because Forge registration needs the name to be set.
        GameRegistry.register(this);
    }

    @SideOnly(Side.CLIENT)
    public void initModel() {
        ModelLoader.setCustomModelResourceLocation(this, 0, new ModelResourceLocation(getRegistryName().toString(), "inventory"));
    }
}
