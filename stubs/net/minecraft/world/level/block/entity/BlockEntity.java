/*
 * Stand-in for the game's block entity: its type, position, level and state, and saving to and
 * loading from a compound tag.
 */
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    protected final BlockPos worldPosition;
    protected Level level;
    private BlockState blockState;
    private boolean changed;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.worldPosition = pos;
        this.blockState = state;
    }

    public BlockEntityType<?> getType() { return type; }
    public BlockPos getBlockPos() { return worldPosition; }
    public Level getLevel() { return level; }
    public void setLevel(Level level) { this.level = level; }

    public BlockState getBlockState() { return blockState; }
    public void setBlockState(BlockState state) { this.blockState = state; }

    /**
     * Only sets a flag in this stub; the game's setChanged also, once the block entity has a
     * level, tells the level the block entity changed so its chunk is saved, and updates
     * comparator neighbours.
     */
    public void setChanged() { this.changed = true; }
    public boolean isChanged() { return changed; }

    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {}

    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {}

    public final CompoundTag saveCustomOnly(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        saveAdditional(tag, registries);
        return tag;
    }

    public final void loadCustomOnly(CompoundTag tag, HolderLookup.Provider registries) { loadAdditional(tag, registries); }

    /** What the block's dropped item keeps of it, and reading that back on placing. */
    protected void collectImplicitComponents(DataComponentMap.Builder components) {}

    protected void applyImplicitComponents(DataComponentInput input) {}

    protected interface DataComponentInput { <T> T get(DataComponentType<T> type); }

    public final DataComponentMap collectComponents() {
        DataComponentMap.Builder components = DataComponentMap.builder();
        collectImplicitComponents(components);
        return components.build();
    }

    public final void applyComponentsFromItemStack(ItemStack stack) { applyImplicitComponents(stack::get); }

    /** Called by the level before the block entity is removed with its block. */
    public void preRemoveSideEffects(BlockPos pos, BlockState state) {}
}
