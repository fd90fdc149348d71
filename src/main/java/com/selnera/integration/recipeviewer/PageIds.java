/*
 * Row ids for pages whose rows are not recipes: the page id with a suffix path.
 */
package com.selnera.integration.recipeviewer;

import java.util.Locale;

import net.minecraft.resources.ResourceLocation;

public final class PageIds {

    private PageIds() {}

    /** The page's id with "/suffix" added, the suffix made a valid lower-case path. */
    public static ResourceLocation derived(ResourceLocation page, String suffix) {
        String path = suffix.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_./-]", "_");
        return ResourceLocation.fromNamespaceAndPath(page.getNamespace(), page.getPath() + "/" + path);
    }
}
