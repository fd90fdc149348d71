/*
 * Runs the two-input furnace block entity on a test server and checks smelting, fuel, saving,
 * syncing to a watching player, the extension block, its menu and its screen. Each test places a
 * fresh furnace through furnace(), which fills slots 0 and 1 (inputs) and 2 (fuel); slot 3 is read
 * as the output. The test then advances the whole server with tick(). The tick counts are the
 * timings under test, so a change to recipe time or speed changes these numbers.
 */
package com.selnera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvetix.TestMod;
import com.selnera.blockentity.machine.BlockEntityDiFurnace;
import com.selnera.blocks.ModBlocks;
import com.selnera.blocks.machine.MachineDiFurnace;
import com.selnera.client.gui.ScreenDiFurnace;
import com.selnera.handler.pollution.PollutionHandler;
import com.selnera.handler.pollution.PollutionType;
import com.selnera.inventory.container.MenuDiFurnace;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.Test;

class DiFurnaceTest {
    /**
     * Static and never reset, so each furnace lands 32 blocks further along x than the one before.
     * The first is at x 32, then 64, and so on.
     */
    private static int nextX;

    private final MinecraftServer server = TestMod.server();
    /**
     * Every furnace in a test instance goes into this one overworld, which is why positions must
     * differ.
     */
    private final ServerLevel level = server.overworld();

    private BlockEntityDiFurnace furnace(ItemStack upper, ItemStack lower, ItemStack fuel) {
        BlockPos pos = new BlockPos(nextX += 32, 64, 0);
        // Flag 3 is the usual block update plus client notification. Placing the block is what
        // makes the block entity read back on the next line.
        level.setBlock(pos, ModBlocks.MACHINE_DIFURNACE.get().defaultBlockState(), 3);
        BlockEntityDiFurnace be = (BlockEntityDiFurnace) level.getBlockEntity(pos);
        be.setItem(0, upper);
        be.setItem(1, lower);
        be.setItem(2, fuel);
        return be;
    }

    private void tick(int ticks) {
        // Each call runs one full server tick, so every furnace placed so far advances together.
        for (int i = 0; i < ticks; i++) server.tickServer();
    }

    @Test
    void twoInputsAndCoalSmeltInEitherOrderAfter400Ticks() {
        BlockEntityDiFurnace be = furnace(new ItemStack(Items.IRON_INGOT, 3), new ItemStack(Items.COAL, 3), new ItemStack(Items.COAL, 2));
        BlockEntityDiFurnace swapped = furnace(new ItemStack(Items.COAL, 3), new ItemStack(Items.IRON_INGOT, 3), new ItemStack(Items.COAL, 2));
        // One tick short of the 400-tick smelt, the output is still empty while the block shows
        // LIT.
        tick(399);
        assertTrue(be.getItem(3).isEmpty());
        assertTrue(be.getBlockState().getValue(MachineDiFurnace.LIT));
        tick(1);
        // Both slot orders must give the same result. One iron and one coal are used (3 down to
        // 2), giving 2 steel ingots, and the 2 fuel-slot coal are burned with the buffer back at
        // 0.
        for (BlockEntityDiFurnace f : new BlockEntityDiFurnace[]{be, swapped}) {
            assertEquals("2 hbm:ingot_steel", f.getItem(3).toString());
            assertEquals(2, f.getItem(0).getCount());
            assertEquals(2, f.getItem(1).getCount());
            assertTrue(f.getItem(2).isEmpty());
            assertEquals(0, f.fuel);
        }
        // Soot is read at the furnace's own position, and any positive amount passes.
        assertTrue(PollutionHandler.getPollution(level, be.getBlockPos(), PollutionType.SOOT) > 0, "soot past the full smoke tank pollutes");
    }

    @Test
    void inputsThatFormNoRecipeDoNothing() {
        // Gold and redstone form no recipe. So after 450 ticks, more than one 400-tick smelt,
        // nothing is consumed and progress stays 0.
        BlockEntityDiFurnace be = furnace(new ItemStack(Items.GOLD_INGOT), new ItemStack(Items.REDSTONE), new ItemStack(Items.COAL));
        tick(450);
        assertTrue(be.getItem(3).isEmpty());
        assertEquals(1, be.getItem(0).getCount());
        assertEquals(0, be.progress);
    }

    @Test
    void lavaFillsTheBufferAndLeavesTheBucket() {
        BlockEntityDiFurnace be = furnace(ItemStack.EMPTY, ItemStack.EMPTY, new ItemStack(Items.LAVA_BUCKET));
        // A single tick fills the buffer to MAX_FUEL and leaves an empty bucket in the fuel slot.
        tick(1);
        assertEquals(BlockEntityDiFurnace.MAX_FUEL, be.fuel);
        assertSame(Items.BUCKET, be.getItem(2).getItem());
    }

    @Test
    void fuelProgressAndSidesSurviveSaveAndLoad() {
        BlockEntityDiFurnace be = furnace(new ItemStack(Items.IRON_INGOT), new ItemStack(Items.COAL), new ItemStack(Items.COAL));
        tick(50);
        // Set directly after ticking, so the loaded copy can only get 4 from the saved data.
        be.sideFuel = 4;
        BlockEntityDiFurnace loaded = new BlockEntityDiFurnace(be.getBlockPos(), be.getBlockState());
        loaded.setLevel(level);
        // saveCustomOnly and loadCustomOnly round-trip only the block entity's own data, not its
        // id or position. The fresh instance at the same position and state must then match fuel,
        // 50 ticks of progress, side and slot 0.
        loaded.loadCustomOnly(be.saveCustomOnly(level.registryAccess()), level.registryAccess());
        assertEquals(be.fuel, loaded.fuel);
        assertEquals(50, loaded.progress);
        assertEquals(4, loaded.sideFuel);
        assertSame(Items.IRON_INGOT, loaded.getItem(0).getItem());
    }

    @Test
    void playersInRangeGetProgressFuelAndSidesEveryTick() {
        BlockEntityDiFurnace be = furnace(new ItemStack(Items.IRON_INGOT), new ItemStack(Items.COAL), new ItemStack(Items.COAL));
        BlockPos pos = be.getBlockPos();
        // The receiving player's level stands for its client: a copy of the furnace there gets the sync.
        ServerLevel client = new ServerLevel(server, Level.OVERWORLD);
        // The copy's level needs the furnace block at the same position so a block entity exists
        // there to take the update.
        client.setBlock(pos, be.getBlockState(), 3);
        ServerPlayer player = new ServerPlayer(client, "watcher");
        // Ten blocks away along z, which the test treats as in range.
        player.setPos(pos.getX(), pos.getY(), pos.getZ() + 10);
        level.addFreshEntity(player);
        // Changed after placement, so only the per-tick sync can carry 3 to the copy.
        be.sideLower = 3;
        tick(30);
        BlockEntityDiFurnace seen = (BlockEntityDiFurnace) client.getBlockEntity(pos);
        assertEquals(30, seen.progress);
        assertEquals(be.fuel, seen.fuel);
        assertEquals(3, seen.sideLower);
        // Takes the watcher out of the overworld once the checks are done.
        level.getEntities().remove(player);
    }

    @Test
    void extensionTriplesSpeedCoversTheFurnaceAndOpensItsMenu() {
        BlockEntityDiFurnace be = furnace(new ItemStack(Items.COPPER_INGOT), new ItemStack(Items.REDSTONE), new ItemStack(Items.COAL));
        BlockPos top = be.getBlockPos().above();
        // An extension block placed directly on top of the furnace.
        level.setBlock(top, ModBlocks.MACHINE_DIFURNACE_EXTENSION.get().defaultBlockState(), 3);
        // With the extension, progress grows 3 per tick. After 133 ticks that is 399, still short
        // of 400, so the output is empty and the furnace shows COVERED. Tick 134 reaches 402,
        // finishing the smelt and leaving 2.
        tick(133);
        assertTrue(be.getItem(3).isEmpty());
        assertTrue(be.getBlockState().getValue(MachineDiFurnace.COVERED));
        tick(1);
        assertEquals("2 hbm:ingot_red_copper", be.getItem(3).toString());
        assertEquals(2, be.progress, "the overshoot carries into the next batch");
        // Reading slot 3 through the extension gives the very same stack object as the furnace's
        // output.
        assertSame(be.getItem(3), ((Container) level.getBlockEntity(top)).getItem(3), "the extension forwards container access");

        ServerPlayer player = new ServerPlayer(level, "tester");
        player.setShiftKeyDown(true);
        // Sneaking with an empty hand gives PASS. Without sneaking, using the extension succeeds
        // and opens the furnace's own menu.
        assertEquals(InteractionResult.PASS, level.getBlockState(top).useWithoutItem(level, player, new BlockHitResult(top, Direction.UP)));
        player.setShiftKeyDown(false);
        assertEquals(InteractionResult.SUCCESS, level.getBlockState(top).useWithoutItem(level, player, new BlockHitResult(top, Direction.UP)));
        MenuDiFurnace menu = assertInstanceOf(MenuDiFurnace.class, player.containerMenu);
        assertSame(be, menu.blockEntity());

        // Slot 2 is the fuel slot, and button 1 with PICKUP is a right click. sideFuel holds the
        // Direction in its order (DOWN 0, UP 1, NORTH 2), so UP moving to NORTH gives 2.
        menu.clicked(2, 1, ClickType.PICKUP, player);
        assertEquals(2, be.sideFuel, "right-clicking the empty fuel slot moves its side from UP to NORTH");
        // After the change, coal goes in through the north face and is refused through the top.
        assertTrue(be.canPlaceItemThroughFace(2, new ItemStack(Items.COAL), Direction.NORTH));
        assertTrue(!be.canPlaceItemThroughFace(2, new ItemStack(Items.COAL), Direction.UP));

        player.getInventory().setItem(0, new ItemStack(Items.IRON_INGOT, 5));
        // Menu index 4 + 27 is hotbar slot 0: the furnace's four slots come first, then the 27
        // main inventory slots.
        menu.quickMoveStack(player, 4 + 27);
        assertEquals(5, be.getItem(0).getCount(), "shift-click moves the hotbar stack into the first input");

        ScreenDiFurnace screen = assertInstanceOf(ScreenDiFurnace.class, MenuScreens.create(menu, player.getInventory(), be.getDisplayName()));
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, 0, 0, 0);
        // The arrow's width is progress × 24 / 400 + 1 in integer math. At progress 2, left over
        // from the smelt above, that is 48 / 400 = 0, plus 1, so width 1, drawn at x 101.
        assertTrue(graphics.blits.stream().anyMatch(b -> b.x() == 101 && b.width() == be.progress * 24 / 400 + 1), "the screen draws the progress arrow");
    }
}
