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
    public static final Block FARMLAND = register("farmland", new Block(BlockBehaviour.Properties.of()));
    public static final Block IRON_ORE = ore("iron_ore");
    public static final Block GOLD_ORE = ore("gold_ore");
    public static final Block REDSTONE_ORE = ore("redstone_ore");
    public static final Block LAPIS_ORE = ore("lapis_ore");
    public static final Block EMERALD_ORE = ore("emerald_ore");
    public static final Block DIAMOND_ORE = ore("diamond_ore");
    public static final Block COPPER_ORE = ore("copper_ore");
    public static final Block REDSTONE_BLOCK = register("redstone_block", new Block(BlockBehaviour.Properties.of()));

    private Blocks() {}

    /** Whether ocelots or parrots may spawn on the state; the game allows grass and leaves, which the stand-in lacks. */
    public static Boolean ocelotOrParrot(BlockState state, BlockGetter level, BlockPos pos, EntityType<?> type) { return false; }

    private static Block ore(String name) {
        return register(name, new Block(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(3.0F, 3.0F).requiresCorrectToolForDrops()));
    }

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), block);
    }
}
