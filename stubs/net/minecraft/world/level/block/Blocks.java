/* Stand-in for the game's blocks: the few the project and its stand-ins name, registered at bootstrap. */
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

public final class Blocks {
    public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.of()));
    public static final Block STONE = register("stone", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.STONE)));
    /**
     * Farmland is a plain block here with no states, unlike the game's, which keeps a moisture
     * level.
     */
    public static final Block FARMLAND = register("farmland", new Block(BlockBehaviour.Properties.of()));
    public static final Block IRON_ORE = ore("iron_ore");
    public static final Block GOLD_ORE = ore("gold_ore");
    /**
     * Redstone ore is a plain block here, unlike the game's, which has a lit state and glows when
     * touched.
     */
    public static final Block REDSTONE_ORE = ore("redstone_ore");
    public static final Block LAPIS_ORE = ore("lapis_ore");
    public static final Block EMERALD_ORE = ore("emerald_ore");
    public static final Block DIAMOND_ORE = ore("diamond_ore");
    public static final Block COPPER_ORE = ore("copper_ore");
    /**
     * In the game this block is a signal source of strength 15; here it is plain.
     */
    public static final Block REDSTONE_BLOCK = register("redstone_block", new Block(BlockBehaviour.Properties.of()));
    /** Ground, fluids and ice that world generation lays (the stand-in's fluids are plain blocks one walks through). */
    public static final Block WATER = register("water", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.WATER).noCollission().replaceable()));
    public static final Block LAVA = register("lava", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.FIRE).noCollission().replaceable()));
    public static final Block BEDROCK = register("bedrock", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(-1.0F, 3600000.0F)));
    public static final Block PACKED_ICE = register("packed_ice", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.ICE).strength(0.5F)));
    public static final Block SNOW_BLOCK = register("snow_block", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.SNOW).strength(0.2F)));
    public static final Block OBSIDIAN = register("obsidian", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BLACK).strength(50.0F, 1200.0F)));
    public static final Block DIRT = register("dirt", new Block(BlockBehaviour.Properties.of().strength(0.5F)));
    public static final Block GRASS_BLOCK = register("grass_block", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.GRASS).strength(0.6F)));
    /**
     * Gravel and sand do not fall here, unlike in the game.
     */
    public static final Block GRAVEL = register("gravel", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(0.6F)));
    public static final Block SAND = register("sand", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.SAND).strength(0.5F)));
    public static final Block SANDSTONE = register("sandstone", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.SAND).strength(0.8F)));
    public static final Block NETHERRACK = register("netherrack", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.NETHER).strength(0.4F)));

    private Blocks() {}

    /** Whether ocelots or parrots may spawn on the state: the entity type decides. */
    public static Boolean ocelotOrParrot(BlockState state, BlockGetter level, BlockPos pos, EntityType<?> type) { return type == EntityType.OCELOT || type == EntityType.PARROT; }

    private static Block ore(String name) {
        return register(name, new Block(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(3.0F, 3.0F).requiresCorrectToolForDrops()));
    }

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), block);
    }
}
