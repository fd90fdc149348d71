/*
 * The recipe viewer's list of addon pages, in the order they were added, and the screen areas
 * that open a page when clicked.
 */
package com.selnera.integration.recipeviewer;

import java.util.ArrayList;
import java.util.List;

public final class RecipePages {

    /** A click area of a screen class that opens a page. */
    public record ClickArea(Class<?> screen, int x, int y, int width, int height, RecipePage<?> page) {}

    static final List<RecipePage<?>> PAGES = new ArrayList<>();
    static final List<ClickArea> CLICK_AREAS = new ArrayList<>();

    private RecipePages() {}

    public static void addon(RecipePage<?> page) {
        PAGES.add(page);
    }

    public static void addonClickArea(Class<?> screen, int x, int y, int width, int height, RecipePage<?> page) {
        CLICK_AREAS.add(new ClickArea(screen, x, y, width, height, page));
    }
}
