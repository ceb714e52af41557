/*
 * Client-side screen for a crafting frame tile. It draws a 176×172 panel, plus a side strip whose
 * width depends on the frame type, and places one mode button and up to four sub-frame tab
 * buttons. The constructor fixes which sub-frame the container and the mode button act on, while
 * selectedTab only records which tab is highlighted. Clicks never change the tile directly: both
 * kinds of button send a message to the server, and the mode button reads the tile's current mode
 * on every draw.
 */
package talronix.mods.scf.blocks.craftingframe.gui;

import talronix.mods.scf.blocks.craftingframe.TileEntityCraftingFrame;
import talronix.mods.scf.network.ThePacketeer;
import talronix.mods.scf.network.messages.MessageChangeInventoryMode;
import talronix.mods.scf.network.messages.MessageSelectTab;
import talronix.mods.scf.util.EnumType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class GuiCraftingFrame extends GuiContainer {

    /**
     * One texture serves the whole screen: the main panel at (0,0), the side strips at v=172, mode
     * button frames at u=176, mode icons at u=192, and tab frames at u=218 and u=236.
     */
    private static final ResourceLocation guiTexture = new ResourceLocation("supercraftingframe", "textures/gui/crafting_frame_gui.png");

    /**
     * Tab buttons take ids 0 to 3, counting up from this base, and modeButtonId 4 sits just
     * outside the 0 to 3 range that func_146284_a treats as tabs.
     */
    private static final int subFrameButtonId = 0;
    private static final int modeButtonId = 4;

    private TileEntityCraftingFrame tileEntity;
    /**
     * Fixed at construction; the container, the mode message and the mode icon and tooltip all use
     * it, and selecting a tab never changes it.
     */
    private int subFrameIndex;
    /**
     * Starts equal to subFrameIndex and is updated on the client as soon as a tab is clicked; it
     * only decides which tab button is drawn highlighted.
     */
    private int selectedTab;

    public GuiCraftingFrame(InventoryPlayer playerInventory, TileEntityCraftingFrame tileEntity, int subFrameIndex) {
        super(new ContainerCraftingFrame(playerInventory, tileEntity, subFrameIndex));
        this.tileEntity = tileEntity;
        this.subFrameIndex = subFrameIndex;
        this.selectedTab = subFrameIndex;

        // Panel size 176×172; func_146976_a uses it to centre the panel, and the side strip and
        // tab buttons are placed just past the 176 width.
        field_146999_f = 176;
        field_147000_g = 172;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        // Clearing first means each call rebuilds the list from scratch instead of adding a second
        // set of buttons.
        field_146292_n.clear();
        field_146292_n.add(new GuiModeButton(modeButtonId, field_147003_i + 151, field_147009_r + 9));

        // Tabs sit 3 px right of the panel, starting 22 px down, in 20 px steps. DOUBLE stacks two
        // vertically. TRIPLE puts one at +13 above two side by side at +3 and +23. QUAD makes a
        // 2×2 grid. The largest extent is 3+20+18 = 41 px, which fits the 47 px strip.
        switch (tileEntity.getType()) {
        case DOUBLE:
            field_146292_n.add(new GuiSubFrameButton(subFrameButtonId + 0, field_147003_i + field_146999_f + 3, field_147009_r + 16 + 6));
            field_146292_n.add(new GuiSubFrameButton(subFrameButtonId + 1, field_147003_i + field_146999_f + 3, field_147009_r + 16 + 6 + 20));
            break;
        case TRIPLE:
            field_146292_n.add(new GuiSubFrameButton(subFrameButtonId + 0, field_147003_i + field_146999_f + 13, field_147009_r + 16 + 6));
            field_146292_n.add(new GuiSubFrameButton(subFrameButtonId + 1, field_147003_i + field_146999_f + 3, field_147009_r + 16 + 6 + 20));
            field_146292_n.add(new GuiSubFrameButton(subFrameButtonId + 2, field_147003_i + field_146999_f + 3 + 20, field_147009_r + 16 + 6 + 20));
            break;
        case QUAD:
            field_146292_n.add(new GuiSubFrameButton(subFrameButtonId + 0, field_147003_i + field_146999_f + 3, field_147009_r + 16 + 6));
            field_146292_n.add(new GuiSubFrameButton(subFrameButtonId + 1, field_147003_i + field_146999_f + 3 + 20, field_147009_r + 16 + 6));
            field_146292_n.add(new GuiSubFrameButton(subFrameButtonId + 2, field_147003_i + field_146999_f + 3, field_147009_r + 16 + 6 + 20));
            field_146292_n.add(new GuiSubFrameButton(subFrameButtonId + 3, field_147003_i + field_146999_f + 3 + 20, field_147009_r + 16 + 6 + 20));
            break;
        // Any other type, SINGLE included, gets no tab buttons, only the mode button.
        default:
            break;
        }
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        // The mode id is checked first, so it never reaches the tab range test; a button id of 0
        // to 3 is used directly as the tab index.
        if (button.field_146127_k == modeButtonId) {
            // This always carries the sub-frame the screen was opened with, not selectedTab.
            ThePacketeer.INSTANCE.sendToServer(new MessageChangeInventoryMode(tileEntity.func_174877_v(), subFrameIndex));
        } else if (button.field_146127_k >= 0 && button.field_146127_k < 4) {
            selectTab(button.field_146127_k);
        }
    }

    private void selectTab(int index) {
        // Setting the field before sending lets the highlight change at once, without waiting for
        // any reply from the server.
        selectedTab = index;
        ThePacketeer.INSTANCE.sendToServer(new MessageSelectTab(tileEntity.func_174877_v(), index));
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        // The title is centred in the panel: a 100 px wide string gives (176 - 100) / 2 = 38.
        int xPos = (field_146999_f - field_146289_q.func_78256_a("Super Crafting Frame")) / 2;
        field_146289_q.func_78276_b("Super Crafting Frame", xPos, 6, 0x404040);
        // The inventory label's y is 172 - 96 + 2 = 78, measured from the panel's top.
        field_146289_q.func_78276_b(I18n.func_135052_a("container.inventory"), 8, field_147000_g - 96 + 2, 0x404040);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        // The panel is centred on the screen by halving the leftover width and height.
        int xPos = (field_146294_l - field_146999_f) / 2;
        int yPos = (field_146295_m - field_147000_g) / 2;
        field_146297_k.func_110434_K().func_110577_a(guiTexture);
        func_73729_b(xPos, yPos, 0, 0, field_146999_f, field_147000_g);

        // Extension
        EnumType type = tileEntity.getType();
        // The strip texture is chosen by type: SINGLE takes 6 px from u=123, DOUBLE takes 27 px
        // from u=102, and every other type takes 47 px from u=82.
        int u = type == EnumType.SINGLE ? 123 : type == EnumType.DOUBLE ? 102 : 82;
        int w = type == EnumType.SINGLE ? 6 : type == EnumType.DOUBLE ? 27 : 47;
        // The strip is drawn at xPos + 176, flush with the panel's right edge, and 16 px down, so
        // the tab buttons (from +22) are drawn on top of it.
        func_73729_b(xPos + 176, yPos + 16, u, 172, w, 50);
    }

    /**
     * A 16×16 button whose frame, icon and tooltip all reflect the current mode of sub-frame
     * subFrameIndex, read from the tile on each draw.
     */
    private class GuiModeButton extends GuiButton {

        GuiModeButton(int id, int xPos, int yPos) {
            super(id, xPos, yPos, 16, 16, "");
        }

        public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
            // Nothing is drawn while field_146125_m is false or when no tile is attached.
            if (!this.field_146125_m)
                return;

            if (tileEntity == null)
                return;

            mc.func_110434_K().func_110577_a(guiTexture);
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);

            // This is a half-open rectangle test: x + 16 itself counts as outside.
            boolean hover = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i &&
                    mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;

            // The frame's v is 0 normally and 16 (the button height) when hovered, picking the
            // next 16 px row of the texture.
            func_73729_b(field_146128_h, field_146129_i, 176, hover ? field_146121_g : 0, field_146120_f, field_146121_g);
            // An 8×8 mode icon is inset 4 px from the frame, with one texture row per mode
            // ordinal: ordinal 2 reads from v=16.
            func_73729_b(field_146128_h + 4, field_146129_i + 4, 192, 8 * tileEntity.getSubFrame(subFrameIndex).getInventoryModeOrdinal(), 8, 8);

            if (hover) {
                // On hover, a tooltip shows the mode's localised name.
                List lines = new ArrayList<>();
                lines.add(net.minecraft.util.text.translation.I18n.func_74838_a(tileEntity.getSubFrame(subFrameIndex).getMode().getUnlocalizedName()));
                drawHoveringText(lines, mouseX, mouseY, field_146289_q);
            }
        }
    }

    /**
     * An 18×18 tab button; its id is the sub-frame index it selects.
     */
    private class GuiSubFrameButton extends GuiButton {

        GuiSubFrameButton(int id, int xPos, int yPos) {
            super(id, xPos, yPos, 18, 18, "");
        }

        @Override
        public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
            if (!this.field_146125_m)
                return;

            if (tileEntity == null)
                return;

            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
            mc.func_110434_K().func_110577_a(guiTexture);
            // The selected tab uses u=218, and the others use the adjacent 18 px frame at u=236.
            func_73729_b(this.field_146128_h, this.field_146129_i, selectedTab == field_146127_k ? 218 : 236, 0, field_146120_f, field_146121_g);
        }
    }
}
