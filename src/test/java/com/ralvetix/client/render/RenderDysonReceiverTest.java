/*
 * The Dyson receiver's renderer as the start registers it: extraction snapshots the beam length
 * only while the receiver is receiving, and the wave phase from the level's game time.
 */
package com.ralvetix.client.render;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralvetix.TestMod;
import com.ralvetix.blockentity.machine.BlockEntityDysonReceiver;
import com.ralvetix.blocks.SkyBlockEntitiesSpace;
import com.ralvetix.blocks.SkyBlocksSpace;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class RenderDysonReceiverTest {

    @Test
    void beamLengthOnlyWhileReceivingAndPhaseIsGameTimeModThousand() {
        TestMod.server();
        // The renderer comes from the provider registered for the receiver's block entity type, so
        // the cast also checks that this registration builds a RenderDysonReceiver.
        RenderDysonReceiver renderer = (RenderDysonReceiver) BlockEntityRenderers.PROVIDERS
                .get(SkyBlockEntitiesSpace.DYSON_RECEIVER.get()).create(new BlockEntityRendererProvider.Context());
        BlockEntityDysonReceiver receiver = new BlockEntityDysonReceiver(new BlockPos(4, 70, 4), SkyBlocksSpace.DYSON_RECEIVER.get().defaultBlockState());
        // The anonymous subclass fixes the game time at 12345, so the expected phase is 12345 mod
        // 1000 = 345.
        receiver.setLevel(new ClientLevel() {{ gameTime = 12345; }});
        receiver.beamLength = 7;
        RenderDysonReceiver.State state = renderer.createRenderState();

        // Before isReceiving is set, the stored beam length of 7 is not copied and length stays 0.
        // The phase is filled in either way.
        renderer.extractRenderState(receiver, state, 0, Vec3.ZERO, null);
        assertEquals(0, state.length);
        assertEquals(345, state.phase);

        receiver.isReceiving = true;
        // The same state object is reused, so this extraction must overwrite length with 7 now
        // that the receiver is receiving.
        renderer.extractRenderState(receiver, state, 0, Vec3.ZERO, null);
        assertEquals(7, state.length);
    }
}
