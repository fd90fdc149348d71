/* Stand-in for the game's loot context: what a loot table is rolled with; the stand-in carries nothing the project reads. */
package net.minecraft.world.level.storage.loot;

public class LootContext {
}
