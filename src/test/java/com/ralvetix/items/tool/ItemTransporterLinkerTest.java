/*
 * Tests the transporter linker. A sneaking use saves the clicked transporter's position on the
 * stack, with no duplicates. A plain use passes the clicked transporter and the saved list to the
 * replaceable OPEN_SCREEN hook, and drops any saved entry whose block is no longer a transporter.
 * The level, player and linker stack are fields shared by each use call, so the saved list carries
 * over between calls within the test.
 */
package com.ralvetix.items.tool;

import static org.junit.jupiter.api.Assertions.*;

import com.ralvetix.TestMod;
import com.ralvetix.blocks.StationBlocksSpace;
import com.ralvetix.items.StationItemsSpace;
import com.selnera.backport.InteractionResult;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.Test;

class ItemTransporterLinkerTest {
    private final ServerLevel level = TestMod.server().overworld();
    private final ServerPlayer player = new ServerPlayer(level, "linker");
    private final ItemStack linker = new ItemStack(StationItemsSpace.TRANSPORTER_LINKER.get());

    /**
     * Sets the sneak state first, because the linker chooses between saving and opening from it.
     * It then clicks the top face of pos with the shared stack in the main hand.
     */
    private InteractionResult use(BlockPos pos, boolean sneak) {
        player.setShiftKeyDown(sneak);
        return StationItemsSpace.TRANSPORTER_LINKER.get().backport$useOn(new UseOnContext(level, player, InteractionHand.MAIN_HAND, linker, new BlockHitResult(pos, Direction.UP)));
    }

    @Test
    void savedTransportersAreSentOnPlainUseAndGoneOnesPruned() {
        BlockPos a = new BlockPos(10, 64, 5000), b = new BlockPos(40, 64, 5000), c = new BlockPos(70, 64, 5000);
        for (BlockPos pos : List.of(a, b, c)) level.setBlock(pos, StationBlocksSpace.TRANSPORTER_ROCKET.get().defaultBlockState(), 3);
        // a is clicked twice, yet only three links are stored, so saving an already stored
        // position adds nothing.
        for (BlockPos pos : List.of(a, b, a, c)) assertEquals(InteractionResult.SUCCESS, use(pos, true));
        assertEquals(3, linker.get(StationItemsSpace.TRANSPORTER_LINKS.get()).size(), "saved once each");

        level.setBlock(c, Blocks.AIR.defaultBlockState(), 3);
        List<Object> opened = new ArrayList<>();
        // Swapping in a recording hook lets the test see what would be shown without opening a
        // screen.
        ItemTransporterLinker.OPEN_SCREEN = (from, links) -> opened.addAll(List.of(from, links));
        assertEquals(InteractionResult.SUCCESS, use(b, false));
        TransporterInfo infoA = new TransporterInfo(level.dimension(), a), infoB = new TransporterInfo(level.dimension(), b);
        // c was turned to air, so it is left out. The list keeps save order, a then b, and the
        // clicked transporter b comes first.
        assertEquals(List.of(infoB, List.of(infoA, infoB)), opened);

        use(a, true);
        // After the plain use and another sneaking use on a, the stored list holds only a then b:
        // c is gone, and a is not added twice.
        assertEquals(List.of(GlobalPos.of(level.dimension(), a), GlobalPos.of(level.dimension(), b)), linker.get(StationItemsSpace.TRANSPORTER_LINKS.get()));
        assertEquals(InteractionResult.PASS, use(c, true), "no transporter, no use");
    }
}
