/*
 * Registers this mod's foods, drinks, flasks and related consumables on RalveTix.REG, each with a
 * properties supplier that sets nutrition, consume effects, craft remainders or rarity. The static
 * block then places them in the consumables creative tab relative to existing entries. The helpers
 * foodOf and food build vanilla FoodProperties, and the local after resolves an anchor from either
 * a bare name or a full namespaced id. Fields initialise in textual order, so handles that later
 * suppliers read, such as the empty cups, are declared before the drinks that return them.
 */
package com.ralvetix.items;

import com.selnera.backport.item.food.ConsumableProps;
import com.selnera.backport.item.food.ConsumableRegistry;
import com.selnera.backport.item.food.Consumables;
import com.selnera.backport.item.food.effects.ApplyStatusEffectsConsumeEffect;
import com.selnera.extprop.HbmLivingProps;
import com.selnera.items.CreativeContents;
import com.selnera.items.ModItems;
import com.selnera.items.food.ConsumableTreatments;
import com.selnera.items.food.ItemDrinkEnergy;
import com.selnera.items.food.ItemFlask;
import com.selnera.items.special.ItemCustomLore;
import com.selnera.items.tool.ItemSwordAbility;
import com.selnera.items.tool.ToolTier;
import com.selnera.lib.Library;
import com.selnera.registration.ItemFamily;
import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;
import com.ralvetix.items.food.ItemAniman;
import com.ralvetix.items.food.ItemFlaskSpace;
import com.ralvetix.items.weapon.BSword;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;

public final class FoodItemsSpace {

    /**
     * Nutrition 5 with saturation modifier 5f, built through food().
     */
    public static final Reg.Handle<Item> CHOCOLATE_MINT_BILLET =
            RalveTix.REG.item("chocolate_mint_billet", Item::new,
                    () -> food(5, 5f));

    public static final Reg.Handle<ItemAniman> ANIMAN =
            RalveTix.REG.item("animan", ItemAniman::new,
                    () -> ConsumableProps.food(new Item.Properties(), ConsumableTreatments.MEDICINE_FOOD, ConsumableTreatments.MEDICINE_CONSUMABLE));

    /**
     * Nutrition 8 with saturation modifier 1.0; eating applies Regeneration for 400 ticks (20
     * seconds) at amplifier 2, which is level III.
     */
    public static final Reg.Handle<Item> S_CREAM =
            RalveTix.REG.item("s_cream", Item::new,
                    () -> ConsumableProps.food(new Item.Properties(),
                            foodOf(8, 1.0f),
                            Consumables.defaultFood()
                                    .onConsume(new ApplyStatusEffectsConsumeEffect(
                                            new MobEffectInstance(MobEffects.REGENERATION, 400, 2), 1.0f))
                                    .build()
                    )
            );

    public static final Reg.Handle<Item> MIN_CREAM =
            RalveTix.REG.item("min_cream", Item::new,
                    () -> food(10, 1.0f));

    public static final Reg.Handle<Item> FLOUR =
            RalveTix.REG.item("flour", Item::new, Item.Properties::new);

    public static final Reg.Handle<ItemCustomLore> COIN_AIRLINER =
            RalveTix.REG.item("coin_airliner", ItemCustomLore::new,
                    () -> new Item.Properties().rarity(Rarity.UNCOMMON));

    public static final Reg.Handle<Item> GLASS_EMPTY =
            RalveTix.REG.item("glass_empty", Item::new, Item.Properties::new);

    public static final Reg.Handle<ItemCustomLore> POWDER_COFFEE =
            RalveTix.REG.item("powder_coffee", ItemCustomLore::new, Item.Properties::new);

    public static final Reg.Handle<Item> BEAN_ROAST =
            RalveTix.REG.item("bean_roast", Item::new, Item.Properties::new);

    public static final Reg.Handle<Item> CMUG_EMPTY =
            RalveTix.REG.item("cmug_empty", Item::new, Item.Properties::new);

    public static final Reg.Handle<Item> TEACUP_EMPTY =
            RalveTix.REG.item("teacup_empty", Item::new, Item.Properties::new);

    /**
     * The callback given to ItemDrinkEnergy heals 3 health and grants Resistance for 600 ticks at
     * amplifier 4. The properties supplier calls TEACUP_EMPTY.get() for the craft remainder, so
     * the empty cup must be resolvable whenever this supplier runs.
     */
    public static final Reg.Handle<ItemDrinkEnergy> TEACUP =
            RalveTix.REG.item("teacup",
                    p -> new ItemDrinkEnergy(p, null, false, player -> {
                        player.heal(3f);
                        player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 600, 4));
                    }),
                    () -> new Item.Properties()
                            .component(ConsumableRegistry.CONSUMABLE, Consumables.DEFAULT_DRINK)
                            .craftRemainder(TEACUP_EMPTY.get()));

    public static final Reg.Handle<ItemDrinkEnergy> BOTTLE_HONEY =
            RalveTix.REG.item("bottle_honey",
                    p -> new ItemDrinkEnergy(p, null, false, player -> {
                        player.heal(9f);
                        // Lowers digamma by 0.3 but never below zero: 1.0 becomes 0.7, while 0.2
                        // gives max(-0.1, 0) = 0.
                        HbmLivingProps.setDigamma(player, Math.max(HbmLivingProps.getDigamma(player) - 0.3, 0));
                    }),
                    () -> new Item.Properties()
                            .component(ConsumableRegistry.CONSUMABLE, Consumables.DEFAULT_DRINK)
                            .craftRemainder(Items.GLASS_BOTTLE));

    /**
     * Heals 6 health and leaves GLASS_EMPTY behind when used in crafting.
     */
    public static final Reg.Handle<ItemDrinkEnergy> GLASS_SMILK =
            RalveTix.REG.item("glass_smilk",
                    p -> new ItemDrinkEnergy(p, null, false, player -> player.heal(6f)),
                    () -> new Item.Properties()
                            .component(ConsumableRegistry.CONSUMABLE, Consumables.DEFAULT_DRINK)
                            .craftRemainder(GLASS_EMPTY.get()));

    /**
     * Each EnumInfusion constant gets an ItemFlaskSpace sharing the ItemFlask.CONSUMABLE
     * component; the family is passed ModItems.FLASK_INFUSION through joins.
     */
    public static final ItemFamily<ItemFlaskSpace.EnumInfusion, ItemFlaskSpace> FLASK_INFUSION =
            RalveTix.REG
                    .family("flask_infusion", ItemFlaskSpace.EnumInfusion.class,
                            ItemFlaskSpace::new,
                            () -> new Item.Properties().component(ConsumableRegistry.CONSUMABLE, ItemFlask.CONSUMABLE))
                    .joins(ModItems.FLASK_INFUSION);

    public static final Reg.Handle<BSword> BUTTER_SWORD =
            RalveTix.REG.item("butter_sword", BSword::new,
                    () -> ItemSwordAbility.swordProperties(ToolTier.VANILLA_WOOD, 4, 0, ItemTags.PLANKS));

    private FoodItemsSpace() {}

    /**
     * Sets only nutrition and saturation modifier and adds no effects; effect-bearing foods such
     * as S_CREAM attach their effects separately.
     */
    private static FoodProperties foodOf(int nutrition, float saturation) {
        return new FoodProperties.Builder().nutrition(nutrition).saturationModifier(saturation).build();
    }

    private static Item.Properties food(int nutrition, float saturation) {
        return new Item.Properties().food(foodOf(nutrition, saturation));
    }

    @SafeVarargs
    private static void after(String itemName, Reg.Handle<? extends Item>... entries) {
        // A name containing a colon is parsed as a full id, so "ralvetix:butter" keeps its
        // namespace, while a bare name like "chocolate" goes through Library.id. All entries in
        // one call share the same anchor.
        ResourceLocation id = itemName.contains(":") ? ResourceLocation.parse(itemName) : Library.id(itemName);
        for (Reg.Handle<? extends Item> h : entries) {
            CreativeContents.insertAfter(CreativeContents.Tab.CONSUMABLES, id, () -> new ItemStack(h.get()));
        }
    }

    static {
        // The only entry here placed before its anchor rather than after it.
        CreativeContents.insertBefore(CreativeContents.Tab.CONSUMABLES, Library.id("bobmazon"), () -> new ItemStack(CHOCOLATE_MINT_BILLET.get()));

        after("gun_kit_2", ANIMAN);

        // Anchors on the butter item by its full ralvetix id rather than by a bare name resolved
        // through Library.id.
        after("ralvetix:butter", S_CREAM, MIN_CREAM);
        after("chocolate", FLOUR);

        after("coin_ufo", COIN_AIRLINER);

        after("flask_infusion_shield",
                FLASK_INFUSION.handle(ItemFlaskSpace.EnumInfusion.NITAN));

        // Eight entries share the bdcl anchor, with the empty glass and cups listed among the
        // drinks that return them.
        after("bdcl",
                GLASS_SMILK, GLASS_EMPTY, POWDER_COFFEE, BEAN_ROAST,
                CMUG_EMPTY, TEACUP_EMPTY, TEACUP, BOTTLE_HONEY);
    }
}
