/*
 * Registers every celestial ore as blocks with block items: an optional host block and one block
 * per body, each built from the ore's spec. All of this runs once in the static initializer. The
 * registered handles are stored back into the ore (spaceHost and the bodies map) before anything
 * reads them. Creative-tab listing and scanner/lens hookups then resolve blocks through those
 * handles, so they must stay after the registration loop, with ReservesSpace.install last.
 */
package com.ralvetix.blocks.ore;

import com.selnera.blocks.ModBlocks;
import com.selnera.blocks.generic.BlockOreNetherFire;
import com.selnera.blocks.generic.BlockOutgas;
import com.selnera.items.CreativeContents;
import com.selnera.items.armor.ItemModLens;
import com.selnera.items.tool.ItemSurveyScanner;
import com.selnera.lib.Library;
import com.selnera.registration.NeoForgeRegistrar;
import com.selnera.registration.Reg;
import com.selnera.registration.RegistryHandle;
import com.ralvetix.RalveTix;
import com.ralvetix.dim.SolarSystem;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

import org.jspecify.annotations.Nullable;

public final class CelestialOresSpace {
    private CelestialOresSpace() {}

    public static final RegistryHandle<SoundEvent> STEP_MORKITE = NeoForgeRegistrar.registerSound("ralvetix:step.morkite");

    private static final String TEMPLATE = "ralvetix:block/celestial_ore";
    private static final String HOST_STONE = "minecraft:block/stone";

    /**
     * Stone texture per body. A body missing from this map yields null, while ORBIT and KERBIN are
     * handled separately with vanilla stone.
     */
    private static final Map<SolarSystem.Body, String> STONES = new EnumMap<>(Map.of(
            SolarSystem.Body.LAYTHE,   "minecraft:block/stone",
            SolarSystem.Body.MUN,      "ralvetix:block/moon_rock",
            SolarSystem.Body.MINMUS,   "ralvetix:block/minmus_stone",
            SolarSystem.Body.DUNA,     "ralvetix:block/duna_rock",
            SolarSystem.Body.MOHO,     "ralvetix:block/moho_stone",
            SolarSystem.Body.DRES,     "ralvetix:block/dresbase",
            SolarSystem.Body.EVE,      "ralvetix:block/eve_stone_2",
            SolarSystem.Body.IKE,      "ralvetix:block/ike_stone",
            SolarSystem.Body.TEKTO,    "hbm:block/basalt"
    ));

    /**
     * Fallback anchor in the blocks tab, used while no earlier ore has set a cursor.
     */
    private static final ResourceLocation FIRST_NTM_ORE = Library.id("ore_uranium");

    static {
        // The field initializers above run before this block, so STONES and FIRST_NTM_ORE are
        // already set here.
        for (CelestialOre ore : CelestialOre.values()) {
            // Only SPACE-hosted ores get their own host block, registered under the bare ore name
            // with the ORBIT factory and plain stone.
            if (ore.spec.host == CelestialOre.Host.SPACE)
                ore.spaceHost = declare(RalveTix.REG.blockItem(ore.name, factory(ore, SolarSystem.Body.ORBIT),
                        () -> properties(ore.spec)), ore, HOST_STONE);

            for (SolarSystem.Body body : ore.bodies()) {
                // RARE and AUSTRALIUM block items carry UNCOMMON rarity; every other variant uses
                // the default block item.
                Reg.Handle<Block> handle =
                        (ore == CelestialOre.RARE || ore == CelestialOre.AUSTRALIUM)
                                ? RalveTix.REG.blockItem(ore.id(body), factory(ore, body), () -> properties(ore.spec),
                                (b, fp) -> new BlockItem(b, fp.rarity(Rarity.UNCOMMON)))
                                : RalveTix.REG.blockItem(ore.id(body), factory(ore, body), () -> properties(ore.spec));
                // ORBIT and KERBIN share vanilla stone; any other body looks up STONES.
                String stone = (body == SolarSystem.Body.ORBIT || body == SolarSystem.Body.KERBIN) ? HOST_STONE : STONES.get(body);
                ore.bodies.put(body, declare(handle, ore, stone));
            }
        }
        listInBlockTab();
        prospecting();
        ReservesSpace.install();
    }

    /**
     * Oil and bedrock oil variants are aliased to the matching NTM deposit and ore block, so the
     * scanner and lens treat them like those blocks. Gas and brine instead get their own scanner
     * lines and lens markers, covering the host and every body variant.
     */
    private static void prospecting() {
        for (SolarSystem.Body body : CelestialOre.OIL.bodies()) {
            // The supplier defers the block lookup until the scanner or lens asks for it.
            Supplier<Block> twin = () -> CelestialOre.OIL.block(body);
            ItemSurveyScanner.alias(twin, ItemSurveyScanner.Deposit.OIL);
            ItemModLens.alias(twin, ModBlocks.ORE_OIL::get);
        }
        for (SolarSystem.Body body : CelestialOre.BEDROCK_OIL.bodies()) {
            Supplier<Block> twin = () -> CelestialOre.BEDROCK_OIL.block(body);
            ItemSurveyScanner.alias(twin, ItemSurveyScanner.Deposit.BEDROCK_OIL);
            ItemModLens.alias(twin, ModBlocks.ORE_BEDROCK_OIL::get);
        }
        List<Supplier<? extends Block>> gas   = withHost(CelestialOre.GAS);
        List<Supplier<? extends Block>> brine = withHost(CelestialOre.BRINE);
        ItemSurveyScanner.addLine("chat.ralvetix.surveyScanner.foundGas", ChatFormatting.WHITE, gas);
        ItemSurveyScanner.addLine("chat.ralvetix.surveyScanner.foundBrine", ChatFormatting.WHITE, brine);
        Component gasLabel   = Component.translatable("marker.ralvetix.neutrino_lens.natural_gas");
        Component brineLabel = Component.translatable("marker.ralvetix.neutrino_lens.brine");
        for (Supplier<? extends Block> b : gas)   ItemModLens.addTarget(b, 300, gasLabel, 0xa0a0a0);
        for (Supplier<? extends Block> b : brine) ItemModLens.addTarget(b, 300, brineLabel, 0xa0a0a0);
    }

    /**
     * The host comes first, then one entry per body in bodies() order, all as lazy suppliers.
     */
    private static List<Supplier<? extends Block>> withHost(CelestialOre ore) {
        List<Supplier<? extends Block>> out = new ArrayList<>();
        out.add(ore::host);
        for (SolarSystem.Body b : ore.bodies()) out.add(() -> ore.block(b));
        return out;
    }

    /**
     * Every variant is a stone-coloured block that needs the correct tool, and morkite specs swap
     * in MorkiteSoundType. Light is set only for a positive level, random ticks are on whenever
     * the spec names a gas other than NONE, and noSpawn forbids mob spawning.
     */
    private static BlockBehaviour.Properties properties(CelestialOre.Spec spec) {
        BlockBehaviour.Properties p = BlockBehaviour.Properties.of()
                .mapColor(MapColor.STONE)
                .strength(spec.hardness, spec.resistance)
                .sound(spec.morkite ? MorkiteSoundType.INSTANCE : SoundType.STONE)
                .requiresCorrectToolForDrops();
        if (spec.light > 0) {
            p.lightLevel(state -> spec.light);
        }
        if (spec.gas != CelestialOre.Gas.NONE) {
            p.randomTicks();
        }
        if (spec.noSpawn) {
            p.isValidSpawn((state, level, pos, type) -> false);
        }
        return p;
    }

    /**
     * Checks run in a fixed order and the first match wins: radon, asbestos, fire, fluid reserve,
     * drained deposit, otherwise a plain Block. A spec with both a gas and a reserve therefore
     * becomes a BlockOutgas.
     */
    private static Function<BlockBehaviour.Properties, Block> factory(CelestialOre ore, SolarSystem.Body body) {
        CelestialOre.Spec spec = ore.spec;
        if (spec.gas == CelestialOre.Gas.RADON) {
            return props -> new BlockOutgas(props, () -> ModBlocks.GAS_RADON.get(), true);
        }
        if (spec.gas == CelestialOre.Gas.ASBESTOS) {
            return props -> new BlockOutgas(props, () -> ModBlocks.GAS_ASBESTOS.get(), true);
        }
        if (spec.fire) {
            return BlockOreNetherFire::new;
        }
        if (spec.reserve != null) {
            BlockOreFluid.ReserveType reserve = spec.reserve;
            // drained holds an enum constant name. valueOf throws IllegalArgumentException if no
            // constant matches, which fails class initialization.
            @Nullable CelestialOre emptyFamily = spec.drained == null ? null : CelestialOre.valueOf(spec.drained);
            // Resolves the emptied block lazily on the same body; for example, a reserve on DUNA
            // points at the drained family's DUNA block. Because of this, registration order
            // between families does not matter.
            @Nullable Supplier<Block> drained = emptyFamily == null ? null : () -> emptyFamily.block(body);
            return props -> new BlockOreFluid(props, drained, reserve, body, emptyFamily);
        }
        if (spec.drainedDeposit) {
            return BlockOreFluid.Drained::new;
        }
        return Block::new;
    }

    private static Reg.Handle<Block> declare(Reg.Handle<Block> handle, CelestialOre ore, String stone) {
        CelestialOre.Spec spec = ore.spec;
        String overlay = "ralvetix:block/" + spec.overlay;
        if (spec.dict != null) {
        }
        if (spec.archetype != null) {
        }
        if (spec.needs != null) {
        }
        return handle;
    }

    /**
     * Walks the ores in enum order with a cursor naming the entry to insert after. An NTM-hosted
     * ore moves the cursor to its NTM host id, so its body variants follow that block. A SPACE
     * host may first jump to its after id, is listed, and then becomes the cursor.
     */
    private static void listInBlockTab() {
        @Nullable ResourceLocation cursor = null;
        for (CelestialOre ore : CelestialOre.values()) {
            if (ore.spec.host == CelestialOre.Host.NTM)
                cursor = ore.hostId();
            if (ore.spec.host == CelestialOre.Host.SPACE) {
                if (ore.spec.after != null)
                    cursor = Library.id(ore.spec.after);
                list(cursor, () -> new ItemStack(ore.host()));
                // The cursor moves to the new host only once an anchor exists, so ores seen before
                // any anchor keep targeting the fallback position.
                if (cursor != null) cursor = ore.hostId();
            }
            for (SolarSystem.Body body : ore.bodies()) {
                Reg.Handle<? extends Block> handle = ore.bodies.get(body);
                // Each body variant is inserted after the same cursor; the cursor does not advance
                // per body.
                list(cursor, () -> new ItemStack(handle.get()));
            }
        }
    }

    // Without an anchor yet, entries go in front of the first NTM ore.
    private static void list(@Nullable ResourceLocation cursor, Supplier<ItemStack> stack) {
        if (cursor == null) CreativeContents.insertBefore(CreativeContents.Tab.BLOCKS, FIRST_NTM_ORE, stack);
        else                CreativeContents.insertAfter(CreativeContents.Tab.BLOCKS, cursor, stack);
    }
}
