/*
 * Tests a machine inventory carried on its block item, and radioactive sand. Contents are captured
 * from a furnace into a data component, edited in place on the carrier stack, and applied to a
 * freshly placed furnace. Breaking the furnace keeps the contents on its one dropped item or
 * spills them. The component codec needs registry access and a registered layout, and radioactive
 * sand still falls while it emits radiation.
 */
package com.selnera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import com.ralvetix.TestMod;
import com.selnera.backport.ItemStackTemplate;
import com.selnera.blockentity.machine.BlockEntityDiFurnace;
import com.selnera.blocks.ModBlocks;
import com.selnera.handler.radiation.RadiationSystemNT;
import com.selnera.inventory.BlockItemContents;
import com.selnera.inventory.ItemContents;
import com.selnera.items.ModDataComponents;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.NbtOps;
import net.minecraft.resources.RegistryOps;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.Test;

class BlockInventoryAndHazardTest {
    private final MinecraftServer server = TestMod.server();
    private final ServerLevel level = server.overworld();

    @Test
    void furnaceInventoryIsCapturedAppliedAndRewritten() {
        // z 5000 keeps this furnace away from the blocks of other tests in the shared overworld.
        BlockPos pos = new BlockPos(0, 100, 5000);
        level.setBlock(pos, ModBlocks.MACHINE_DIFURNACE.get().defaultBlockState(), 3);
        BlockEntityDiFurnace be = (BlockEntityDiFurnace) level.getBlockEntity(pos);
        be.setItem(0, new ItemStack(Items.IRON_INGOT, 7));
        BlockItemContents packed = BlockItemContents.capture(be);
        assertEquals(1, packed.entries().size());
        // Only slot 0 is filled, so the capture holds one entry with the amount 7.
        assertEquals(7, packed.entries().get(0).amount());

        ItemStack carrier = new ItemStack(ModBlocks.MACHINE_DIFURNACE.get());
        carrier.set(ModDataComponents.BLOCK_INVENTORY.get(), packed);
        // The editor selects iron ingots and sets damage 3 on each visited stack. rewrite returns
        // true, and the change shows up after apply below.
        assertTrue(BlockItemContents.rewrite(carrier, new ItemContents.Editor() {
            @Override public boolean selects(ItemStackTemplate item) { return item.item() == Items.IRON_INGOT; }
            @Override public boolean visit(ItemStack stack) {
                stack.set(DataComponents.DAMAGE, 3);
                return true;
            }
        }, level.registryAccess()));

        BlockPos placed = pos.above(5);
        level.setBlock(placed, ModBlocks.MACHINE_DIFURNACE.get().defaultBlockState(), 3);
        BlockEntityDiFurnace copy = (BlockEntityDiFurnace) level.getBlockEntity(placed);
        // apply reads the component through carrier::get, so the new furnace is filled from the
        // edited carrier.
        BlockItemContents.apply(copy, carrier::get);
        assertEquals(7, copy.getItem(0).getCount());
        assertTrue(ItemStack.isSameItem(copy.getItem(0), new ItemStack(Items.IRON_INGOT)));
        assertEquals(3, copy.getItem(0).get(DataComponents.DAMAGE), "the edit is kept");

        be.clearContent();
        assertEquals(null, BlockItemContents.capture(be), "an empty inventory captures nothing");
    }

    @Test
    void brokenFurnaceKeepsItsInventoryInItsOneItemOrElseSpillsIt() {
        BlockPos pos = new BlockPos(0, 100, 5100);
        level.setBlock(pos, ModBlocks.MACHINE_DIFURNACE.get().defaultBlockState(), 3);
        ((BlockEntityDiFurnace) level.getBlockEntity(pos)).setItem(0, new ItemStack(Items.IRON_INGOT, 7));
        // Breaking with drops spawns the furnace item. The last entity in the level is that item,
        // and removeLast also takes it out of the list.
        level.destroyBlock(pos, true);
        ItemStack item = ((ItemEntity) level.getEntities().removeLast()).getItem();
        // Using the item against the top of the block below places the furnace back at pos with
        // its 7 ingots.
        item.getItem().useOn(new UseOnContext(level, null, null, item, new BlockHitResult(pos.below(), Direction.UP)));
        assertEquals(7, ((BlockEntityDiFurnace) level.getBlockEntity(pos)).getItem(0).getCount());
        level.getBlockEntity(pos).collectComponents(); // a pick-block takes a copy, not the inventory
        // Breaking without drops still puts the ingots into the world, as the last entity.
        level.destroyBlock(pos, false);
        assertEquals("7 minecraft:iron_ingot", ((ItemEntity) level.getEntities().getLast()).getItem().toString());
    }

    @Test
    void blockInventoryCodecNeedsRegistryOpsAndAKnownLayout() {
        String json = "{\"type\": \"hbm:difurnace\", \"contents\": {}}";
        // Plain JsonOps fails, while registry-aware ops succeed for a known layout and fail for an
        // unknown one.
        assertTrue(BlockItemContents.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(json)).isError());
        RegistryOps<com.google.gson.JsonElement> ops = RegistryOps.create(JsonOps.INSTANCE, level.registryAccess());
        assertTrue(BlockItemContents.CODEC.parse(ops, JsonParser.parseString(json)).isSuccess());
        assertTrue(BlockItemContents.CODEC.parse(ops, JsonParser.parseString("{\"type\": \"hbm:nothing\", \"contents\": {}}")).isError());
        // Registering a layout a second time for an id that already has one throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> BlockItemContents.register(com.selnera.blocks.ModBlockEntities.DIFURNACE.id(), null));
    }

    @Test
    void radioactiveSandFallsAndEmitsEveryTwentyTicks() {
        BlockPos floor = new BlockPos(4000, 60, 4000);
        level.setBlock(floor, Blocks.STONE.defaultBlockState(), 3);
        BlockPos top = floor.above(5);
        level.setBlock(top, ModBlocks.SAND_RADIOACTIVE.get().defaultBlockState(), 3);
        // 20 ticks are enough for the sand placed five blocks up to land on the stone.
        for (int i = 0; i < 20; i++) server.tickServer();
        assertTrue(level.getBlockState(floor.above()).is(ModBlocks.SAND_RADIOACTIVE.get()), "it still falls");
        assertTrue(level.getBlockState(top).is(Blocks.AIR));
        float once = RadiationSystemNT.getRadiation(level, floor);
        assertEquals(0.5F, once, 1e-6);
        for (int i = 0; i < 20; i++) server.tickServer();
        // Radiation at the floor rises by 0.5 with each 20-tick interval: 0.5 after the first, 1.0
        // after the second.
        assertEquals(1.0F, RadiationSystemNT.getRadiation(level, floor), 1e-6);
        assertFalse(level.getBlockState(top).is(ModBlocks.SAND_RADIOACTIVE.get()));
    }
}
