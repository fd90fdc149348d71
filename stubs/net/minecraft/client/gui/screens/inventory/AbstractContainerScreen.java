/* Stand-in for the game's container screen: a menu, its title and its size; render draws the labels. */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected final Font font = new Font();
    protected int imageWidth = 176;
    protected int imageHeight = 166;
    protected int leftPos;
    protected int topPos;

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.menu = menu;
    }

    public T getMenu() { return menu; }

    /**
     * Calls only renderLabels, not the game's background and slot drawing; leftPos and topPos stay
     * zero, as no init centres them.
     */
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { renderLabels(graphics, mouseX, mouseY); }

    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {}

    protected boolean isHovering(int x, int y, int width, int height, double mouseX, double mouseY) {
        double mx = mouseX - leftPos, my = mouseY - topPos;
        return mx >= x - 1 && mx < x + width + 1 && my >= y - 1 && my < y + height + 1;
    }
}
