/*
 * Checks the mod's registered content against the server that TestMod starts once for the whole
 * run. Every RegistryHandle and ItemFamily in the holder classes must resolve, placed blocks must
 * get their block entity and the right ticker for each side, and the leaves' spawn rule must
 * filter by entity type. Creative tabs must order entries around their anchors, and each celestial
 * ore must get its own block on each body. Holder fields are found by reflection, so a holder
 * class is only checked once it is in HOLDERS.
 */
package com.ralvetix.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.ralvetix.TestMod;
import com.ralvetix.blockentity.machine.BlockEntityMachineMilkReformer;
import com.ralvetix.blocks.FloraBlocksSpace;
import com.ralvetix.blocks.ore.CelestialOre;
import com.ralvetix.blocks.ore.CelestialOresSpace;
import com.ralvetix.dim.SolarSystem;
import com.ralvetix.entity.MobEntitiesSpace;
import com.ralvetix.items.ComponentItemsSpace;
import com.ralvetix.items.ConsumableItemsSpace;
import com.ralvetix.items.FoodItemsSpace;
import com.ralvetix.items.FuelItemsSpace;
import com.ralvetix.items.MobItemsSpace;
import com.ralvetix.items.armor.ArmorModsSpace;
import com.ralvetix.items.armor.ModArmorItemsSpace;
import com.ralvetix.items.tool.BombCallerItemsSpace;
import com.ralvetix.items.tool.WandTimeItemsSpace;
import com.selnera.items.CreativeContents;
import com.selnera.registration.ItemFamily;
import com.selnera.registration.RegistryHandle;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.loading.StandInLoader;
import org.junit.jupiter.api.Test;

class ContentRegistrationTest {
    /**
     * These are the classes scanned by reflection, and a holder missing from this list is never
     * checked.
     */
    private static final List<Class<?>> HOLDERS = List.of(BombBlocksSpace.class, CapacitorBlocksSpace.class, FloraBlocksSpace.class,
            IndustryBlockEntitiesSpace.class, IndustryBlocksSpace.class, MaterialBlocksSpace.class, ModBlockEntitiesSpace.class,
            RocketryBlocksSpace.class, SkyBlockEntitiesSpace.class, StationBlockEntitiesSpace.class, StationBlocksSpace.class,
            CelestialOresSpace.class, ComponentItemsSpace.class, ConsumableItemsSpace.class, FoodItemsSpace.class, FuelItemsSpace.class,
            MobItemsSpace.class, ArmorModsSpace.class, ModArmorItemsSpace.class, BombCallerItemsSpace.class, WandTimeItemsSpace.class);

    /**
     * This is the shared server's overworld, so every test here works in the same level as the
     * other test classes.
     */
    private final ServerLevel level = TestMod.server().overworld();

    @Test
    void everyHandleTheHoldersDeclareIsRegistered() throws Exception {
        int handles = 0;
        for (Class<?> holder : HOLDERS) {
            for (Field field : holder.getDeclaredFields()) {
                // Only static fields are read, because field.get(null) below needs no instance.
                if (!Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                Object value = field.get(null);
                // A RegistryHandle adds to the count. An ItemFamily adds nothing to the count, but
                // it is checked once for each constant of the enum named by its first type
                // argument.
                if (value instanceof RegistryHandle<?> handle) {
                    assertNotNull(handle.get(), holder.getSimpleName() + "." + field.getName());
                    handles++;
                } else if (value instanceof ItemFamily<?, ?> family) {
                    // The key type is read from the field's declared generic type, so the field
                    // must be declared as a parameterized ItemFamily whose first argument is an
                    // enum class.
                    for (Object key : ((Class<?>) ((java.lang.reflect.ParameterizedType) field.getGenericType()).getActualTypeArguments()[0]).getEnumConstants()) {
                        assertNotNull(getFamilyMember(family, key), holder.getSimpleName() + "." + field.getName() + "." + key);
                    }
                }
            }
        }
        // This is a lower bound rather than an exact count, so adding handles keeps the test
        // passing, while a scan that found 100 or fewer handles fails.
        assertTrue(handles > 100, "handles checked: " + handles);
    }

    /**
     * Raw types let an Object key from the reflective loop be passed to a family whose key type is
     * only known at run time.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Item getFamilyMember(ItemFamily family, Object key) {
        return family.get((Enum) key);
    }

    @Test
    void californiumPelletsDecayIntoTheLeadPellet() {
        // The decay item is compared by its item's string form, so the test needs no handle on the
        // lead pellet item.
        assertEquals("hbm:pellet_rtg_depleted_lead", FuelItemsSpace.PELLET_RTG_CF252.get().getDecayItem().getItem().toString());
    }

    @Test
    void placedBlocksGetTheirBlockEntityAndTickAsTheirTypeSays() {
        BlockPos pos = new BlockPos(-3000, 70, -3000);
        // Flag 3 notifies neighbours and sends the change to clients, as a normal placement does.
        level.setBlock(pos, ModBlocksSpace.MACHINE_MILK_REFORMER.get().defaultBlockState(), 3);
        assertInstanceOf(BlockEntityMachineMilkReformer.class, level.getBlockEntity(pos));
        // The milk reformer must have a ticker on the server and none on the client side.
        assertNotNull(ticker(ModBlocksSpace.MACHINE_MILK_REFORMER.get(), ModBlockEntitiesSpace.MILK_REFORMER.get(), false));
        assertNull(ticker(ModBlocksSpace.MACHINE_MILK_REFORMER.get(), ModBlockEntitiesSpace.MILK_REFORMER.get(), true), "server-only");
        // The dyson launcher must have a client ticker, while the converter gets none on the
        // server.
        assertNotNull(ticker(SkyBlocksSpace.DYSON_LAUNCHER.get(), SkyBlockEntitiesSpace.DYSON_LAUNCHER.get(), true));
        assertNull(ticker(SkyBlocksSpace.DYSON_CONVERTER_TU.get(), SkyBlockEntitiesSpace.DYSON_CONVERTER_TU.get(), false), "no ticks chained");
        // isValid must accept the thruster block's default state for the thruster's block entity
        // type.
        assertTrue(StationBlockEntitiesSpace.XENON_THRUSTER.get().isValid(StationBlocksSpace.MACHINE_XENON_THRUSTER.get().defaultBlockState()));
    }

    /**
     * The server side is the shared level. The client side is a ClientSide level, which differs
     * only in what isClientSide returns.
     */
    private Object ticker(Block block, BlockEntityType<?> type, boolean client) {
        ServerLevel side = client ? new ClientSide() : level;
        return ((EntityBlock) block).getTicker(side, block.defaultBlockState(), type);
    }

    /** A level that reports itself as the client side, for asking blocks for their client ticker. */
    private static final class ClientSide extends ServerLevel {
        /**
         * It is built over the shared server's overworld, but it is a separate level object from
         * the field.
         */
        ClientSide() { super(TestMod.server(), net.minecraft.world.level.Level.OVERWORLD); }
        @Override public boolean isClientSide() { return true; }
    }

    @Test
    void polymerLeavesLetOnlyOcelotsAndParrotsSpawn() {
        ServerLevel level = TestMod.server().overworld();
        BlockState leaves = FloraBlocksSpace.PET_LEAVES.get().defaultBlockState();
        // The isValidSpawn predicate is read straight from the block's properties and called once
        // for each entity type.
        var rule = leaves.getBlock().properties().isValidSpawn;
        assertTrue(rule.test(leaves, level, BlockPos.ZERO, EntityType.OCELOT) && rule.test(leaves, level, BlockPos.ZERO, EntityType.PARROT));
        // Testing a mod mob as well makes the test fail if the rule lets every type spawn.
        assertFalse(rule.test(leaves, level, BlockPos.ZERO, MobEntitiesSpace.MOON_COW.get()));
    }

    @Test
    void creativeTabsPlaceEntriesAtTheirAnchors() {
        // The server is started before the tab contents are read.
        TestMod.server();
        List<ItemStack> consumables = CreativeContents.list(CreativeContents.Tab.CONSUMABLES);
        // BUTTER must appear somewhere in the tab. The two creams anchored to it must then sit
        // right after it, at butter + 1 and butter + 2.
        int butter = indexOf(consumables, ConsumableItemsSpace.BUTTER.get());
        assertTrue(butter >= 0, "butter's own anchor is not listed, so it goes to the end of the tab");
        assertEquals(FoodItemsSpace.S_CREAM.get(), consumables.get(butter + 1).getItem());
        assertEquals(FoodItemsSpace.MIN_CREAM.get(), consumables.get(butter + 2).getItem());
        int glass = indexOf(consumables, FoodItemsSpace.GLASS_SMILK.get());
        // GLASS_SMILK and GLASS_EMPTY share one anchor, so GLASS_EMPTY must come directly after
        // GLASS_SMILK.
        assertEquals(FoodItemsSpace.GLASS_EMPTY.get(), consumables.get(glass + 1).getItem(), "entries at one anchor keep their order");
        // Entries can also go into vanilla tabs: the coffee crop's item must be in the natural
        // blocks tab.
        assertTrue(StandInLoader.tabContents(CreativeModeTabs.NATURAL_BLOCKS).stream().anyMatch(s -> s.getItem() == FloraBlocksSpace.CROP_COFFEE.get().asItem()));
    }

    private static int indexOf(List<ItemStack> stacks, Item item) {
        // Matches items by identity and returns the first index, or -1 when no stack holds the
        // item.
        for (int i = 0; i < stacks.size(); i++) if (stacks.get(i).getItem() == item) return i;
        return -1;
    }

    @Test
    void eachCelestialOreHasOneBlockPerBody() {
        TestMod.server();
        // Collects the blocks of all ores on all bodies, so that a block reused by two pairs is
        // caught.
        Set<Block> seen = new HashSet<>();
        for (CelestialOre ore : CelestialOre.values()) {
            for (SolarSystem.Body body : ore.bodies()) {
                Block block = ore.block(body);
                BlockState state = ore.state(body);
                assertEquals(block, state.getBlock());
                // seen.add is false for a block already seen, and such a repeat passes only when
                // it is the ore's host block.
                assertTrue(seen.add(block) || block == ore.host(), ore + " on " + body + " shares a block");
                assertNotEquals(null, BuiltInRegistries.BLOCK.getKey(block));
            }
        }
        // This is a lower bound on distinct blocks across all ores and bodies, in the same way as
        // the handle count.
        assertTrue(seen.size() > 500);
    }
}
