/*
 * Builds the item for the incineration frame block, names it and registers it with the game
 * registry in its constructor, and on the client binds its single inventory model.
 */
package talronix.mods.scf.blocks.incinerationframe;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Item form of the incineration frame, which comes in the single size only.
 */
public class ItemIncinerationFrame extends ItemBlock {
    public ItemIncinerationFrame(Block block) {
        super(block);
        func_77655_b(BlockIncinerationFrame.NAME);
        setRegistryName(BlockIncinerationFrame.NAME);

        // Registration happens on construction, so building the item is enough to register it, and
        // it should be built once.
        GameRegistry.register(this);
    }

    @SideOnly(Side.CLIENT)
    public void initModel() {
        // Only metadata 0 gets a model, matching the single size, looked up by the registry name
        // set above with the inventory variant.
        ModelLoader.setCustomModelResourceLocation(this, 0, new ModelResourceLocation(getRegistryName().toString(), "inventory"));
    }
}
