/*
 * Catalogues the ore variants. Each constant pairs an id stem with a Spec built by a fluent chain
 * that starts from ntm(), vanilla() or space(), which chooses where the host block comes from. The
 * constructor writes defaults into that Spec. Per-body block handles and the SPACE host handle
 * live in package-visible fields that block(), state() and host() read. block() returns a body's
 * own block when one is stored and otherwise falls back to the host. id() and hostId() derive the
 * registry names for the per-body blocks and the host block.
 */
package com.ralvetix.blocks.ore;

import com.selnera.inventory.OreDictManager;
import com.selnera.inventory.OreDictManager.DictFrame;
import com.selnera.lib.Library;
import com.selnera.registration.Reg;
import com.ralvetix.blocks.ore.BlockOreFluid.ReserveType;
import com.ralvetix.dim.SolarSystem.Body;
import com.ralvetix.inventory.OreDictManagerSpace;

import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

public enum CelestialOre {

    /**
     * Each chain sets fields on one fresh Spec, and calls that write the same field keep the last
     * value. everywhere() adds every Body, ORBIT included.
     */
    IRON("ore_iron", vanilla(() -> Blocks.IRON_ORE)
            .strength(3.0F, 3.0F).dict(OreDictManager.IRON).flat()
            .needs(BlockTags.NEEDS_STONE_TOOL).everywhere()),

    GOLD("ore_gold", vanilla(() -> Blocks.GOLD_ORE)
            .strength(3.0F, 3.0F).dict(OreDictManager.GOLD).flat()
            .needs(BlockTags.NEEDS_IRON_TOOL).everywhere()),

    /**
     * uniformBonus stores a 4 to 5 count range in Drop.min and Drop.max.
     */
    REDSTONE("ore_redstone", vanilla(() -> Blocks.REDSTONE_ORE)
            .strength(3.0F, 3.0F).dict(OreDictManager.REDSTONE).bouncy()
            .needs(BlockTags.NEEDS_IRON_TOOL).drop(Drop.uniformBonus("minecraft:redstone", 4, 5))
            .everywhere()),

    /**
     * This explicit 4 to 9 range replaces the 0, 0 counts that the single-argument fragment
     * factory would store.
     */
    LAPIS("ore_lapis", vanilla(() -> Blocks.LAPIS_ORE)
            .strength(3.0F, 3.0F).dict(OreDictManager.LAPIS).bouncy()
            .needs(BlockTags.NEEDS_STONE_TOOL).drop(Drop.fragment("minecraft:lapis_lazuli", 4, 9))
            .on(Body.KERBIN, Body.LAYTHE)),

    EMERALD("ore_emerald", vanilla(() -> Blocks.EMERALD_ORE)
            .strength(3.0F, 3.0F).dict(OreDictManager.EMERALD).bouncy()
            .needs(BlockTags.NEEDS_IRON_TOOL).drop(Drop.fragment("minecraft:emerald"))
            .on(Body.KERBIN, Body.LAYTHE)),

    /**
     * There is no needs() call here, so Spec.needs stays null; in the constants shown, only
     * vanilla-hosted ores set it.
     */
    QUARTZ("ore_quartz", space()
            .strength(3.0F, 3.0F).dict(OreDictManager.NETHERQUARTZ).bouncy()
            .drop(Drop.fragment("minecraft:quartz"))
            .on(Body.MUN)),

    DIAMOND("ore_diamond", vanilla(() -> Blocks.DIAMOND_ORE)
            .strength(3.0F, 3.0F).dict(OreDictManager.DIAMOND).bouncy()
            .needs(BlockTags.NEEDS_IRON_TOOL).drop(Drop.fragment("minecraft:diamond"))
            .everywhere()),

    URANIUM("ore_uranium", ntm()
            .strength(5.0F, 6.0F).dict(OreDictManager.U).flat()
            .gas(Gas.RADON).everywhere()),

    /**
     * There is no on() or everywhere() call, so spawnsOn() is empty for this ore; the after()
     * anchor is only stored in Spec.after.
     */
    PLUTONIUM("ore_plutonium", space()
            .after("ore_uranium_scorched")
            .strength(5.0F, 6.0F).dict(OreDictManager.PU).flat()),

    THORIUM("ore_thorium", ntm()
            .strength(5.0F, 6.0F).dict(OreDictManager.TH232).flat()
            .everywhere()),

    /**
     * morkite() only sets a flag. With no dict() or spawn call, dict stays null and spawnsOn stays
     * empty.
     */
    MORKITE("ore_morkite", space()
            .strength(5.0F, 6.0F).bouncy()
            .morkite()),

    TITANIUM("ore_titanium", ntm()
            .strength(5.0F, 6.0F).dict(OreDictManager.TI).flat()
            .everywhere()),

    SULFUR("ore_sulfur", ntm()
            .strength(5.0F, 6.0F).dict(OreDictManager.S).bouncy()
            .drop(Drop.fragment("hbm:sulfur", 2, 4))
            .everywhere()),

    GLOWSTONE("ore_glowstone", space()
            .strength(5.0F, 6.0F).light(4).bouncy()
            .drop(Drop.fragment("minecraft:glowstone_dust", 1, 3))
            .on(Body.MOHO)),

    NITER("ore_niter", ntm()
            .strength(5.0F, 6.0F).dict(OreDictManager.KNO).bouncy()
            .drop(Drop.fragment("hbm:niter", 2, 4))
            .everywhere()),

    COPPER("ore_copper", vanilla(() -> Blocks.COPPER_ORE)
            .strength(5.0F, 6.0F).dict(OreDictManager.CU).flat()
            .needs(BlockTags.NEEDS_STONE_TOOL)
            .everywhere()),

    /**
     * everywhereBut adds all bodies and then removes KERBIN, so NICKEL spawns on every other Body,
     * ORBIT included.
     */
    NICKEL("ore_nickel", space()
            .strength(5.0F, 6.0F).dict(OreDictManagerSpace.NI).flat()
            .everywhereBut(Body.KERBIN)),

    MINERAL("ore_mineral", space()
            .strength(5.0F, 6.0F).bouncy()
            .on(Body.IKE, Body.MOHO)),

    ZINC("ore_zinc", space()
            .strength(5.0F, 6.0F).dict(OreDictManagerSpace.ZI).flat()
            .everywhere()),

    TUNGSTEN("ore_tungsten", ntm()
            .strength(5.0F, 6.0F).dict(OreDictManager.W).flat()
            .everywhere()),

    ALUMINIUM("ore_aluminium", ntm()
            .strength(5.0F, 6.0F).dict(OreDictManager.AL).flat()
            .everywhere()),

    FLUORITE("ore_fluorite", ntm()
            .strength(5.0F, 6.0F).dict(OreDictManager.F).bouncy()
            .drop(Drop.fragment("hbm:fluorite", 2, 4))
            .everywhere()),

    BERYLLIUM("ore_beryllium", ntm()
            .strength(5.0F, 9.0F).dict(OreDictManager.BE).flat()
            .everywhere()),

    LEAD("ore_lead", ntm()
            .strength(5.0F, 6.0F).dict(OreDictManager.PB).flat()
            .everywhere()),

    /**
     * The drained constant is given as a name string, because a direct reference to OIL_EMPTY,
     * declared later, would be an illegal forward reference inside an enum constant's arguments.
     */
    OIL("ore_oil", ntm()
            .strength(5.0F, 6.0F).bouncy()
            .reserve(ReserveType.OIL, "OIL_EMPTY")
            .drop(Drop.unsilkable("hbm:oil_tar_crude"))
            .on(Body.KERBIN, Body.DUNA, Body.LAYTHE)),

    /**
     * Drained deposits only set the drainedDeposit flag and list no spawn bodies.
     */
    OIL_EMPTY("ore_oil_empty", ntm()
            .strength(5.0F, 6.0F).bouncy()
            .drained()),

    GAS("ore_gas", space()
            .strength(5.0F, 6.0F).bouncy()
            .reserve(ReserveType.GAS, "GAS_EMPTY")
            .drop(Drop.unsilkable("ralvetix:ore_gas_empty"))
            .on(Body.EVE)),

    /**
     * This replaces the overlay that the constructor would otherwise default to this constant's
     * own name. As a result, GAS_EMPTY, BRINE_EMPTY and TEKTO_EMPTY all share the ore_oil_empty
     * path.
     */
    GAS_EMPTY("ore_gas_empty", space()
            .strength(5.0F, 6.0F).bouncy()
            .overlay("ore_oil_empty")
            .drained()),

    LIGNITE("ore_lignite", ntm()
            .strength(5.0F, 9.0F).dict(OreDictManager.LIGNITE).bouncy()
            .opaque().drop(Drop.fragment("hbm:lignite"))
            .on(Body.KERBIN)),

    ASBESTOS("ore_asbestos", ntm()
            .strength(5.0F, 9.0F).dict(OreDictManager.ASBESTOS).bouncy()
            .gas(Gas.ASBESTOS).drop(Drop.fragment("hbm:ingot_asbestos"))
            .on(Body.KERBIN, Body.IKE, Body.LAYTHE)),

    SCHRABIDIUM("ore_schrabidium", ntm()
            .strength(15.0F, 360.0F).dict(OreDictManager.SA326).flat()
            .on(Body.EVE)),

    LITHIUM("ore_lithium", space()
            .strength(5.0F, 6.0F).dict(OreDictManager.LI).flat()
            .on(Body.MUN, Body.IKE)),

    NIOBIUM("ore_niobium", space()
            .strength(5.0F, 6.0F).dict(OreDictManager.NB).flat()
            .on(Body.DRES, Body.EVE)),

    CADMIUM("ore_cadmium", space()
            .strength(5.0F, 6.0F).flat()),

    PALLADIUM("ore_palladium", space()
            .strength(5.0F, 6.0F).flat()),

    IODINE("ore_iodine", space()
            .strength(5.0F, 6.0F).dict(OreDictManager.I).bouncy()
            .on(Body.EVE)),

    ARSENIC("ore_arsenic", space()
            .strength(5.0F, 6.0F).bouncy()),

    SILICON("ore_silicon", space()
            .strength(5.0F, 6.0F).bouncy()),

    FIRE("ore_fire", space()
            .strength(0.4F, 6.0F).dict(OreDictManager.P_RED).bouncy()
            .fire().drop(Drop.silkOr("hbm:powder_fire"))
            .on(Body.MOHO)),

    SHALE("ore_shale", space()
            .strength(1.5F, 6.0F).bouncy()
            .on(Body.MUN, Body.MOHO, Body.DRES)),

    BRINE("ore_brine", space()
            .strength(5.0F, 6.0F).bouncy()
            .reserve(ReserveType.BRINE, "BRINE_EMPTY")
            .drop(Drop.unsilkable("ralvetix:ore_brine_empty"))
            .on(Body.MUN, Body.MINMUS, Body.IKE)),

    BRINE_EMPTY("ore_brine_empty", space()
            .strength(5.0F, 6.0F).bouncy()
            .overlay("ore_oil_empty")
            .drained()),

    TEKTO("ore_tekto", space()
            .strength(5.0F, 6.0F).bouncy()
            .reserve(ReserveType.OIL, "TEKTO_EMPTY")
            .drop(Drop.unsilkable("ralvetix:ore_tekto_empty"))
            .on(Body.TEKTO)),

    TEKTO_EMPTY("ore_tekto_empty", space()
            .strength(5.0F, 6.0F).bouncy()
            .overlay("ore_oil_empty")
            .drained()),

    AUSTRALIUM("ore_australium", ntm()
            .strength(5.0F, 6.0F).dict(OreDictManager.AUSTRALIUM).flat()
            .on(Body.MOHO)),

    RARE("ore_rare", ntm()
            .strength(5.0F, 6.0F).dict(OreDictManager.RAREEARTH).bouncy()
            .drop(Drop.fragment("hbm:chunk_ore_rare"))
            .everywhere()),

    COBALT("ore_cobalt", ntm()
            .strength(5.0F, 6.0F).dict(OreDictManager.CO).flat()
            .drop(Drop.fragment("hbm:fragment_cobalt", 4, 9))
            .everywhere()),

    /**
     * Passing a path makes id() and the host lookup use ore_cinnabar while name stays
     * ore_cinnebar. For example, id(Body.ORBIT) gives ore_cinnabar_orbit.
     */
    CINNEBAR("ore_cinnebar", ntm("ore_cinnabar")
            .strength(5.0F, 6.0F).dict(OreDictManager.CINNABAR).bouncy()
            .drop(Drop.fragment("hbm:cinnabar"))
            .everywhere()),

    COLTAN("ore_coltan", ntm()
            .strength(15.0F, 6.0F).dict(OreDictManager.COLTAN).flat()
            .drop(Drop.fragment("hbm:fragment_coltan"))
            .on(Body.KERBIN, Body.IKE, Body.DRES)),

    LANTHANIUM("ore_lanthanium", space()
            .strength(15.0F, 6.0F).dict(OreDictManager.LA).flat()
            .on(Body.DRES)),

    CLUSTER_IRON("cluster_iron", ntm()
            .strength(5.0F, 9.0F).flat()
            .drop(Drop.silkOr("hbm:crystal_iron"))
            .everywhere()),

    CLUSTER_TITANIUM("cluster_titanium", ntm()
            .strength(5.0F, 9.0F).flat()
            .drop(Drop.silkOr("hbm:crystal_titanium"))
            .everywhere()),

    CLUSTER_ALUMINIUM("cluster_aluminium", ntm()
            .strength(5.0F, 9.0F).flat()
            .drop(Drop.silkOr("hbm:crystal_aluminium"))
            .everywhere()),

    CLUSTER_COPPER("cluster_copper", ntm()
            .strength(5.0F, 9.0F).flat()
            .drop(Drop.silkOr("hbm:crystal_copper"))
            .everywhere()),

    /**
     * A hardness of -1 makes the block unbreakable in Minecraft. reserve() with a null drained
     * name leaves Spec.drained null, and the drop kind is NOTHING.
     */
    BEDROCK_OIL("ore_bedrock_oil", ntm()
            .strength(-1.0F, 600000.0F).noSpawn().opaque()
            .reserve(ReserveType.OIL, null)
            .drop(Drop.nothing())
            .on(Body.KERBIN));

    /**
     * Body list for VANILLA-hosted ores. Unlike BODIES it includes ORBIT, so only vanilla ores
     * list ORBIT through bodies().
     */
    private static final List<Body> VANILLA_BODIES = List.of(Body.ORBIT, Body.KERBIN, Body.MUN, Body.MINMUS, Body.DUNA, Body.MOHO, Body.DRES, Body.EVE, Body.IKE, Body.LAYTHE, Body.TEKTO);

    /**
     * Body list for NTM and SPACE hosts, without ORBIT.
     */
    private static final List<Body> BODIES = List.of(Body.KERBIN, Body.MUN, Body.MINMUS, Body.DUNA, Body.MOHO, Body.DRES, Body.EVE, Body.IKE, Body.LAYTHE, Body.TEKTO);

    /** Id stem; ids for ORBIT append "_orbit". */
    public final String name;

    /**
     * Holds all of this ore's configuration. Each constant gets its own Spec from a factory call,
     * so the constructor's writes into it affect only that constant.
     */
    final Spec spec;
    /**
     * Per-body block handles. A body without an entry here resolves to the host block in block().
     */
    final Map<Body, Reg.Handle<? extends Block>> bodies = new EnumMap<>(Body.class);
    /**
     * Read only by host() for SPACE hosts. It stays null until assigned, so host() must not run
     * for a SPACE ore before then.
     */
    Reg.@Nullable Handle<? extends Block> spaceHost;

    CelestialOre(String name, Spec spec) {
        this.name = name;
        this.spec = spec;
        // Defaults the NTM path to the id stem, so URANIUM, built with ntm() and no argument,
        // looks up ore_uranium.
        if (spec.host == Host.NTM && spec.ntmPath == null) spec.ntmPath = name;
        // Every ore ends up with an overlay path, which is the stem unless overlay() was called.
        if (spec.overlay == null) spec.overlay = name;
    }

    /**
     * The list chosen depends only on the host kind, not on spawnsOn(); both lists are shared and
     * immutable.
     */
    public List<Body> bodies() {
        return this.spec.host == Host.VANILLA ? VANILLA_BODIES : BODIES;
    }

    /**
     * Goes through block(), so a body without its own block yields the host's default state.
     */
    public BlockState state(Body body) {
        return block(body).defaultBlockState();
    }

    /** The body's own block, or the host block if the body has none. */
    public Block block(Body body) {
        // The map lookup comes first, and the host is resolved only as a fallback.
        var own = this.bodies.get(body);
        return own != null ? own.get() : host();
    }

    /** The host block: the NTM or vanilla block, or our own registered block for SPACE hosts. */
    public Block host() {
        // Resolves on every call. NTM ores query the block registry each time and throw
        // IllegalStateException, naming the ore and its path, when nothing is registered under it.
        return switch (this.spec.host) {
            case NTM -> BuiltInRegistries.BLOCK.getOptional(Library.id(this.spec.ntmPath))
                    .orElseThrow(() -> new IllegalStateException(this.name + ": no hbm:" + this.spec.ntmPath));
            case VANILLA -> this.spec.vanilla.get();
            case SPACE -> this.spaceHost.get();
        };
    }

    /** Bodies this ore spawns on. */
    public Set<Body> spawnsOn() {
        // A read-only view over the live EnumSet, so callers cannot add bodies through it.
        return Collections.unmodifiableSet(this.spec.spawnsOn);
    }

    String id(Body body) {
        // NTM ores use their ntm path as the stem and other hosts use name. For example, VANILLA
        // IRON on ORBIT gives ore_iron_orbit, and every other body appends the Body's name field.
        var stem = this.spec.host == Host.NTM ? this.spec.ntmPath : this.name;
        return stem + "_" + (body == Body.ORBIT ? "orbit" : body.name);
    }

    /**
     * Registry key of the host block. NTM ores go through Library.id on the path, VANILLA ores ask
     * the block registry for the supplied block's key, and SPACE ores combine the ralvetix
     * namespace with the stem.
     */
    ResourceLocation hostId() {
        return switch (this.spec.host) {
            case NTM -> Library.id(this.spec.ntmPath);
            case VANILLA -> BuiltInRegistries.BLOCK.getKey(this.spec.vanilla.get());
            case SPACE -> ResourceLocation.fromNamespaceAndPath("ralvetix", this.name);
        };
    }

    /**
     * The source of the host block, fixed by the factory that created the Spec.
     */
    enum Host { NTM, VANILLA, SPACE }

    /**
     * NONE is the Spec default; in the constants shown, only URANIUM and ASBESTOS choose another
     * value.
     */
    enum Gas { NONE, RADON, ASBESTOS }

    /**
     * Describes the ore's drop. min and max are 0 unless a ranged fragment or uniformBonus factory
     * set them.
     */
    record Drop(Drop.Kind kind, String item, int min, int max) {
        enum Kind { SELF, FRAGMENT, UNIFORM_BONUS, UNSILKABLE, SILK_OR, NOTHING }

        static Drop fragment(String item) { return new Drop(Kind.FRAGMENT, item, 0, 0); }
        static Drop fragment(String item, int min, int max) { return new Drop(Kind.FRAGMENT, item, min, max); }
        static Drop uniformBonus(String item, int min, int max) { return new Drop(Kind.UNIFORM_BONUS, item, min, max); }
        static Drop unsilkable(String item) { return new Drop(Kind.UNSILKABLE, item, 0, 0); }
        static Drop silkOr(String item) { return new Drop(Kind.SILK_OR, item, 0, 0); }
        static Drop nothing() { return new Drop(Kind.NOTHING, "", 0, 0); }
    }

    static final class Spec {
        final Host host;
        @Nullable String ntmPath;
        @Nullable Supplier<Block> vanilla;
        @Nullable String after;
        float hardness, resistance;
        int light;
        boolean morkite, fire, noSpawn, opaque, drainedDeposit;
        @Nullable String overlay;
        Gas gas = Gas.NONE;
        @Nullable ReserveType reserve;
        @Nullable String drained;
        @Nullable DictFrame dict;
        @Nullable TagKey<Item> archetype;
        @Nullable TagKey<Block> needs;
        /**
         * SELF is the default when a chain never calls drop().
         */
        Drop drop = new Drop(Drop.Kind.SELF, "", 0, 0);
        /**
         * Filled only by everywhere(), everywhereBut() and on(); adding the same body twice has no
         * effect in the set.
         */
        final EnumSet<Body> spawnsOn = EnumSet.noneOf(Body.class);

        /**
         * Private, so Specs are made only inside this enum through the ntm(), vanilla() and
         * space() factories.
         */
        private Spec(Host host) { this.host = host; }

        Spec after(String anchor) { this.after = anchor; return this; }
        Spec strength(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = resistance;
            return this;
        }
        Spec light(int level) { this.light = level; return this; }
        Spec morkite() { this.morkite = true; return this; }
        Spec fire() { this.fire = true; return this; }
        Spec noSpawn() { this.noSpawn = true; return this; }
        Spec opaque() { this.opaque = true; return this; }
        Spec drained() { this.drainedDeposit = true; return this; }
        Spec overlay(String path) { this.overlay = path; return this; }
        Spec gas(Gas gas) { this.gas = gas; return this; }
        /**
         * drainedState names the drained constant. A null value, as on BEDROCK_OIL, means no
         * drained state.
         */
        Spec reserve(ReserveType type, @Nullable String drainedState) {
            this.reserve = type;
            this.drained = drainedState;
            return this;
        }
        Spec dict(DictFrame dict) { this.dict = dict; return this; }
        /**
         * flat() and bouncy() both write archetype as a minecraft-namespace item tag, so whichever
         * is called last wins.
         */
        Spec flat() {
            this.archetype = TagKey.create(Registries.ITEM,
                    ResourceLocation.withDefaultNamespace("sulfur_cube_archetype/slow_flat"));
            return this;
        }
        Spec bouncy() {
            this.archetype = TagKey.create(Registries.ITEM,
                    ResourceLocation.withDefaultNamespace("sulfur_cube_archetype/slow_bouncy"));
            return this;
        }
        Spec needs(TagKey<Block> tier) { this.needs = tier; return this; }
        Spec drop(Drop drop) { this.drop = drop; return this; }
        Spec everywhere() { this.spawnsOn.addAll(EnumSet.allOf(Body.class)); return this; }
        /**
         * Order matters: everywhere() must run before the removal, or the removed body would be
         * added back.
         */
        Spec everywhereBut(Body body) {
            everywhere();
            this.spawnsOn.remove(body);
            return this;
        }
        /**
         * Adds to earlier calls rather than replacing them; with no arguments it adds nothing.
         */
        Spec on(Body... bodies) { this.spawnsOn.addAll(List.of(bodies)); return this; }
    }

    /**
     * Leaves the path null, and the CelestialOre constructor then defaults it to the ore's name.
     */
    private static Spec ntm() { return ntm(null); }
    private static Spec ntm(@Nullable String path) {
        var spec = new Spec(Host.NTM);
        spec.ntmPath = path;
        return spec;
    }
    /**
     * The supplier is stored without being called; the vanilla block is fetched only when host()
     * or hostId() runs.
     */
    private static Spec vanilla(Supplier<Block> supplier) {
        var spec = new Spec(Host.VANILLA);
        spec.vanilla = supplier;
        return spec;
    }
    private static Spec space() { return new Spec(Host.SPACE); }
}
