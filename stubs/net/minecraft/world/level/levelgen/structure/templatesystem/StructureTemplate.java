/*
 * Stand-in for the game's structure template: a box of the given size and the blocks in it, at
 * positions relative to its lowest corner. Read from JSON laid out like the game's template files:
 * {"size": [x, y, z], "palette": [{"Name": "ns:block"}], "blocks": [{"pos": [x, y, z], "state": 0}]};
 * palette entries keep only the block, at its default state.
 */
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.List;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class StructureTemplate {
    private record Entry(List<Integer> pos, int state, java.util.Optional<net.minecraft.nbt.CompoundTag> nbt) {}

    /** One block of a template: where it is, its state, and its block entity's data (null when it has none). */
    public record StructureBlockInfo(BlockPos pos, BlockState state, net.minecraft.nbt.CompoundTag nbt) {}

    private static final Codec<Block> PALETTE_ENTRY = RecordCodecBuilder.<Block>create(i -> i.group(
            BuiltInRegistries.BLOCK.byNameCodec().fieldOf("Name").forGetter(block -> block)
    ).apply(i, block -> block));

    private static final Codec<Entry> BLOCK_ENTRY = RecordCodecBuilder.create(i -> i.group(
            Codec.INT.listOf().fieldOf("pos").forGetter(Entry::pos),
            Codec.INT.fieldOf("state").forGetter(Entry::state),
            net.minecraft.nbt.CompoundTag.CODEC.optionalFieldOf("nbt").forGetter(Entry::nbt)
    ).apply(i, Entry::new));

    public static final Codec<StructureTemplate> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.INT.listOf().fieldOf("size").forGetter(t -> List.of(t.size.getX(), t.size.getY(), t.size.getZ())),
            PALETTE_ENTRY.listOf().fieldOf("palette").forGetter(t -> t.palette),
            BLOCK_ENTRY.listOf().fieldOf("blocks").forGetter(t -> t.entries)
    ).apply(i, StructureTemplate::new));

    private final Vec3i size;
    private final List<Block> palette;
    private final List<Entry> entries;

    private StructureTemplate(List<Integer> size, List<Block> palette, List<Entry> entries) {
        this.size = new Vec3i(size.get(0), size.get(1), size.get(2));
        this.palette = palette;
        this.entries = entries;
    }

    /** An empty template of no size. */
    public StructureTemplate() {
        this(List.of(0, 0, 0), List.of(), List.of());
    }

    public Vec3i getSize() { return size; }

    /** Places the template's blocks with its lowest corner at origin; when chunk is given, only those inside that chunk. */
    public void placeInWorld(WorldGenLevel level, BlockPos origin, ChunkPos chunk, int flags) {
        // The block list goes through the core's placement hook (where the mods' template rules sit) first.
        List<StructureBlockInfo> infos = entries.stream().map(entry -> new StructureBlockInfo(
                new BlockPos(entry.pos().get(0), entry.pos().get(1), entry.pos().get(2)),
                palette.get(entry.state()).defaultBlockState(), entry.nbt().orElse(null))).toList();
        for (StructureBlockInfo info : com.selnera.world.structure.TemplateHooks.process(infos)) {
            BlockPos pos = origin.offset(info.pos().getX(), info.pos().getY(), info.pos().getZ());
            if (chunk != null && (pos.getX() >> 4 != chunk.x || pos.getZ() >> 4 != chunk.z)) continue;
            level.setBlock(pos, info.state(), flags);
            // The block entity the block made reads its template data.
            net.minecraft.world.level.block.entity.BlockEntity blockEntity = info.nbt() == null ? null : level.getBlockEntity(pos);
            if (blockEntity != null) blockEntity.loadCustomOnly(info.nbt(), level.getLevel().registryAccess());
        }
    }
}
