/*
 * Tests three space armor mods on levels of the running test server: heavy boots on the Mun, a
 * liquid-oxygen tank refilling a helmet's oxygen mod, and flippers on a client-side player. faller
 * builds an airborne player that may wear heavy boots and may sneak, then adds it to the level so
 * that one level tick moves it. The flipper test sets its client player as Minecraft's current
 * player only for one client tick and clears it afterwards.
 */
package com.ralvetix.items.armor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvetix.TestMod;
import com.ralvetix.dim.SpaceDimensions;
import com.selnera.backport.item.armor.Equippable;
import com.selnera.handler.ArmorModHandler;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class ArmorModsSpaceTest {
    /**
     * The player starts at height 200 and is marked as not on the ground, so the next level tick
     * treats it as falling. Adding it with addFreshEntity is what makes mun.tick() move it.
     */
    private static ServerPlayer faller(ServerLevel level, boolean boots, boolean sneaking) {
        var player = new ServerPlayer(level, "faller");
        if (boots) player.setItemSlot(EquipmentSlot.FEET, new ItemStack(ArmorModsSpace.HEAVY_BOOTS.get()));
        player.setShiftKeyDown(sneaking);
        player.setPos(0, 200, 0);
        player.setOnGround(false);
        level.addFreshEntity(player);
        return player;
    }

    @Test
    void heavyBootsPullOnlyASneakingWearerDownOnTheMun() {
        ServerLevel mun = TestMod.server().getLevel(SpaceDimensions.MUN);
        // Each player differs from plain in one flag. Comparing shod with plain isolates the
        // boots, and comparing upright with plain shows the boots do nothing while the wearer
        // stands upright.
        ServerPlayer plain = faller(mun, false, true), shod = faller(mun, true, true), upright = faller(mun, true, false);
        mun.tick();
        // Downward speed is a negative y, so shod must be moving down faster than plain by more
        // than 0.01 per tick.
        assertTrue(shod.getDeltaMovement().y < plain.getDeltaMovement().y - 0.01);
        assertEquals(plain.getDeltaMovement().y, upright.getDeltaMovement().y, 1e-9);
    }

    @Test
    void loxTankFillsTheHelmetTankUntilFull() {
        var player = new ServerPlayer(TestMod.server().overworld(), "lox");
        // The helmet is a bare Item carrying only a head Equippable component, so the test needs
        // no real helmet item to attach the oxygen tank to.
        var helmet = new ItemStack(new Item(new Item.Properties().component(Equippable.TYPE, Equippable.builder(EquipmentSlot.HEAD).build())));
        Item lox = ModArmorItemsSpace.LOX_TANK.get();
        player.setItemSlot(EquipmentSlot.HEAD, helmet);
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(lox, 2));
        var tank = new ItemStack(ModArmorItemsSpace.OXY_PLSS.get());
        // The tank holds 15_500, which is 500 short of the 16_000 read back below. The first use
        // therefore stops at a full tank, and the second use has nothing left to fill.
        tank.set(ItemModOxy.OXYGEN.get(), 15_500);
        ArmorModHandler.applyMod(helmet, tank);
        assertEquals(InteractionResult.SUCCESS, lox.use(player.level(), player, InteractionHand.MAIN_HAND));
        // pryMod reads the installed tank back off the helmet, so the check sees the oxygen stored
        // inside the helmet rather than the local tank stack.
        assertEquals(16_000, ArmorModHandler.pryMod(helmet, 1).get(ItemModOxy.OXYGEN.get()));
        assertEquals(InteractionResult.PASS, lox.use(player.level(), player, InteractionHand.MAIN_HAND));
        // Two lox items were held; the SUCCESS use consumed one and the PASS use consumed none.
        assertEquals(1, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
    }

    @Test
    void flippersPushASwimmerAlongItsViewEachClientTick() {
        ServerLevel level = TestMod.server().overworld();
        // The swimmer stands at the centre of the water block placed at (0, 40, 900) on the next
        // line.
        var swimmer = new net.minecraft.client.player.LocalPlayer(level, "swimmer");
        swimmer.setPos(0.5, 40, 900.5);
        level.setBlock(new net.minecraft.core.BlockPos(0, 40, 900), net.minecraft.world.level.block.Blocks.WATER.defaultBlockState(), 3);
        var boots = new ItemStack(new Item(new Item.Properties().component(Equippable.TYPE, Equippable.builder(EquipmentSlot.FEET).build())));
        ArmorModHandler.applyMod(boots, new ItemStack(ArmorModsSpace.FLIPPERS.get()));
        swimmer.setItemSlot(EquipmentSlot.FEET, boots);
        // zza is the forward input; 1 is full forward.
        swimmer.zza = 1;
        net.minecraft.client.Minecraft.getInstance().player = swimmer;
        net.neoforged.fml.loading.StandInLoader.clientTick();
        // Clearing the current player afterwards keeps this client player from leaking into other
        // tests that run client ticks.
        net.minecraft.client.Minecraft.getInstance().player = null;
        assertEquals(0.08, swimmer.getDeltaMovement().z, 1e-9, "facing south, full forward input");
    }
}
