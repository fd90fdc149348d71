/*
 * A recipe table: its recipes, decoded by its serializer from the data file
 * data/<namespace>/recipes/<path>.json (a JSON array) named by registryName, and an index built
 * from them. subscribe registers the tables' serializers under their names and loads every table
 * before the server starts; a recipe that fails to decode is logged and left out.
 */
package com.selnera.inventory.recipes.loader;

import com.selnera.lib.Library;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public abstract class GenericRecipes<R extends GenericRecipe, I> {

	public static final RandomSource RNG = RandomSource.create();
	private static final System.Logger LOGGER = System.getLogger("hbm.recipes");

	private List<R> recipes = List.of();
	private I index;

	protected abstract String registryName();

	protected abstract RecipeSerializer<R> serializer();

	protected abstract I indexRows(List<R> rows);

	public List<R> recipes() {
		return recipes;
	}

	public I index() {
		return index;
	}

	/** The table's id: registryName, in the core's namespace when it names none. */
	public ResourceLocation id() {
		String name = registryName();
		return name.contains(":") ? ResourceLocation.parse(name) : Library.id(name);
	}

	/** Reads the table's data file anew; a missing file leaves the table empty. */
	public void load() {
		ResourceLocation id = id();
		String path = "/data/" + id.getNamespace() + "/recipes/" + id.getPath() + ".json";
		List<R> rows = new ArrayList<>();
		try (InputStream in = GenericRecipes.class.getResourceAsStream(path)) {
			if (in != null) {
				try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
					for (JsonElement json : JsonParser.parseReader(reader).getAsJsonArray()) {
						serializer().codec().codec().parse(JsonOps.INSTANCE, json)
								.resultOrPartial(error -> LOGGER.log(System.Logger.Level.ERROR, "Skipping a recipe of " + id + ": " + error))
								.ifPresent(rows::add);
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException("Could not read " + path, e);
		}
		this.recipes = List.copyOf(rows);
		this.index = indexRows(this.recipes);
	}

	public static void subscribe(IEventBus modBus, GenericRecipes<?, ?>... tables) {
		modBus.addListener(RegisterEvent.class, event -> {
			for (GenericRecipes<?, ?> table : tables) event.register(Registries.RECIPE_SERIALIZER, table.id(), table::serializer);
		});
		NeoForge.EVENT_BUS.addListener(ServerAboutToStartEvent.class, event -> {
			for (GenericRecipes<?, ?> table : tables) table.load();
		});
	}
}
