/*
 * Places a single template structure at Duna's world origin. findGenerationPoint rejects every
 * chunk except 0,0, and also rejects it unless the teleport flag is set and the generator is
 * Duna's. It then loads the template, reads the surface height at the origin and centres the
 * footprint there. It returns a stub that adds one template piece, whose type comes from a
 * MartianBaseTypes handle.
 */
package com.ralvetix.dim.duna;

import com.selnera.world.structure.TemplateStructurePiece;
import com.ralvetix.dim.WorldTypeTeleport;
import com.mojang.serialization.MapCodec;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

/** The martian base, placed once at the origin of Duna when {@link WorldTypeTeleport#isMartian()} is set. */
public final class MartianBaseStructure extends Structure {

    public static final MapCodec<MartianBaseStructure> CODEC = simpleCodec(MartianBaseStructure::new);

    private static final ResourceLocation TEMPLATE = ResourceLocation.fromNamespaceAndPath("ralvetix", "duna_martian_base");

    public MartianBaseStructure(StructureSettings settings) {
        super(settings);
    }

    @Override
    protected Optional<GenerationStub> findGenerationPoint(GenerationContext context) {
        // These checks run before anything else, so other dimensions and world types never query
        // the template manager.
        if (!WorldTypeTeleport.isMartian() || !(context.chunkGenerator() instanceof ChunkProviderDuna)) return Optional.empty();
        if (!context.chunkPos().equals(new ChunkPos(0, 0))) return Optional.empty();

        Optional<StructureTemplate> template = context.structureTemplateManager().get(TEMPLATE);
        // A missing template produces no structure instead of an error.
        if (template.isEmpty()) return Optional.empty();

        // centred on the dimension's origin, one block below the surface
        int surface = context.chunkGenerator().getBaseHeight(0, 0, Heightmap.Types.WORLD_SURFACE_WG, context.heightAccessor(), context.randomState());
        Vec3i size = template.get().getSize();
        BlockPos pos = new BlockPos(0, surface - 1, 0);
        // Integer division centres the footprint. For example, a 16 by 16 template gets origin
        // -8,-8 and covers -8 to 7, while a 15 by 15 template gets -7,-7 and covers -7 to 7.
        BlockPos origin = pos.offset(-size.getX() / 2, 0, -size.getZ() / 2);
        return Optional.of(new GenerationStub(pos, builder ->
                builder.addPiece(new TemplateStructurePiece(MartianBaseTypes.PIECE.get(), TEMPLATE, template.get(), origin))));
    }

    @Override
    public StructureType<?> type() {
        return MartianBaseTypes.STRUCTURE.get();
    }
}
