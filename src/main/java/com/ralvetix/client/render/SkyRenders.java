/*
 * Client render registrations for the Dyson machines, called from SpaceClient: the receiver's
 * block-entity renderer, the receiver's coil parts and the base transform they and the beam are
 * drawn from.
 */
package com.ralvetix.client.render;

import com.selnera.client.ClientRegistry;
import com.ralvetix.blockentity.machine.BlockEntityDysonReceiver;
import com.ralvetix.blocks.SkyBlockEntitiesSpace;

import java.util.List;

import org.joml.Matrix4f;

public final class SkyRenders {

    private SkyRenders() {}

    /** Least behaviour: binds no Flywheel visual, as nothing in the tree names one. */
    public static void registerVisualizers() {
    }

    public static void registerBlockEntityRenderers(ClientRegistry.BlockEntityRendererRegistrar reg) {
        reg.accept(SkyBlockEntitiesSpace.DYSON_RECEIVER.get(), c -> new RenderDysonReceiver());
    }

    /**
     * Applies the receiver's base transform to dest and returns dest. The receiver stores no
     * facing, so the transform only moves to the centre of the block's floor.
     */
    public static Matrix4f base(BlockEntityDysonReceiver be, Matrix4f dest) {
        return dest.translate(0.5F, 0F, 0.5F);
    }

    /** The posed parts of the Dyson machines. */
    public static final class Parts {

        private Parts() {}

        /** Least behaviour: the coils as one part on the base transform, as nothing says they move. */
        public static final List<RenderPosedParts.Part<BlockEntityDysonReceiver>> RECEIVER_PARTS =
                List.of(new RenderPosedParts.Part<>("coils", (be, partialTick, dest) -> base(be, dest)));
    }
}
