/*
 * Registers space material blocks on RalveTix.REG and places each one's item into a creative tab:
 * two metal storage blocks, salted fallout, DET_SALT, an aluminium ladder and a metal fence gate.
 * The fence gate depends on a custom BlockSetType, which is built eagerly at class load. Its
 * sounds come from the ralvetix block.fencegate id, the same id that FENCE_GATE_SOUND registers.
 * The helpers storage, gateSound and after keep the repeated property, sound and tab-insertion
 * code in one place.
 */
package com.ralvetix.blocks;

import com.selnera.blocks.generic.BlockFallout;
import com.selnera.inventory.OreDictManager;
import com.selnera.items.CreativeContents;
import com.selnera.lib.Library;
import com.selnera.registration.NeoForgeRegistrar;
import com.selnera.registration.Reg;
import com.selnera.registration.RegistryHandle;
import com.ralvetix.RalveTix;
import com.ralvetix.blocks.bomb.BlockDetSalt;
import com.ralvetix.blocks.generic.BlockFenceGate;
import com.ralvetix.blocks.generic.BlockSaltedFallout;
import com.ralvetix.inventory.OreDictManagerSpace;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LadderBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public final class MaterialBlocksSpace {

    private MaterialBlocksSpace() {}

    /**
     * Both storage blocks share the property set built in storage(), so changing its strength or
     * sound affects both.
     */
    public static final Reg.Handle<Block> BLOCK_NICKEL = storage("block_nickel", OreDictManagerSpace.NI);

    public static final Reg.Handle<Block> BLOCK_OSMIRIDIUM = storage("block_osmiridium", OreDictManager.OSMIRIDIUM);

    /**
     * Reuses BlockFallout's default properties, so this block keeps the same behaviour settings as
     * the base fallout block.
     */
    public static final Reg.Handle<BlockSaltedFallout> SALTED_FALLOUT =
            RalveTix.REG.blockItem("salted_fallout", BlockSaltedFallout::new, BlockFallout::defaultProperties);

    /**
     * Hardness 0.1 makes it break almost instantly, and resistance 0 gives it no blast protection.
     * requiresCorrectToolForDrops means it drops nothing when broken by hand or with the wrong
     * tool.
     */
    public static final Reg.Handle<BlockDetSalt> DET_SALT =
            RalveTix.REG.blockItem("det_salt", BlockDetSalt::new,
                    () -> BlockBehaviour.Properties.of().strength(0.1F, 0.0F)
                            .sound(SoundType.STONE).requiresCorrectToolForDrops());

    /**
     * PushReaction.DESTROY makes a piston break the ladder instead of moving it, and noOcclusion
     * keeps the faces behind it rendered.
     */
    public static final Reg.Handle<LadderBlock> LADDER_ALUMINIUM =
            RalveTix.REG.blockItem("ladder_aluminium", LadderBlock::new,
                    () -> BlockBehaviour.Properties.of()
                            .strength(0.25F, 1.2F).sound(SoundType.STONE)
                            .noOcclusion().pushReaction(PushReaction.DESTROY));

    public static final RegistryHandle<SoundEvent> FENCE_GATE_SOUND =
            NeoForgeRegistrar.registerSound("ralvetix:block.fencegate");

    /**
     * Registered at class load, before FENCE_GATE is constructed. All four gateSound() slots name
     * the ralvetix block.fencegate event, while the plate and button slots reuse vanilla metal
     * pressure plate and stone button clicks.
     */
    public static final BlockSetType FENCE_GATE_SET = BlockSetType.register(new BlockSetType("ralvetix_fence_gate", true, true, false, BlockSetType.PressurePlateSensitivity.EVERYTHING, SoundType.STONE, gateSound(), gateSound(), gateSound(), gateSound(), SoundEvents.METAL_PRESSURE_PLATE_CLICK_OFF, SoundEvents.METAL_PRESSURE_PLATE_CLICK_ON, SoundEvents.STONE_BUTTON_CLICK_OFF, SoundEvents.STONE_BUTTON_CLICK_ON));

    /**
     * The factory lambda reads FENCE_GATE_SET at the moment the block is built, so the set must
     * already be registered; the field order above guarantees that.
     */
    public static final Reg.Handle<BlockFenceGate> FENCE_GATE =
            RalveTix.REG.blockItem("fence_gate", b -> new BlockFenceGate(FENCE_GATE_SET, b),
                    () -> BlockBehaviour.Properties.of().mapColor(MapColor.METAL)
                            .strength(5.0F, 0.6F).noOcclusion()
                            .requiresCorrectToolForDrops().pushReaction(PushReaction.DESTROY));

    private static Reg.Handle<Block> storage(String id, OreDictManager.DictFrame dict) {
        return RalveTix.REG.blockItem(id, Block::new,
                () -> BlockBehaviour.Properties.of().mapColor(MapColor.METAL)
                        .strength(5.0F, 6.0F).sound(SoundType.METAL)
                        .requiresCorrectToolForDrops());
    }

    /**
     * Creates a fresh SoundEvent object on each call instead of reading FENCE_GATE_SOUND. Every
     * copy carries the same id as that registered sound.
     */
    private static SoundEvent gateSound() {
        return SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("ralvetix", "block.fencegate"));
    }

    private static String gateModel(Direction dir, String type, boolean right, boolean opened) {
        return "_" + dir.getSerializedName() + "_" + type + "_" + (right ? "right" : "left") + (opened ? "_open" : "");
    }

    static {
        after(CreativeContents.Tab.BLOCKS, "block_niter", BLOCK_NICKEL);
        after(CreativeContents.Tab.BLOCKS, "block_steel", BLOCK_OSMIRIDIUM);
        after(CreativeContents.Tab.BLOCKS, "fallout", SALTED_FALLOUT);
        after(CreativeContents.Tab.NUKES, "det_nuke", DET_SALT);
        after(CreativeContents.Tab.BLOCKS, "door_bunker", LADDER_ALUMINIUM);
        after(CreativeContents.Tab.BLOCKS, "door_bunker", FENCE_GATE);
    }

    /**
     * Unlike IndustryBlocksSpace, the anchor here is a bare path, which Library.id turns into a
     * full id. The ItemStack supplier defers block.get() until CreativeContents invokes it.
     */
    private static void after(CreativeContents.Tab tab, String anchor, Reg.Handle<? extends Block> block) {
        CreativeContents.insertAfter(tab, Library.id(anchor), () -> new ItemStack(block.get()));
    }
}
