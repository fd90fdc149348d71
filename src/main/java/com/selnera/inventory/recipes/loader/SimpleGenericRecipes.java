/*
 * A recipe table that needs no index beyond its list of recipes.
 */
package com.selnera.inventory.recipes.loader;

import java.util.List;

public abstract class SimpleGenericRecipes<R extends GenericRecipe> extends GenericRecipes<R, List<R>> {

	@Override
	protected List<R> indexRows(List<R> rows) {
		return rows;
	}
}
