/*
 * Client-only screen for the incineration frame container. It draws a 176×172 background centred
 * in the window, the frame inventory's title centred at the top, and the player inventory's label
 * above the player slots.
 */
package talronix.mods.scf.blocks.incinerationframe.gui;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class GuiIncinerationFrame extends GuiContainer {
    private static final ResourceLocation guiTexture = new ResourceLocation("supercraftingframe", "textures/gui/incineration_frame_gui.png");
    private final InventoryPlayer playerInventory;
    private IInventory frameInventory;

    public GuiIncinerationFrame(InventoryPlayer playerInv, IInventory frameInv) {
        super(new ContainerIncinerationFrame(playerInv, frameInv));
        this.playerInventory = playerInv;
        this.frameInventory = frameInv;
        // Both the background blit and the label positions below are derived from these 176×172
        // dimensions.
        this.field_146999_f = 176;
        this.field_147000_g = 172;
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        String s = this.frameInventory.func_145748_c_().func_150254_d();
        // Centring subtracts half the text width from half the panel width, so a 60-pixel title
        // starts at x 88 - 30 = 58.
        this.field_146289_q.func_78276_b(s, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(s) / 2, 6, 4210752);
        // ySize - 96 + 2 puts this label at y 78, just above the player slot grid, which begins at
        // y 90.
        this.field_146289_q.func_78276_b(this.playerInventory.func_145748_c_().func_150260_c(), 8, this.field_147000_g - 96 + 2, 4210752);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        int xPos = (this.field_146294_l - this.field_146999_f) / 2;
        int yPos = (this.field_146295_m - this.field_147000_g) / 2;
        this.field_146297_k.func_110434_K().func_110577_a(guiTexture);
        func_73729_b(xPos, yPos, 0, 0, this.field_146999_f, this.field_147000_g);
    }
}
