/*
 * Registers the V.1, flipper and heavy boot armor mods and lists them in the consumables creative
 * tab after existing entries. It hooks the heavy boots' per-tick fall logic into every living
 * entity's tick. It also exposes onHurt and onDeath handlers. Both handlers pass the damage source
 * through v1Attacker and act only on the server, when that check finds a player.
 */
package com.ralvetix.items.armor;

import com.selnera.api.entity.LivingHooks;
import com.selnera.backport.item.armor.EquipmentAssets;
import com.selnera.backport.item.armor.Equippable;
import com.selnera.handler.ArmorModHandler;
import com.selnera.handler.threading.TargetPoint;
import com.selnera.items.CreativeContents;
import com.selnera.lib.Library;
import com.selnera.packet.PacketWire;
import com.selnera.packet.toclient.BlockDustBurstPayload;
import com.selnera.particle.helper.ParticleCreators;
import com.selnera.registration.Reg;
import com.selnera.sound.EntitySounds;
import com.ralvetix.RalveTix;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import org.jspecify.annotations.Nullable;

/**
 * Space armor mods: V.1, flippers and heavy boots.
 *
 * <p>V.1 sits in the chest plate's mod index 1. When its wearer hits something, a burst of
 * redstone dust is sent around the victim and the wearer heals by part of the damage if close;
 * when its wearer kills something, the victim bursts into giblets and the wearer heals by part
 * of the victim's max health if close.
 */
public final class ArmorModsSpace {
    public static final Reg.Handle<ItemModV1> V1 = RalveTix.REG.item("v1", ItemModV1::new, Item.Properties::new);
    public static final Reg.Handle<ItemModFlippers> FLIPPERS = RalveTix.REG.item("flippers", ItemModFlippers::new, Item.Properties::new);
    /**
     * Only the heavy boots get an Equippable component for the feet slot with their own equipment
     * asset, so they can also be worn directly instead of only socketed.
     */
    public static final Reg.Handle<ItemModHeavyBoots> HEAVY_BOOTS = RalveTix.REG.item("heavy_boots", ItemModHeavyBoots::new, () -> new Item.Properties()
        .component(Equippable.TYPE, Equippable.builder(EquipmentSlot.FEET).setAsset(ResourceKey.create(EquipmentAssets.ROOT_ID, ResourceLocation.fromNamespaceAndPath("ralvetix", "heavy_boots"))).build())
    );

    static {
        after("medal_liquidator", V1);
        after("armor_battery_mk3", FLIPPERS, HEAVY_BOOTS);
        // The hook is registered inside the static initializer, so heavy boots have no effect
        // until this class is initialized.
        LivingHooks.onTick(ItemModHeavyBoots::tick);
    }

    private ArmorModsSpace() {}

    @SafeVarargs
    private static void after(String anchor, Reg.Handle<? extends Item>... entries) {
        for (Reg.Handle<? extends Item> entry : entries) {
            // The stack is built through a supplier, so entry.get() is not called while this class
            // is being initialized.
            CreativeContents.insertAfter(CreativeContents.Tab.CONSUMABLES, Library.id(anchor), () -> new ItemStack(entry.get()));
        }
    }

    /** Healing fractions: of the victim's max health on a kill, of the damage dealt on a hit. */
    private static final float KILL_HEAL = 0.25F;
    /**
     * Worked numbers: a hit for 8 heals 4, and killing a victim with 20 max health heals 5.
     */
    private static final float HIT_HEAL = 0.5F;

    /** The attacking player, if their chest plate carries V.1 in mod index 1. */
    private static @Nullable Player v1Attacker(DamageSource source) {
        // Any source whose causing entity is not a player, or that has no entity at all, yields
        // null.
        if (!(source.getEntity() instanceof Player player)) return null;
        ItemStack plate = player.getItemBySlot(EquipmentSlot.CHEST);
        if (!ArmorModHandler.isArmor(plate)) return null;
        // Only the mod stored at index 1 is checked; V.1 socketed in any other index does nothing.
        return ArmorModHandler.pryMods(plate)[1].is(V1.get()) ? player : null;
    }

    /** Sends a burst of redstone dust around the victim and heals a nearby V.1 wearer by part of the damage. */
    public static void onHurt(LivingEntity victim, DamageSource source, float amount) {
        Player attacker = v1Attacker(source);
        if (attacker != null && victim.level() instanceof ServerLevel level) {
            // The burst is centred at mid-height of the victim's bounding box rather than at its
            // feet.
            double y = victim.getY() + victim.getBbHeight() * 0.5;
            // The integer argument is half the victim's max health, capped at 250 and truncated,
            // so 20 gives 10, 25 gives 12 and 1000 gives 250.
            PacketWire.sendToAllAround(new BlockDustBurstPayload(Blocks.REDSTONE_BLOCK.defaultBlockState(), victim.getX(), y, victim.getZ(), (int) Math.min(victim.getMaxHealth() / 2F, 250), 0.1),
                new TargetPoint(level, victim.getX(), victim.getY(), victim.getZ(), 50));
            // Squared distance below 25 means within 5 blocks. The heal uses the amount as passed
            // in, so a far hit still shows particles but heals nothing.
            if (attacker.distanceToSqr(victim) < 25) attacker.heal(amount * HIT_HEAL);
        }
    }

    /** Bursts the victim into giblets with a sound and heals a nearby V.1 wearer by part of the victim's max health. */
    public static void onDeath(LivingEntity victim, DamageSource source) {
        Player attacker = v1Attacker(source);
        if (attacker != null && victim.level() instanceof ServerLevel level) {
            ParticleCreators.giblets(level, victim, 0, 0);
            // Pitch varies randomly between 0.95 and 1.15.
            EntitySounds.play(victim, victim.getX(), victim.getY(), victim.getZ(), SoundEvents.ZOMBIE_BREAK_WOODEN_DOOR, SoundSource.HOSTILE, 2F, 0.95F + level.getRandom().nextFloat() * 0.2F);

            // The kill range is wider than the hit range: a squared distance below 100 means
            // within 10 blocks. For example, a 40 max health victim heals 10.
            if (attacker.distanceToSqr(victim) < 100) attacker.heal(victim.getMaxHealth() * KILL_HEAL);
        }
    }
}
