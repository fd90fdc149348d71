/*
 * Registers the plant blocks through RalveTix.REG: Laythe water plants and corals, rubber and
 * vinyl flora, crops, saplings, logs, leaves and decorative ground. It then slots their items into
 * creative tabs. Fields with initializers are set first, then the static block runs in source
 * order. Lambdas that name fields assigned further down, such as RUBBER_FARMLAND, VINYL_LOG and
 * PET_LEAVES, read them only when the supplier is invoked. Private factory helpers supply the
 * shared block properties, and the soil and atmosphere predicates are passed into the plant
 * blocks.
 */
package com.ralvetix.blocks;

import com.selnera.inventory.fluid.NTMFluids;
import com.selnera.items.CreativeContents;
import com.selnera.lib.Library;
import com.selnera.registration.NeoForgeRegistrar;
import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;
import com.ralvetix.blocks.generic.BlockRubberPlant;
import com.ralvetix.blocks.generic.BlockTallPlantWater;
import com.ralvetix.blocks.generic.BlockWildFlower;
import com.ralvetix.client.model.CoralModel;
import com.ralvetix.client.model.KelpModel;
import com.ralvetix.dim.tekto.TTree;
import com.ralvetix.dim.trait.CBT_Atmosphere;
import com.ralvetix.inventory.fluid.FluidsSpace;
import com.ralvetix.items.TerrainItemsSpace;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public final class FloraBlocksSpace {
	private FloraBlocksSpace() {
	}

	private static final String SPIKE = "models/plant_spike.obj";
	private static final String[] SPIKE_PARTS = {"cube", "cube.001", "cube.002", "cube.003", "cube.004", "cube.005"};

	/**
	 * id() lowercases the name with Locale.ROOT so registry names do not change with the system
	 * locale; for example, FIRE gives "laythe_coral_fire". The ordinal of each constant is its
	 * index in both coral arrays.
	 */
	public enum Coral {
		TUBE,
		BRAIN,
		BUBBLE,
		FIRE,
		HORN;

		public String id() {
			return name().toLowerCase(Locale.ROOT);
		}
	}

	/**
	 * Each constant produces one rubber_plant_<name> block, stored at its ordinal in RUBBER_PLANT.
	 */
	public enum RubberPlant {
		GRASS,
		FERN,
		SHRUB
	}

	/**
	 * Each constant produces one rubber_tall_<name> block, stored at its ordinal in RUBBER_TALL.
	 */
	public enum RubberTall {
		CACT,
		BUSH,
		FLOWER
	}

	public static final Reg.Handle<BlockTallPlantWater> PLANT_TALL_LAYTHE = RalveTix.REG.blockItem("plant_tall_laythe", BlockTallPlantWater::new, FloraBlocksSpace::waterPlant);
	public static final Reg.Handle<BlockKelp> LAYTHE_KELP = RalveTix.REG.blockItem("laythe_kelp", BlockKelp::new, FloraBlocksSpace::waterPlant)
			.bakedBy(KelpModel.Family::new);
	public static final Reg.Handle<BlockWaterPlant> LAYTHE_SEAGRASS = waterGrass("laythe_seagrass", 0);
	/**
	 * Glowgrass passes a constant light level of 15, while seagrass passes 0 and stays dark.
	 */
	public static final Reg.Handle<BlockWaterPlant> LAYTHE_GLOWGRASS = waterGrass("laythe_glowgrass", 15);
	/**
	 * The array is sized by the enum count here and filled by ordinal in the static block. Its
	 * slots stay null until that block runs.
	 */
	@SuppressWarnings("unchecked")
	public static final Reg.Handle<BlockCoral>[] LAYTHE_CORAL = new Reg.Handle[Coral.values().length];
	@SuppressWarnings("unchecked")
	public static final Reg.Handle<Block>[] LAYTHE_CORAL_BLOCK = new Reg.Handle[Coral.values().length];
	/**
	 * These blank finals are assigned exactly once in the static block, in the order listed there.
	 */
	public static final Reg.Handle<BlockRubberPlant>[] RUBBER_PLANT;
	public static final Reg.Handle<BlockWildFlower> PLANT_FLOWER_STRAWBERRY;
	public static final Reg.Handle<BlockWildFlower> PLANT_FLOWER_MINT;
	public static final Reg.Handle<BlockCrop> CROP_STRAWBERRY;
	public static final Reg.Handle<BlockCrop> CROP_MINT;
	public static final Reg.Handle<BlockCrop> CROP_PARAFFIN;
	public static final Reg.Handle<BlockCrop> CROP_COFFEE;
	public static final Reg.Handle<BlockCrop> CROP_TEA;
	public static final Reg.Handle<BlockNTSapling> SAPLING_VINYL;
	public static final Reg.Handle<BlockNTSapling> SAPLING_PVC;
	public static final Reg.Handle<RotatedPillarBlock> PRIMED_LOG;
	public static final Reg.Handle<RotatedPillarBlock> EU_LOG;
	public static final Reg.Handle<RotatedPillarBlock> BF_LOG;
	public static final Reg.Handle<RotatedPillarBlock> LATTICE_LOG;
	public static final Reg.Handle<RotatedPillarBlock> PVC_LOG;
	public static final Reg.Handle<BlockRubberLeaves> RUBBER_LEAVES;
	public static final Reg.Handle<RubberGrass> RUBBER_GRASS;
	@SuppressWarnings("unchecked")
	public static final Reg.Handle<BlockRubberPlant>[] RUBBER_TALL;
	public static final Reg.Handle<BlockRubberFarm> RUBBER_FARMLAND;
	public static final Reg.Handle<VineBlock> VINYL_VINE;
	public static final Reg.Handle<RotatedPillarBlock> VINYL_LOG;
	public static final Reg.Handle<BlockRubberLeaves> PET_LEAVES;
	public static final Reg.Handle<Block> ASTROTURF;

	static {
		for (Coral coral : Coral.values()) {
			// Each coral gets the shared water-plant properties and a CoralModel family baked
			// model.
			LAYTHE_CORAL[coral.ordinal()] = RalveTix.REG.blockItem("laythe_coral_" + coral.id(), BlockCoral::new, FloraBlocksSpace::waterPlant)
					.bakedBy(CoralModel.Family::new);
		}

		for (Coral coral : Coral.values()) {
			// The solid coral blocks break instead of moving when pistons push them.
			LAYTHE_CORAL_BLOCK[coral.ordinal()] = RalveTix.REG.blockItem("laythe_coral_block_" + coral.id(), Block::new, () -> BlockBehaviour.Properties.of()
					.mapColor(MapColor.PLANT)
					.strength(0.5f, 0.5f)
					.sound(SoundType.GRASS)
					.pushReaction(PushReaction.DESTROY));
		}

		// A raw array is created because Java cannot create a generic array; the entries are
		// filled by ordinal just below.
		RUBBER_PLANT = new Reg.Handle[RubberPlant.values().length];
		for (RubberPlant plant : RubberPlant.values()) {
			RUBBER_PLANT[plant.ordinal()] = RalveTix.REG.blockItem("rubber_plant_" + plant.name().toLowerCase(Locale.ROOT),
					props -> new BlockRubberPlant(props, FloraBlocksSpace::rubberSoil), () -> BlockBehaviour.Properties.of()
							.mapColor(MapColor.PLANT)
							.replaceable()
							.noCollission()
							.instabreak()
							.sound(SoundType.GRASS)
							.pushReaction(PushReaction.DESTROY));
		}

		// The drop is a supplier, so the item handle from TerrainItemsSpace is resolved only when
		// the flower needs it.
		PLANT_FLOWER_STRAWBERRY = wildFlower("strawberry", 6, "ralvetix:strawberry", () -> TerrainItemsSpace.STRAWBERRY.get());
		PLANT_FLOWER_MINT = wildFlower("mint", 7, "ralvetix:mint_leaves", () -> TerrainItemsSpace.MINT_LEAVES.get());
		// Strawberry, mint, coffee and tea need vanilla farmland and an earth-air or oxygen
		// atmosphere, and they get canHydro set to true. Paraffin instead needs rubber farmland
		// and the tekto predicate, with canHydro false.
		CROP_STRAWBERRY = crop("crop_strawberry", Blocks.FARMLAND::defaultBlockState, FloraBlocksSpace::breathesAir, "strawberry", () -> TerrainItemsSpace.STRAWBERRY.get(), true);
		CROP_MINT = crop("crop_mint", Blocks.FARMLAND::defaultBlockState, FloraBlocksSpace::breathesAir, "mint", () -> TerrainItemsSpace.MINT_LEAVES.get(), true);
		// RUBBER_FARMLAND is assigned later in this block. The lambda names it with the class
		// qualifier so the compiler accepts the forward reference, and it reads the field only
		// when the supplier runs.
		CROP_PARAFFIN = crop("crop_paraffin", () -> FloraBlocksSpace.RUBBER_FARMLAND.get().defaultBlockState(), FloraBlocksSpace::breathesTektoAir, "paraffin", () -> TerrainItemsSpace.PARAFFIN_SEEDS.get(), false);
		CROP_COFFEE = crop("crop_coffee", Blocks.FARMLAND::defaultBlockState, FloraBlocksSpace::breathesAir, "coffee", () -> TerrainItemsSpace.BEAN_RAW.get(), true);
		CROP_TEA = crop("crop_tea", Blocks.FARMLAND::defaultBlockState, FloraBlocksSpace::breathesAir, "tea", () -> TerrainItemsSpace.TEASEEDS.get(), true);
		// The crops go into the vanilla Natural Blocks tab through NeoForgeRegistrar's entry list,
		// not through CreativeContents.
		for (Reg.Handle<BlockCrop> crop : List.of(CROP_STRAWBERRY, CROP_MINT, CROP_PARAFFIN, CROP_COFFEE, CROP_TEA))
		{
			// The enhanced-for variable is a new binding on every pass, so each supplier captures
			// its own crop.
			Supplier<ItemStack> entry = () -> new ItemStack(crop.get().asItem());
			NeoForgeRegistrar.vanillaTabEntries.add(Map.entry(CreativeModeTabs.NATURAL_BLOCKS, entry));
		}
		// Each call to the supplier builds a new TTree, and the log and leaves fields are read only
		// when the tree is created.
		SAPLING_VINYL = sapling("sapling_vinyl", 0, () -> new TTree(2, 4, 5, 3, 2, false, FloraBlocksSpace.VINYL_LOG, FloraBlocksSpace.PET_LEAVES));
		SAPLING_PVC = sapling("sapling_pvc", 1, () -> new TTree(2, 5, 7, 4, 3, false, FloraBlocksSpace.PVC_LOG, FloraBlocksSpace.RUBBER_LEAVES));

		PRIMED_LOG = log("primed_log", "primed_log");
		EU_LOG = log("eu_log", "eu_log");
		BF_LOG = log("bf_log", "bf_log");
		LATTICE_LOG = log("lattice_log", "rad_log");
		PVC_LOG = log("pvc_log", "pvc_log");
		RUBBER_LEAVES = leaves("rubber_leaves", "ralvetix:leaf_rubber", "ralvetix:sapling_pvc");
		// Rubber grass is one of the three blocks that rubberSoil accepts.
		RUBBER_GRASS = RalveTix.REG.blockItem("rubber_grass", RubberGrass::new, () -> BlockBehaviour.Properties.of()
				.mapColor(MapColor.GRASS)
				.strength(0.5f, 1.5f)
				.sound(SoundType.GRASS));

		RUBBER_TALL = new Reg.Handle[RubberTall.values().length];
		for (RubberTall tall : RubberTall.values()) {
			String name = tall.name().toLowerCase(Locale.ROOT);
			// Unlike RUBBER_PLANT, these blocks are not replaceable, and they use cactusSoil,
			// which also accepts vinyl sand.
			RUBBER_TALL[tall.ordinal()] = RalveTix.REG.blockItem("rubber_tall_" + name,
					props -> new BlockRubberPlant(props, FloraBlocksSpace::cactusSoil), () -> BlockBehaviour.Properties.of()
							.mapColor(MapColor.PLANT)
							.noCollission()
							.instabreak()
							.sound(SoundType.GRASS)
							.pushReaction(PushReaction.DESTROY));
		}

		RUBBER_FARMLAND = RalveTix.REG.blockItem("rubber_farmland", BlockRubberFarm::new, () -> BlockBehaviour.Properties.of()
				.mapColor(MapColor.SAND)
				.strength(1.0f, 0.6f)
				.sound(SoundType.GRAVEL));
		// This is a plain vanilla VineBlock. It has random ticks turned on and burns when lava
		// ignites it.
		VINYL_VINE = RalveTix.REG.blockItem("vinyl_vine", VineBlock::new, () -> BlockBehaviour.Properties.of()
				.mapColor(MapColor.PLANT)
				.replaceable()
				.noCollission()
				.randomTicks()
				.strength(1.0f, 0.6f)
				.sound(SoundType.GRASS)
				.ignitedByLava()
				.pushReaction(PushReaction.DESTROY));
		VINYL_LOG = log("vinyl_log", "vinyl_log");
		PET_LEAVES = leaves("pet_leaves", "ralvetix:leaf_pet", "ralvetix:sapling_vinyl");
		ASTROTURF = RalveTix.REG.blockItem("astroturf", Block::new, () -> BlockBehaviour.Properties.of()
				.mapColor(MapColor.GRASS)
				.strength(0.6f, 0.6f)
				.sound(SoundType.GRASS)
				.isValidSpawn((state, blockGetter, blockPos, type) -> false));

		// Reading TerrainBlocksSpace and ModBlocksSpace handles here initializes those classes if
		// they are not loaded yet. The blocks themselves are fetched only when the tab stacks are
		// built.
		after("vinyl_tile_small", TerrainBlocksSpace.VINYL_PLANKS, TerrainBlocksSpace.PVC_PLANKS);
		after("plant_flower_cd1", PLANT_FLOWER_STRAWBERRY, PLANT_FLOWER_MINT);
		after("plant_tall_cd4", PLANT_TALL_LAYTHE, LAYTHE_KELP, LAYTHE_SEAGRASS, LAYTHE_GLOWGRASS);
		// Handle arrays are passed straight in as the varargs parameter.
		after("plant_tall_cd4", LAYTHE_CORAL);
		after("plant_tall_cd4", LAYTHE_CORAL_BLOCK);
		after("plant_dead_fern", RUBBER_PLANT);
		after("moon_turf", SAPLING_VINYL, SAPLING_PVC, ModBlocksSpace.DUNA_SANDS, ModBlocksSpace.DUNA_COBBLE,
				TerrainBlocksSpace.DUNA_ROCK, ModBlocksSpace.DRY_ICE, ModBlocksSpace.FERRIC_CLAY,
				TerrainBlocksSpace.EVE_SILT, TerrainBlocksSpace.EVE_ROCK, TerrainBlocksSpace.LAYTHE_SILT,
				TerrainBlocksSpace.LAYTHE_ROOT, TerrainBlocksSpace.IKE_REGOLITH, ModBlocksSpace.IKE_STONE,
				ModBlocksSpace.DRES_ROCK, ModBlocksSpace.MOHO_REGOLITH, ModBlocksSpace.MOHO_STONE,
				ModBlocksSpace.MINMUS_REGOLITH, ModBlocksSpace.MINMUS_STONE, ModBlocksSpace.MINMUS_SMOOTH);
		after("impact_dirt", TerrainBlocksSpace.TUMOR, PRIMED_LOG, EU_LOG, BF_LOG, LATTICE_LOG, PVC_LOG, RUBBER_LEAVES, RUBBER_GRASS,
				TerrainBlocksSpace.RUBBER_SILT);
		after("impact_dirt", RUBBER_TALL);
		after("impact_dirt", RUBBER_FARMLAND, TerrainBlocksSpace.VINYL_SAND, VINYL_VINE, VINYL_LOG, PET_LEAVES, ASTROTURF);
	}

	@SafeVarargs
	private static void after(String anchor, Reg.Handle<? extends Block>... blocks) {
		for (Reg.Handle<? extends Block> block : blocks)
			CreativeContents.insertAfter(CreativeContents.Tab.BLOCKS, Library.id(anchor), () -> new ItemStack(block.get()));
	}

	/**
	 * Every call returns a new builder, so any settings a caller adds do not carry over to other
	 * blocks.
	 */
	private static BlockBehaviour.Properties waterPlant() {
		return BlockBehaviour.Properties.of()
				.mapColor(MapColor.WATER)
				.replaceable()
				.noCollission()
				.instabreak()
				.sound(SoundType.GRASS)
				.pushReaction(PushReaction.DESTROY);
	}

	private static Reg.Handle<BlockWaterPlant> waterGrass(String name, int light) {
		// The lightLevel function ignores the state and always returns the captured light value.
		return RalveTix.REG.blockItem(name, BlockWaterPlant::new, () -> waterPlant().lightLevel(s -> light));
	}

	/**
	 * All three handles are resolved on every call, so the blocks must already be registered when
	 * this predicate is tested.
	 */
	private static boolean rubberSoil(BlockState state) {
		return state.is(RUBBER_GRASS.get()) || state.is(TerrainBlocksSpace.RUBBER_SILT.get()) || state.is(RUBBER_FARMLAND.get());
	}

	private static boolean cactusSoil(BlockState state) {
		return state.is(TerrainBlocksSpace.VINYL_SAND.get()) || rubberSoil(state);
	}

	/**
	 * True when either earth air or oxygen passes hasFluid with 0.1 as its argument.
	 */
	private static boolean breathesAir(CBT_Atmosphere atmosphere) {
		return atmosphere.hasFluid(FluidsSpace.earthair(), 0.1) || atmosphere.hasFluid(NTMFluids.OXYGEN, 0.1);
	}

	/**
	 * The same test as breathesAir, but it checks tekto air or chlorine.
	 */
	private static boolean breathesTektoAir(CBT_Atmosphere atmosphere) {
		return atmosphere.hasFluid(FluidsSpace.tektoair(), 0.1) || atmosphere.hasFluid(NTMFluids.CHLORINE, 0.1);
	}

	/**
	 * Only the soil, the atmosphere predicate, the seed and canHydro reach BlockCrop. Random ticks
	 * are enabled for every crop registered here.
	 */
	private static Reg.Handle<BlockCrop> crop(String name, Supplier<BlockState> soil, Predicate<CBT_Atmosphere> atmosphere, String sheet, Supplier<? extends Item> seed, boolean canHydro) {
		return RalveTix.REG.blockItem(name,
				props -> new BlockCrop(props, soil, atmosphere, seed, canHydro),
				() -> BlockBehaviour.Properties.of()
						.mapColor(MapColor.PLANT)
						.noCollission()
						.randomTicks()
						.instabreak()
						.sound(SoundType.GRASS)
						.pushReaction(PushReaction.DESTROY));
	}

	/**
	 * The registry name is "plant_flower_" plus the type, so "mint" becomes plant_flower_mint. The
	 * drop supplier is the only argument the block receives.
	 */
	private static Reg.Handle<BlockWildFlower> wildFlower(String type, int meta, String dropId, Supplier<? extends Item> drop) {
		return RalveTix.REG.blockItem("plant_flower_" + type,
				props -> new BlockWildFlower(props, drop), () -> BlockBehaviour.Properties.of()
						.mapColor(MapColor.PLANT)
						.noCollission()
						.noOcclusion()
						.instabreak()
						.sound(SoundType.GRASS)
						.pushReaction(PushReaction.DESTROY));
	}

	/**
	 * The tree supplier goes to BlockNTSapling unchanged, and random ticks are enabled for the
	 * sapling.
	 */
	private static Reg.Handle<BlockNTSapling> sapling(String name, int meta, Supplier<TTree> tree) {
		return RalveTix.REG.blockItem(name,
				props -> new BlockNTSapling(props, tree), () -> BlockBehaviour.Properties.of()
						.mapColor(MapColor.PLANT)
						.noCollission()
						.randomTicks()
						.instabreak()
						.sound(SoundType.GRASS)
						.pushReaction(PushReaction.DESTROY));
	}

	/**
	 * RotatedPillarBlock lets the log be placed along any axis. All logs share the same strength,
	 * wood sound and lava ignition.
	 */
	private static Reg.Handle<RotatedPillarBlock> log(String name, String sheets) {
		return RalveTix.REG.blockItem(name, RotatedPillarBlock::new, () -> BlockBehaviour.Properties.of()
				.mapColor(MapColor.WOOD)
				.strength(0.5f, 1.5f)
				.sound(SoundType.WOOD)
				.ignitedByLava());
	}

	/**
	 * Only ocelots and parrots can spawn on these leaves, through the vanilla ocelotOrParrot
	 * check. The leaves never suffocate entities, block the view or conduct redstone, and they
	 * break when pushed.
	 */
	private static Reg.Handle<BlockRubberLeaves> leaves(String name, String leaf, String sapling) {
		return RalveTix.REG.blockItem(name,
				BlockRubberLeaves::new, () -> BlockBehaviour.Properties.of()
						.mapColor(MapColor.PLANT)
						.strength(0.5f, 1.5f)
						.randomTicks()
						.sound(SoundType.GRASS)
						.noOcclusion()
						.isValidSpawn((state, blockGetter, pos, type) -> Blocks.ocelotOrParrot(state, blockGetter, pos, type))
						.isSuffocating((state, blockGetter, pos) -> false)
						.isViewBlocking((state, blockGetter, pos) -> false)
						.isRedstoneConductor((state, blockGetter, pos) -> false)
						.ignitedByLava()
						.pushReaction(PushReaction.DESTROY));
	}
}
