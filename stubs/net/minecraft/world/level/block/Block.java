/*
 * Stand-in for the game's block: its properties, its state definition and default state, its
 * registry-derived name, and the hooks the stand-in level calls when it is placed or ticked.
 */
package net.minecraft.world.level.block;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;

public class Block extends BlockBehaviour implements ItemLike {
    protected final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultState;

    public Block(Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        createBlockStateDefinition(builder);
        this.stateDefinition = builder.create();
        this.defaultState = stateDefinition.any();
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}

    protected final void registerDefaultState(BlockState state) { this.defaultState = state; }

    public final BlockState defaultBlockState() { return defaultState; }

    public StateDefinition<Block, BlockState> getStateDefinition() { return stateDefinition; }

    /** A codec that makes the block from default properties; the stand-in keeps no properties in data. */
    public static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) {
        return new MapCodec<>() {
            @Override public <T> DataResult<B> decode(DynamicOps<T> ops, Map<String, T> map) { return DataResult.success(factory.apply(Properties.of())); }
            @Override public <T> DataResult<Map<String, T>> encode(B input, DynamicOps<T> ops, Map<String, T> prefix) { return DataResult.success(prefix); }
            @Override public Set<String> keys() { return Set.of(); }
        };
    }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
        return "block." + id.getNamespace() + "." + id.getPath().replace('/', '.');
    }

    public MutableComponent getName() { return Component.translatable(getDescriptionId()); }

    @Override
    public Item asItem() { return Item.BY_BLOCK.getOrDefault(this, Items.AIR); }

    /** Called by the level after the block is placed where another block was. */
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {}

    /** Called by the level after the block at pos was replaced by another block's newState. */
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {}

    /** Called by the placing item after the block was placed by placer (may be null) from stack. */
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, net.minecraft.world.entity.LivingEntity placer, net.minecraft.world.item.ItemStack stack) {}

    /** The codec the block is read from data with; a block that does not say makes a plain block. */
    protected MapCodec<? extends Block> codec() { return simpleCodec(Block::new); }

    /** A player using the block with an empty hand. */
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) { return InteractionResult.PASS; }

    /** A neighbour at fromPos changed to a state of neighbor. */
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighbor, BlockPos fromPos, boolean movedByPiston) {}

    /** A scheduled tick. */
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

    /** The stand-in level calls the protected hooks through these. */
    public static void placed(BlockState state, Level level, BlockPos pos, BlockState oldState) { state.getBlock().onPlace(state, level, pos, oldState, false); }

    public static void removed(BlockState state, Level level, BlockPos pos, BlockState newState) { state.getBlock().onRemove(state, level, pos, newState, false); }

    public static void neighborUpdated(BlockState state, Level level, BlockPos pos, Block neighbor, BlockPos fromPos) { state.getBlock().neighborChanged(state, level, pos, neighbor, fromPos, false); }

    public static InteractionResult used(BlockState state, Level level, Player player, BlockHitResult hit) { return state.getBlock().useWithoutItem(state, level, hit.getBlockPos(), player, hit); }

    public static void scheduledTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { state.getBlock().tick(state, level, pos, random); }

    /** What the block drops: its own item unless it says otherwise (no loot tables). */
    protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) { return List.of(new ItemStack(this)); }

    /** Drops what the block gives at pos, on the server; its own item keeps its block entity's components. */
    public static void dropResources(BlockState state, Level level, BlockPos pos) {
        if (!(level instanceof ServerLevel server)) return;
        var kept = level.getBlockEntity(pos) == null ? null : level.getBlockEntity(pos).collectComponents();
        for (ItemStack stack : state.getBlock().getDrops(state, new LootParams.Builder(server))) {
            if (kept != null && stack.is(state.getBlock().asItem())) kept.keySet().forEach(type -> stack.getComponents().put(type, kept.get(type)));
            if (!stack.isEmpty()) level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack));
        }
    }

    /** A random tick, which only blocks whose properties take random ticks get. */
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

    public static void randomTicked(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (state.getBlock().properties.isRandomlyTicking) state.getBlock().randomTick(state, level, pos, random);
    }

    @Override public String toString() {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
        return "Block{" + (id == null ? getClass().getSimpleName() : id) + "}";
    }
}
