/*
 * Holds the registry handles for the martian base structure type and its piece type, both
 * registered under the same id. The piece factory reads PIECE inside its lambda, so the handle is
 * resolved when a piece is loaded, not when the field is initialized.
 */
package com.ralvetix.dim.duna;

import com.selnera.registration.NeoForgeRegistrar;
import com.selnera.registration.RegistryHandle;
import com.selnera.world.structure.TemplateStructurePiece;

import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

public final class MartianBaseTypes {

    public static RegistryHandle<StructureType<MartianBaseStructure>> STRUCTURE =
            NeoForgeRegistrar.registerStructureType("ralvetix:martian_base", MartianBaseStructure.CODEC);

    public static RegistryHandle<StructurePieceType> PIECE =
            NeoForgeRegistrar.registerStructurePieceType("ralvetix:martian_base",
                    (context, tag) -> new TemplateStructurePiece(MartianBaseTypes.PIECE.get(), context, tag));

    private MartianBaseTypes() {}
}
