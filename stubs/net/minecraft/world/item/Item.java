/* Stand-in for the game's item: its stack size, its crafting remainder and its registry-derived name. */
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    /** The block each block item places, filled as block items are made. */
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    /** The ids of a weapon's own attack damage and attack speed modifiers. */
    public static final ResourceLocation BASE_ATTACK_DAMAGE_ID = ResourceLocation.withDefaultNamespace("base_attack_damage");
    public static final ResourceLocation BASE_ATTACK_SPEED_ID = ResourceLocation.withDefaultNamespace("base_attack_speed");

    private final int maxStackSize;
    private final Item craftingRemainder;
    final Properties properties;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.craftingRemainder = properties.craftingRemainder;
        this.properties = properties;
    }

    /** The stack of one this item starts as, with its default components. */
    public ItemStack getDefaultInstance() { return new ItemStack(this); }

    public Rarity getRarity() { return properties.rarity; }

    public FoodProperties getFood() { return properties.food; }

    @Override
    public Item asItem() { return this; }

    public int getDefaultMaxStackSize() { return maxStackSize; }

    /** A player uses the item on a block; a plain item does nothing and lets the interaction go on. */
    public net.minecraft.world.InteractionResult useOn(net.minecraft.world.item.context.UseOnContext context) {
        return net.minecraft.world.InteractionResult.PASS;
    }

    public Item getCraftingRemainingItem() { return craftingRemainder; }

    /** Called after attacker hit target with stack; a plain item does nothing more and reports false. */
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }

    /** Called when entity has used the item up: food is eaten (fed to a player), one of the stack used; others stay. The loader's Finish event follows. */
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        ItemStack used = stack.copy();
        if (properties.food != null) {
            if (entity instanceof net.minecraft.world.entity.player.Player player) player.getFoodData().eat(properties.food);
            stack.shrink(1);
        }
        var event = new net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent.Finish(entity, used, stack);
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(event);
        return event.getResultStack();
    }

    /** A player uses the item in the air: food starts being eaten (SUCCESS); other items let the interaction go on. */
    public net.minecraft.world.InteractionResult use(Level level, net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
        if (properties.food == null) return net.minecraft.world.InteractionResult.PASS;
        player.startUsingItem(hand);
        return net.minecraft.world.InteractionResult.SUCCESS;
    }

    /** Ticks a use takes: 32 for food. */
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return properties.food != null ? 32 : 0; }

    /** Each tick the stack is carried. */
    public void inventoryTick(ItemStack stack, Level level, net.minecraft.world.entity.Entity entity, int slot, boolean selected) {}

    /** Adds the item's tooltip lines. */
    public void appendHoverText(ItemStack stack, TooltipContext context, java.util.List<net.minecraft.network.chat.Component> tooltipComponents, TooltipFlag flag) {}

    /** What a tooltip is built for; nothing reads it in the stand-in. */
    public interface TooltipContext {
    }

    /** The name a stack of this item shows: its translation key. */
    public net.minecraft.network.chat.Component getName(ItemStack stack) { return net.minecraft.network.chat.Component.translatable(getDescriptionId()); }

    /** Applies patch to the components every new stack starts with; the loader's ModifyDefaultComponentsEvent does this. */
    public void applyDefaultComponents(net.minecraft.core.component.DataComponentPatch patch) {
        patch.map().forEach((type, value) -> {
            if (value.isPresent()) properties.components.put(type, value.get());
            else properties.components.remove(type);
        });
    }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        return "item." + id.getNamespace() + "." + id.getPath().replace('/', '.');
    }

    @Override public String toString() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        return id == null ? getClass().getSimpleName() : id.toString();
    }

    public static class Properties {
        int maxStackSize = 64;
        Item craftingRemainder;
        Rarity rarity = Rarity.COMMON;
        FoodProperties food;
        int maxDamage;
        ItemAttributeModifiers attributeModifiers;
        TagKey<Item> repairItems;
        final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

        public Properties rarity(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        public Properties food(FoodProperties food) {
            this.food = food;
            return this;
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public Properties stacksTo(int size) {
            this.maxStackSize = size;
            return this;
        }

        /** Gives the item maxDamage uses; a damageable item stacks to 1. */
        public Properties durability(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxStackSize = 1;
            return this;
        }

        public Properties attributes(ItemAttributeModifiers modifiers) {
            this.attributeModifiers = modifiers;
            return this;
        }

        /** The items that repair this item. */
        public Properties repairable(TagKey<Item> items) {
            this.repairItems = items;
            return this;
        }

        public Properties craftRemainder(Item item) {
            this.craftingRemainder = item;
            return this;
        }
    }
}
