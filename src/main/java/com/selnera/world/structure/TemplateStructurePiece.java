/*
 * A structure piece that is one whole template placed with its lowest corner at an origin. It
 * saves the template id and the origin, and when loaded back takes the template from the context's
 * template manager. Each chunk gets the template's blocks that fall inside it.
 */
package com.selnera.world.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class TemplateStructurePiece extends StructurePiece {

    private final ResourceLocation templateId;
    private final StructureTemplate template;
    private final BlockPos origin;

    public TemplateStructurePiece(StructurePieceType type, ResourceLocation templateId, StructureTemplate template, BlockPos origin) {
        super(type);
        this.templateId = templateId;
        this.template = template;
        this.origin = origin;
    }

    public TemplateStructurePiece(StructurePieceType type, StructurePieceSerializationContext context, CompoundTag tag) {
        super(type, tag);
        this.templateId = ResourceLocation.parse(tag.getString("Template"));
        this.origin = new BlockPos(tag.getInt("TPX"), tag.getInt("TPY"), tag.getInt("TPZ"));
        this.template = context.structureTemplateManager().getOrCreate(templateId);
    }

    @Override
    protected void addAdditionalSaveData(StructurePieceSerializationContext context, CompoundTag tag) {
        tag.putString("Template", templateId.toString());
        tag.putInt("TPX", origin.getX());
        tag.putInt("TPY", origin.getY());
        tag.putInt("TPZ", origin.getZ());
    }

    @Override
    public void postProcess(WorldGenLevel level, ChunkGenerator generator, RandomSource random, ChunkPos chunkPos, BlockPos pivot) {
        template.placeInWorld(level, origin, chunkPos, 2);
    }
}
