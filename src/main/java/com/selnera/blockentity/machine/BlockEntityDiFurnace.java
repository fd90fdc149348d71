/*
 * Runs a two-input blast furnace on the server tick: items in the fuel slot are turned into an
 * integer fuel buffer, and while both inputs form a recipe whose result fits the output slot, each
 * tick spends one fuel point and advances progress until a batch completes. tickServer keeps a
 * fixed order: smoke flush, fuel intake, smelting, then the block-state update and network sync.
 * The fuel, progress and three side-mode bytes are the shared state; they are persisted by
 * saveAdditional/loadAdditional and mirrored to clients through sync unit 0. An extension block
 * directly above triples progress and soot per tick and widens where smoke is vented.
 */
package com.selnera.blockentity.machine;

import com.selnera.api.fluidmk2.FluidFlushOutputs;
import com.selnera.api.fluidmk2.FluidTankEndpoint;
import com.selnera.api.fluidmk2.FlushLanes;
import com.selnera.backport.ItemStackTemplate;
import com.selnera.backport.storage.ValueInput;
import com.selnera.backport.storage.ValueOutput;
import com.selnera.blockentity.BlockEntityMachinePolluting;
import com.selnera.blocks.ModBlockEntities;
import com.selnera.blocks.machine.MachineDiFurnace;
import com.selnera.handler.pollution.PollutionType;
import com.selnera.inventory.container.MenuDiFurnace;
import com.selnera.inventory.fluid.tank.FluidTankNTM;
import com.selnera.inventory.recipes.LegacyBlastFurnaceRecipes;
import com.selnera.packet.SyncField;
import com.selnera.packet.SyncUnitSchema;
import com.mojang.serialization.Codec;

import java.nio.ByteBuffer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Double-furnace blast furnace: two input slots (0,1) and a fuel slot (2)
 * produce an output (3) over {@link #PROCESS_TIME} progress points, fuelled by
 * an internal buffer of up to {@link #MAX_FUEL}. Smoke vents into the adjacent
 * blocks and, with an extension fitted, into the block above the extension.
 */
public class BlockEntityDiFurnace extends BlockEntityMachinePolluting implements MenuProvider, SyncUnitSchema,
        FluidTankEndpoint {

    /**
     * Caps the fuel buffer; a lava bucket alone fills it, so intake accepts one only when fuel is
     * 0.
     */
    public static final int MAX_FUEL = 12_800;
    /**
     * Progress points per batch: 400 ticks without an extension, 134 with one (3 per tick, the
     * 2-point overshoot carrying into the next batch).
     */
    public static final int PROCESS_TIME = 400;

    // Side modes: the face index each input slot accepts automated insertion from.
    @SyncField(units = 1) public int fuel, progress;
    /**
     * Compared against Direction.get3DDataValue, so the default 1 means insertion only from UP.
     */
    @SyncField(units = 1) public byte sideFuel = 1;
    @SyncField(units = 1) public byte sideUpper = 1;
    @SyncField(units = 1) public byte sideLower = 1;

    /**
     * Fed with this endpoint at the start of every server tick, before any slot changes.
     */
    private final FluidFlushOutputs flush = new FluidFlushOutputs();

    public BlockEntityDiFurnace(BlockPos pos, BlockState state) {
        // Four slots: inputs 0 and 1, fuel 2, output 3.
        super(ModBlockEntities.DIFURNACE.get(), pos, state, 4, 50);
    }

    @Override
    protected Component getDefaultName() {
        return Component.translatable("container.diFurnace");
    }

    @Override
    public Component getDisplayName() {
        return getName();
    }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inv, Player player) {
        return new MenuDiFurnace(id, inv, this);
    }

    // === fuel table ===

    public static int itemPower(ItemStack stack, boolean furnaceAllowed) {
        if (stack.isEmpty()) return 0;
        String key = BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();
        // Lava is checked before the air test, so it still burns when furnaceAllowed is false.
        if (key.equals("minecraft:lava_bucket")) return MAX_FUEL;
        if (!furnaceAllowed) return 0; // solid fuel needs air to burn
        // Values match on the registry id string, so any item not listed, like an empty stack, is
        // worth 0.
        return switch (key) {
            case "minecraft:coal", "minecraft:charcoal",
                 "hbm:powder_coal", "hbm:briquette_coal",
                 "hbm:briquette_lignite", "hbm:briquette_wood" -> 200;
            case "minecraft:coal_block" -> 2000;
            case "hbm:block_coke_coal", "hbm:block_coke_lignite",
                 "hbm:block_coke_petroleum" -> 4000;
            case "minecraft:blaze_rod" -> 1000;
            case "minecraft:blaze_powder" -> 300;
            case "hbm:lignite", "hbm:powder_lignite" -> 150;
            case "hbm:coke_coal", "hbm:coke_lignite", "hbm:coke_petroleum",
                 "ralvetix:powder_coke_coal", "ralvetix:powder_coke_lignite",
                 "ralvetix:powder_coke_petroleum", "hbm:solid_fuel" -> 400;
            default -> 0;
        };
    }

    public ItemStack recipeOutput() {
        // An empty result means no recipe; canProcess relies on that.
        return LegacyBlastFurnaceRecipes.INSTANCE.output(inventory.get(0), inventory.get(1));
    }

    public boolean canProcess() {
        if (fuel <= 0 || inventory.get(0).isEmpty() || inventory.get(1).isEmpty()) return false;
        ItemStack result = recipeOutput();
        ItemStack out = inventory.get(3);
        // The result must stack onto the output, e.g. 60 in the output plus a result of 4 makes 64
        // and fits a 64-stack, while a result of 5 blocks processing.
        return !result.isEmpty() && (out.isEmpty()
                || (ItemStack.isSameItem(out, result) && out.getCount() + result.getCount() <= out.getMaxStackSize()));
    }

    /** Whether a {@code MACHINE_DIFURNACE_EXTENSION} block sits directly above. */
    public boolean hasExtension() {
        return level != null && level.getBlockState(worldPosition.above())
                .is(com.selnera.blocks.ModBlocks.MACHINE_DIFURNACE_EXTENSION.get());
    }

    @Override
    public void tickServer() {
        // Read once so progress, soot and the COVERED state all agree within the same tick.
        boolean ext = hasExtension();
        this.flush.provide((net.minecraft.server.level.ServerLevel) level, this);

        // --- fuel intake ---
        ItemStack fuelStack = inventory.get(2);
        // At most one fuel item is consumed per tick, and only if its whole value fits: at fuel
        // 12700 a 200-point coal waits until fuel drops to 12600.
        int power = itemPower(fuelStack, breatheAir(0));
        if (power > 0 && fuel <= MAX_FUEL - power) {
            this.fuel += power;
            // The remainder is taken before shrinking, then placed only once the stack is used up.
            ItemStackTemplate remainder = ItemStackTemplate.remainderOf(fuelStack);
            fuelStack.shrink(1);
            if (fuelStack.isEmpty()) inventory.set(2, remainder == null ? ItemStack.EMPTY : remainder.create());
        }

        // --- smelting ---
        if (canProcess()) {
            // One fuel point per tick regardless of the extension, so the extension triples output
            // per fuel.
            this.fuel--;
            this.progress += ext ? 3 : 1;
            if (this.progress >= PROCESS_TIME) {
                // Subtracting keeps the overshoot: 399 plus 3 becomes 402, leaving 2 for the next
                // batch.
                this.progress -= PROCESS_TIME;
                ItemStack result = recipeOutput();
                // Copied so the output slot never shares the recipe's stack instance.
                if (inventory.get(3).isEmpty()) inventory.set(3, result.copy());
                else inventory.get(3).grow(result.getCount());
                inventory.get(0).shrink(1);
                inventory.get(1).shrink(1);
            }
            // Soot every 20 game ticks while working: 0.04, or 0.12 with the extension.
            if (level.getGameTime() % 20 == 0) this.pollute(PollutionType.SOOT, 0.04F * (ext ? 3 : 1));
        } else {
            // Stopping discards a partial batch.
            this.progress = 0;
        }

        BlockState state = getBlockState();
        boolean lit = progress > 0;
        // LIT is left alone when processing can continue but progress just landed on exactly 0
        // after a batch, so the furnace stays lit across back-to-back batches.
        if ((!canProcess() || progress != 0)
                && state.getValue(MachineDiFurnace.LIT) != lit)
            state = state.setValue(MachineDiFurnace.LIT, lit);
        if (state.getValue(MachineDiFurnace.COVERED) != ext) state = state.setValue(MachineDiFurnace.COVERED, ext);
        // Only writes the block when a property changed; flag 2 sends the change to clients.
        if (!state.equals(getBlockState())) level.setBlock(worldPosition, state, 2);

        markChanged();
        networkPackNT(15);
    }

    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        // Any item goes into inputs or fuel; the output slot refuses all insertion.
        return slot >= 0 && slot < 3;
    }

    @Override
    public int[] getSlotsForFace(Direction side) {
        // Every face sees every slot; the face filtering happens in the place and take checks.
        return new int[]{0, 1, 2, 3};
    }

    @Override
    public boolean canPlaceItemThroughFace(int slot, ItemStack stack, Direction side) {
        // A null side skips the face check; otherwise the slot's side mode must equal the face
        // index, with slot 2 using sideFuel.
        return canPlaceItem(slot, stack) && (side == null || side.get3DDataValue() == switch (slot) {
            case 0 -> sideUpper;
            case 1 -> sideLower;
            default -> sideFuel;
        });
    }

    @Override
    public boolean canTakeItemThroughFace(int slot, ItemStack stack, Direction side) {
        // Only the output can be extracted, from any face.
        return slot == 3;
    }

    @Override
    public FluidTankNTM[] getSendingTanks() {
        return getSmokeTanks();
    }

    @Override
    public void declareFlush(FlushLanes lanes) {
        for (FluidTankNTM tank : getSmokeTanks()) {
            lanes.add(tank, (ply, beyond, emit) -> {
                // Vents into all six neighbours of the given position, entering each from the side
                // facing back.
                for (Direction d : Direction.values()) emit.contact(beyond.relative(d), d.getOpposite());
                // with an extension fitted, also vent into the block above the extension
                if (hasExtension()) emit.contact(beyond.above(2), Direction.DOWN);
            }, 1);
        }
    }

    @Override
    protected void saveAdditional(ValueOutput out) {
        super.saveAdditional(out);
        out.putInt("powerTime", fuel);
        // Stored as a short; progress stays below 400 plus a 3-point step between ticks, so it
        // fits.
        out.putShort("cookTime", (short) progress);
        // Byte order fuel, upper, lower must match the order loadAdditional reads.
        out.store("modes", Codec.BYTE_BUFFER, ByteBuffer.wrap(new byte[]{sideFuel, sideUpper, sideLower}));
    }

    @Override
    protected void loadAdditional(ValueInput in) {
        super.loadAdditional(in);
        this.fuel = in.getIntOr("powerTime", 0);
        this.progress = in.getShortOr("cookTime", (short) 0);
        // A buffer under 3 bytes is ignored, leaving the current side modes.
        in.read("modes", Codec.BYTE_BUFFER)
                .filter(b -> b.remaining() >= 3)
                .ifPresent(b -> {
                    sideFuel = b.get();
                    sideUpper = b.get();
                    sideLower = b.get();
                });
    }

    @Override
    public long syncUnitMask() {
        // Only unit 0 is declared; the read and write methods reject any other.
        return 1L;
    }

    @Override
    public void writeSyncUnit(int unit, io.netty.buffer.ByteBuf out) {
        if (unit != 0) throw new IllegalArgumentException();
        out.writeShort(progress);
        // Sent as a short, which holds the 12800 maximum; readSyncUnit must read fields in this
        // same order.
        out.writeShort(fuel);
        out.writeByte(sideFuel);
        out.writeByte(sideUpper);
        out.writeByte(sideLower);
    }

    @Override
    public void readSyncUnit(int unit, io.netty.buffer.ByteBuf in) {
        if (unit != 0) throw new IllegalArgumentException();
        progress = in.readShort();
        fuel = in.readShort();
        sideFuel = in.readByte();
        sideUpper = in.readByte();
        sideLower = in.readByte();
    }
}
