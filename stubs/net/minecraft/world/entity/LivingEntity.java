/* Stand-in for the game's living entity. */
package net.minecraft.world.entity;

import com.ralvetix.mixin.AccessorLivingEntity;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Implements the mod's jump accessor itself until mixins are applied (a later issue). */
public abstract class LivingEntity extends Entity implements AccessorLivingEntity {
    private float health = getMaxHealth();
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    /** Forward movement input, from -1 (backward) to 1 (forward). */
    public float zza;
    /** Whether the entity is trying to jump (the jump key, for a player). */
    protected boolean jumping;

    public void setJumping(boolean jumping) { this.jumping = jumping; }

    @Override
    public boolean ralvetix$isJumping() { return jumping; }

    protected LivingEntity(Level level) {
        super(level);
    }

    /** What the entity wears or holds in slot; EMPTY when nothing. */
    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }

    /** The game's default of 20 (ten hearts). */
    public float getMaxHealth() { return 20.0F; }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(health, getMaxHealth())); }

    public void heal(float amount) {
        if (health > 0.0F) setHealth(health + amount);
    }

    /** Takes amount off health; false when the entity is already dead or the amount is not positive. */
    public boolean hurt(DamageSource source, float amount) {
        if (health <= 0.0F || amount <= 0.0F) return false;
        setHealth(health - amount);
        return true;
    }

    /** Applies the effect, replacing an earlier instance of the same effect. */
    public boolean addEffect(MobEffectInstance effect) {
        activeEffects.put(effect.getEffect().value(), effect);
        return true;
    }
}
