/* Stand-in for the game's player: a name and its offline id, an inventory, the open menu and the sneak key. */
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu containerMenu;
    private boolean shiftKeyDown;
    private final List<Component> systemMessages = new ArrayList<>();

    protected Player(Level level, String name) {
        super(level);
        this.name = name;
        setUUID(java.util.UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }

    public String getScoreboardName() { return name; }

    /** The player's name as text. */
    public Component getName() { return Component.literal(name); }

    public Inventory getInventory() { return inventory; }

    /** The main hand is the inventory's selected hotbar slot. */
    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND ? inventory.items.get(inventory.selected) : super.getItemBySlot(slot); }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) inventory.items.set(inventory.selected, stack);
        else super.setItemSlot(slot, stack);
    }

    /** Throws stack out as a dropped item at the player's head; includeThrower is not used. */
    public void drop(ItemStack stack, boolean includeThrower) { level().addFreshEntity(new ItemEntity(level(), getX(), getY() + 1.3, getZ(), stack)); }

    private final net.minecraft.world.food.FoodData foodData = new net.minecraft.world.food.FoodData();

    public net.minecraft.world.food.FoodData getFoodData() { return foodData; }

    private final Abilities abilities = new Abilities();

    public Abilities getAbilities() { return abilities; }

    public boolean isCreative() { return abilities.instabuild; }

    /** The stand-in has no spectator mode. */
    public boolean isSpectator() { return false; }

    /** Hurts target by 1, then the main-hand item's hit hook runs, as in the game. */
    public void attack(net.minecraft.world.entity.Entity target) {
        if (target instanceof LivingEntity living && living.hurt(new net.minecraft.world.damagesource.DamageSource(this), 1.0F))
            getMainHandItem().getItem().hurtEnemy(getMainHandItem(), living, this);
    }

    public boolean isSecondaryUseActive() { return shiftKeyDown; }

    public void setShiftKeyDown(boolean down) { this.shiftKeyDown = down; }

    public boolean isShiftKeyDown() { return shiftKeyDown; }

    /** Shows message in the player's chat; the stand-in keeps it in systemMessages. */
    public void sendSystemMessage(Component message) { systemMessages.add(message); }

    public List<Component> systemMessages() { return systemMessages; }

    /** The carried stacks (slots 0-40) tick, as the game's inventory does. */
    @Override
    public void aiStep() {
        for (int i = 0; i <= 40; i++) inventory.getItem(i).getItem().inventoryTick(inventory.getItem(i), level(), this, i, false);
    }

    /** A player is moved by its client, not by the server's step of motion; see ServerPlayer.handleMove. */
    @Override
    protected void travel() {}
}
