/*
 * One page of the recipe viewer: an id, the row type it lists, the rows themselves and how each
 * row is laid out and drawn. Addons hand their pages to RecipePages.
 */
package com.selnera.integration.recipeviewer;

import com.selnera.backport.client.gui.GuiGraphicsExtractor;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public abstract class RecipePage<T> {

    private final ResourceLocation id;
    private final Class<T> rowType;

    protected RecipePage(ResourceLocation id, Class<T> rowType) {
        this.id = id;
        this.rowType = rowType;
    }

    public ResourceLocation id() {
        return id;
    }

    public abstract List<T> rows();

    public abstract ResourceLocation rowId(T row);

    public abstract Component title();

    public abstract ItemStack icon();

    public abstract List<ItemStack> catalysts();

    public abstract void layout(T row, PageLayout page);

    public abstract void draw(T row, GuiGraphicsExtractor graphics);
}
