/* Stand-in for the game's living entity. */
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** The mod reads jumping through its AccessorLivingEntity mixin. */
public abstract class LivingEntity extends Entity {
    private float health = getMaxHealth();
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    /** Forward movement input, from -1 (backward) to 1 (forward). */
    public float zza;
    /** Whether the entity is trying to jump (the jump key, for a player). */
    protected boolean jumping;

    public void setJumping(boolean jumping) { this.jumping = jumping; }

    protected LivingEntity(Level level) {
        super(level);
    }

    /** What the entity wears or holds in slot; EMPTY when nothing. */
    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }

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
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.living.LivingDamageEvent.Post(this, source, amount));
        if (health <= 0.0F) net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.living.LivingDeathEvent(this, source));
        return true;
    }

    /** The active instance of effect, or null. */
    public MobEffectInstance getEffect(net.minecraft.core.Holder<net.minecraft.world.effect.MobEffect> effect) { return activeEffects.get(effect.value()); }

    /** Applies the effect, replacing an earlier instance of the same effect. */
    public boolean addEffect(MobEffectInstance effect) {
        activeEffects.put(effect.getEffect().value(), effect);
        return true;
    }

    /** How far the entity has fallen since it last stood on the ground. */
    public double fallDistance;
    private net.minecraft.core.BlockPos sleepingPos;

    /** A living entity falls at the game's 0.08 blocks per tick each tick. */
    @Override
    protected double getDefaultGravity() { return 0.08; }

    @Override
    public void tick() {
        super.tick();
        breathe();
        updateUsingItem();
        aiStep();
        tickEffects();
        travel();
    }

    /** A plain creature does not breathe under water. */
    public boolean canBreatheUnderwater() { return false; }

    /** The game's breathe step, as the loader's event decides (posted with "not in water, or breathes there"): air comes back 4 up to 300, else drops 1 and at -20 drowns for 2. */
    protected void breathe() {
        if (net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.living.LivingBreatheEvent(this, !isInWater() || canBreatheUnderwater())).canBreathe()) setAirSupply(Math.min(getAirSupply() + 4, 300));
        else if (getAirSupply() > -19) setAirSupply(getAirSupply() - 1);
        else {
            setAirSupply(0);
            hurt(level().damageSources().drown(), 2.0F);
        }
    }

    /** The AI step, each tick; a mob runs its goals in it. */
    public void aiStep() {}

    /** The game's effect step: an effect ticks when it says so, then loses a tick; it ends at 0 or when its tick answers false. */
    protected void tickEffects() {
        for (MobEffectInstance effect : new java.util.ArrayList<>(activeEffects.values())) {
            MobEffect kind = effect.getEffect().value();
            boolean keep = !kind.shouldApplyEffectTickThisTick(effect.duration(), effect.amplifier()) || kind.applyEffectTick(this, effect.amplifier());
            if (activeEffects.get(kind) != effect) continue;
            if (!keep || effect.duration() <= 1) activeEffects.remove(kind);
            else activeEffects.put(kind, new MobEffectInstance(effect.getEffect(), effect.duration() - 1, effect.amplifier()));
        }
    }

    /**
     * The game's step of motion: the entity moves by its motion and lands on the first block its
     * feet meet on the way down; then gravity pulls and the air drags (vertical ×0.98, horizontal ×0.91).
     */
    protected void travel() {
        net.minecraft.world.phys.Vec3 motion = getDeltaMovement();
        double y = getY() + motion.y;
        boolean landed = false;
        for (int by = (int) Math.ceil(getY()) - 1; motion.y <= 0 && !landed && by >= Math.floor(y); by--) {
            landed = !level().getBlockState(new net.minecraft.core.BlockPos(getBlockX(), by, getBlockZ())).isAir();
            if (landed) y = by + 1;
        }
        double dy = y - getY();
        setPos(getX() + motion.x, y, getZ() + motion.z);
        setOnGround(landed);
        checkFallDamage(dy, landed);
        setDeltaMovement(motion.x * 0.91, ((landed ? 0.0 : motion.y) - getGravity()) * 0.98, motion.z * 0.91);
    }

    /** Measures the fall from a move of dy: falling adds to fallDistance, and reaching the ground ends the fall. */
    public void checkFallDamage(double dy, boolean onGround) {
        if (onGround) {
            if (fallDistance > 0) causeFallDamage(fallDistance);
            fallDistance = 0;
        } else if (dy < 0) {
            fallDistance -= dy;
        }
    }

    /** A fall of distance ends: the loader's fall event may change the distance; each block past 3 hurts 1. */
    public boolean causeFallDamage(double distance) {
        double counted = net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(
                new net.neoforged.neoforge.event.entity.living.LivingFallEvent(this, distance)).getDistance();
        int damage = (int) Math.ceil(counted - 3.0);
        return damage > 0 && hurt(level().damageSources().fall(), damage);
    }

    private ItemStack useItem = ItemStack.EMPTY;
    private InteractionHand usedHand;
    private int useItemRemaining;

    /** Starts using the stack in hand for its use duration. */
    public void startUsingItem(InteractionHand hand) {
        if (getItemInHand(hand).isEmpty() || !useItem.isEmpty()) return;
        useItem = getItemInHand(hand);
        usedHand = hand;
        useItemRemaining = useItem.getItem().getUseDuration(useItem, this);
    }

    /** A use goes on with the hand's stack while it holds the same item, and stops otherwise; at its end the item is used up and what it leaves goes to the hand. */
    private void updateUsingItem() {
        if (!useItem.isEmpty()) useItem = ItemStack.isSameItem(getItemInHand(usedHand), useItem) ? getItemInHand(usedHand) : ItemStack.EMPTY;
        if (useItem.isEmpty() || --useItemRemaining > 0) return;
        ItemStack used = useItem;
        useItem = ItemStack.EMPTY;
        setItemSlot(usedHand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, used.getItem().finishUsingItem(used, level(), this));
    }

    public void startSleeping(net.minecraft.core.BlockPos bed) { sleepingPos = bed; }

    public boolean isSleeping() { return sleepingPos != null; }

    public void stopSleeping() { sleepingPos = null; }

    /** Body and head yaw in degrees, now and a tick ago. */
    public float yBodyRot, yBodyRotO, yHeadRot, yHeadRotO;
    /** Ticks since the entity died; 0 while alive. */
    public int deathTime;
    public final WalkAnimationState walkAnimation = new WalkAnimationState();
}
