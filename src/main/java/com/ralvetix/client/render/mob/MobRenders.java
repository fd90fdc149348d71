/*
 * Builds one animation rig per space mob (an OBJ mesh, its skins, per-group poses and a whole-body
 * pose) and gives the same rig to both a RenderObjMob renderer and a Flywheel instanced visual, so
 * both drawing paths move the model the same way. The rigs are static and built once when the
 * class loads, out of small pose helpers: a walk-cycle sine, a pivoted head turn, chained yaw
 * swings and a death tilt. The flesh creeper and the moon cow use their own renderers instead.
 * Flywheel preparation of each rig waits until Flywheel resources initialize.
 */
package com.ralvetix.client.render.mob;

import com.google.common.base.Suppliers;
import com.selnera.client.ClientRegistry;
import com.selnera.client.VanishedEntities;
import com.selnera.client.model.Meshes;
import com.selnera.client.render.RenderBulletMK4;
import com.selnera.client.render.RenderCreeperUniversal;
import com.selnera.client.render.flywheel.FlywheelResources;
import com.selnera.client.render.flywheel.MobObjVisual;
import com.selnera.client.render.flywheel.MobVisuals;
import com.selnera.client.render.flywheel.ObjEntityVisual;
import com.selnera.items.weapon.sedna.factory.LegoClient;
import com.selnera.render.loader.HFRWavefrontObject;
import com.ralvetix.entity.MobEntitiesSpace;
import com.ralvetix.entity.mob.EntityDepthSquid;
import com.ralvetix.entity.mob.EntityScrapFish;
import com.ralvetix.entity.mob.EntityScutterfish;
import com.ralvetix.entity.mob.EntityScuttlecrab;
import com.ralvetix.entity.mob.EntitySifterEel;
import com.ralvetix.entity.mob.EntityTankbot;
import com.ralvetix.entity.mob.EntityWarBehemoth;
import com.ralvetix.entity.mob.MobWeaponsSpace;

import dev.engine_room.flywheel.lib.visualization.SimpleEntityVisualizer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

import org.joml.Matrix4f;

// Renderer and visualizer wiring for the space mobs and their bullets.
public final class MobRenders {

    private MobRenders() {}

    // Declared ahead of the rigs, which read them while being built.
    private static final double[] EEL_PHASE = {0.2, 0.4, 0.6, 0.9, 1.2, 1.5, 1.9};
    private static final double[] EEL_YAW = {10, -2, -2, -6, -4, -6, -5};

    private static final double[] SCRAP_PHASE = {0.6, 0.8, 1.0};
    private static final double[] SCRAP_YAW = {10, 6, 4};

    /**
     * Static fields initialize in the order they are written, so each rig is built exactly once at
     * class load. A phase or yaw array declared below these lines would be passed to yawChain as
     * null, and the failure would only show when that part is first posed.
     */
    private static final ObjMobRig<EntityScutterfish> SCUTTERFISH = scutterfish();
    private static final ObjMobRig<EntityScrapFish> SCRAP_FISH = scrapFish();
    private static final ObjMobRig<EntitySifterEel> SIFTER_EEL = sifterEel();
    private static final ObjMobRig<EntityScuttlecrab> SCUTTLECRAB = scuttlecrab();
    private static final ObjMobRig<EntityDepthSquid> DEPTH_SQUID = depthSquid();
    private static final ObjMobRig<EntityTankbot> TANKBOT = tankbot();
    private static final ObjMobRig<EntityWarBehemoth> WAR_BEHEMOTH = warBehemoth();

    /**
     * Every renderer built for one entity type shares the same static rig, so a rig must hold no
     * per-entity state.
     */
    public static void registerEntityRenderers(ClientRegistry.EntityRendererRegistrar reg) {
        reg.accept(MobEntitiesSpace.CREEPER_FLESH.get(), context -> new RenderCreeperUniversal(
                context, space("textures/entity/creeper_flesh.png"), 1F));
        reg.accept(MobEntitiesSpace.MOON_COW.get(), RenderMoonCow::new);
        // The angel's model is not in the tree: it gets NoopRenderer and is never drawn.
        reg.accept(MobEntitiesSpace.BF_ANGEL.get(), NoopRenderer::new);

        // The skin index, part poses and texture sheets all come from the rig, so these seven
        // lines differ only in entity type and rig.
        reg.accept(MobEntitiesSpace.SCUTTERFISH.get(), context -> new RenderObjMob<>(context, SCUTTERFISH));
        reg.accept(MobEntitiesSpace.SCRAP_FISH.get(), context -> new RenderObjMob<>(context, SCRAP_FISH));
        reg.accept(MobEntitiesSpace.SIFTER_EEL.get(), context -> new RenderObjMob<>(context, SIFTER_EEL));
        reg.accept(MobEntitiesSpace.SCUTTLECRAB.get(), context -> new RenderObjMob<>(context, SCUTTLECRAB));
        reg.accept(MobEntitiesSpace.DEPTH_SQUID.get(), context -> new RenderObjMob<>(context, DEPTH_SQUID));
        reg.accept(MobEntitiesSpace.TANKBOT.get(), context -> new RenderObjMob<>(context, TANKBOT));
        reg.accept(MobEntitiesSpace.WAR_BEHEMOTH.get(), context -> new RenderObjMob<>(context, WAR_BEHEMOTH));
    }

    public static void registerBulletDrawers() {
        RenderBulletMK4.setRenderer(MobWeaponsSpace.R762_AP_STILL, LegoClient.RENDER_AP_BULLET);
    }

    public static void registerVisualizers() {
        MobVisuals.creeper(MobEntitiesSpace.CREEPER_FLESH.get(),
                () -> space("textures/entity/creeper_flesh.png"), 1F);

        // Each call prepares the rig's skins in Flywheel and replaces the vanilla draw for
        // entities that are not vanished.
        visualize(MobEntitiesSpace.SCUTTERFISH.get(), SCUTTERFISH);
        visualize(MobEntitiesSpace.SCRAP_FISH.get(), SCRAP_FISH);
        visualize(MobEntitiesSpace.SIFTER_EEL.get(), SIFTER_EEL);
        visualize(MobEntitiesSpace.SCUTTLECRAB.get(), SCUTTLECRAB);
        visualize(MobEntitiesSpace.DEPTH_SQUID.get(), DEPTH_SQUID);
        visualize(MobEntitiesSpace.TANKBOT.get(), TANKBOT);
        visualize(MobEntitiesSpace.WAR_BEHEMOTH.get(), WAR_BEHEMOTH);
    }

    // One prepared visual per skin, filled once Flywheel resources initialize; the factory picks
    // the entry by the rig's skin index. Vanished entities are neither visualized nor drawn.
    private static <T extends LivingEntity> void visualize(EntityType<T> type, ObjMobRig<T> rig) {
        // The same predicate is handed to the prepared spec and to skipVanillaRender, so an entity
        // is either drawn by the visual or left alone by both paths.
        Predicate<T> drawn = entity -> !VanishedEntities.isVanished(entity);
        List<MobObjVisual.Prepared<T>> prepared = new ArrayList<>();
        FlywheelResources.onInitialize(() -> {
            // Entry i is prepared from rig.spec(i, ...), so a position in the list matches a skin
            // index. The factory below relies on the list being filled before the first visual is
            // made.
            for (int i = 0; i < rig.skins().size(); i++) {
                prepared.add(MobObjVisual.prepare(rig.spec(i, drawn)));
            }
        });
        // prepared.get takes the skin function's result directly, so that function must return 0
        // up to skins().size() - 1. For example, a rig with one skin and entity -> 0 always reads
        // entry 0.
        SimpleEntityVisualizer.builder(type)
                .factory((ctx, entity, partialTick) -> new MobObjVisual<>(ctx, entity, partialTick,
                        prepared.get(rig.skin().applyAsInt(entity))))
                .skipVanillaRender(drawn)
                .apply();
    }

    private static ResourceLocation space(String path) {
        return ResourceLocation.fromNamespaceAndPath("ralvetix", path);
    }

    // Loads the OBJ mesh lazily, once.
    private static Supplier<HFRWavefrontObject> mesh(String name) {
        // Because the rig holds the memoized supplier and not the mesh, class loading never reads
        // the model file. The first get() loads it, and every later call returns the same object.
        return Suppliers.memoize(() -> Meshes.load(space("models/mobs/" + name + ".obj")));
    }

    // One skin per enum constant, named after the enum class and the constant.
    private static <E extends Enum<E>> List<ResourceLocation> skins(Class<E> type) {
        // The file name is the enum's simple name and the constant's name, both lower-cased in the
        // root locale. A constant named A in EntityScrapFish.ScrapFish would give
        // textures/entity/scrapfish_a.png. The list follows getEnumConstants, which is declaration
        // order and therefore ordinal order.
        List<ResourceLocation> skins = new ArrayList<>();
        for (E constant : type.getEnumConstants()) {
            skins.add(space("textures/entity/" + type.getSimpleName().toLowerCase(Locale.ROOT)
                    + "_" + constant.name().toLowerCase(Locale.ROOT) + ".png"));
        }
        return List.copyOf(skins);
    }

    private static float rad(double degrees) {
        return (float) Math.toRadians(degrees);
    }

    /** The body yaw, eased between its last and current value by the partial tick. */
    private static float bodyYaw(LivingEntity entity, float partialTick) {
        return Mth.rotLerp(partialTick, entity.yBodyRotO, entity.yBodyRot);
    }

    // Turns the model to the body yaw and tips it onto its side while dying.
    private static void corpse(Matrix4f pose, LivingEntity entity, float partialTick) {
        // JOML's rotate calls multiply on the right, so this yaw is the outermost turn and the
        // death tilt below acts in the already-turned frame.
        pose.rotateY((180F - bodyYaw(entity, partialTick)) * Mth.DEG_TO_RAD);
        if (entity.deathTime > 0) {
            // The tilt starts at 0 when deathTime is 1 and reaches the full 90 degrees when
            // (deathTime + partialTick - 1) / 20 * 1.6 reaches 1, which is at deathTime 13.5. The
            // square root makes the fall fast at first and slower near the ground. The min keeps
            // the roll at 90 degrees for later ticks.
            float progress = Mth.sqrt((entity.deathTime + partialTick - 1F) / 20F * 1.6F);
            pose.rotateZ(Math.min(progress, 1F) * 90F * Mth.DEG_TO_RAD);
        }
    }

    // The corpse turn, lifted by a sliver off the ground.
    private static <T extends LivingEntity> ObjEntityVisual.Pose<T> upright() {
        return (pose, entity, partialTick) -> {
            corpse(pose, entity, partialTick);
            pose.translate(0, 1 / 128F, 0);
        };
    }

    // The corpse turn plus a half turn for the entities that faced the other way. The same lift as upright().
    private static void turned(Matrix4f pose, LivingEntity entity, float partialTick) {
        corpse(pose, entity, partialTick);
        // The half turn comes after the corpse turn, so it flips the model in its own frame. The
        // death tilt still rolls the same way in the world.
        pose.rotateY(Mth.PI);
        pose.translate(0, 1 / 128F, 0);
    }

    // Walk-cycle sine at the given rate, offset by a phase given in half turns.
    private static double cycle(LivingEntity entity, float partialTick, float rate, double phase) {
        // The walk position is scaled by the rate before the sine, so a rate of 6 runs six cycles
        // for one at rate 1. The modulo keeps the angle small without changing the sine.
        float limb = entity.walkAnimation.position(partialTick) * rate;
        // For example, with limb equal to PI/2, a phase of 0 gives sin(PI/2) = 1 and a phase of
        // 0.5 gives sin(0) = 0. The result always lies in -1 to 1, so callers multiply it by their
        // swing in degrees.
        return Math.sin(limb % (Math.PI * 2) - Math.PI * phase);
    }

    /** Turns a part with the head's pitch and body-relative yaw around the given pivot. */
    private static <T extends LivingEntity> MobObjVisual.Part<T> head(String group, float x, float y, float z) {
        return MobObjVisual.Part.at(group, (pose, entity, partialTick) -> {
            // Subtracting the body yaw leaves only the head's turn away from the body. Without it,
            // the whole-body yaw would be applied twice to this group.
            float netHeadYaw = Mth.rotLerp(partialTick, entity.yHeadRotO, entity.yHeadRot)
                    - bodyYaw(entity, partialTick);
            // Moving to the pivot, rotating, then moving back turns the group about (x, y, z) and
            // not about the model origin. Pitch is applied before yaw in this product.
            pose.translate(x, y, z);
            pose.rotateX(entity.getViewXRot(partialTick) * Mth.DEG_TO_RAD);
            pose.rotateY(netHeadYaw * Mth.DEG_TO_RAD);
            pose.translate(-x, -y, -z);
        });
    }

    /**
     * The group rolls between -degrees and +degrees about Z. A negative degrees value mirrors the
     * swing, which the rigs use for right-side parts.
     */
    private static <T extends LivingEntity> MobObjVisual.Part<T> rollZ(String group, float rate, double phase, double degrees) {
        return MobObjVisual.Part.at(group, (pose, entity, partialTick) ->
                pose.rotateZ(rad(cycle(entity, partialTick, rate, phase) * degrees)));
    }

    /**
     * Same as rollZ but about X and always at rate 1.
     */
    private static <T extends LivingEntity> MobObjVisual.Part<T> pitchX(String group, double phase, double degrees) {
        return MobObjVisual.Part.at(group, (pose, entity, partialTick) ->
                pose.rotateX(rad(cycle(entity, partialTick, 1F, phase) * degrees)));
    }

    /**
     * Accumulates the first {@code links} yaw swings, so later segments of a spine follow the
     * swings of the earlier ones.
     */
    private static <T extends LivingEntity> MobObjVisual.Part<T> yawChain(String group, double[] phase, double[] degrees, int links) {
        // Part i of a spine gets the sum of the swings of links 0 to links - 1, so links must not
        // exceed the length of either array. With SCRAP_PHASE and SCRAP_YAW, Tail (links 2)
        // applies 10 degrees at phase 0.6 and then 6 degrees at phase 0.8.
        return MobObjVisual.Part.at(group, (pose, entity, partialTick) -> {
            for (int i = 0; i < links; i++) {
                pose.rotateY(rad(cycle(entity, partialTick, 1F, phase[i]) * degrees[i]));
            }
        });
    }

    private static ObjMobRig<EntityScutterfish> scutterfish() {
        // The tail rolls up to 10 degrees and pitches up to 5 degrees, and the second motion lags
        // the first by 0.2 half turns.
        ObjEntityVisual.Pose<EntityScutterfish> tail = (pose, entity, partialTick) -> {
            pose.rotateZ(rad(cycle(entity, partialTick, 1F, 0.2) * 10));
            pose.rotateX(rad(cycle(entity, partialTick, 1F, 0.4) * -5));
        };
        // Each fin pair lags the pair ahead by 0.2 half turns, so the fins beat in a wave from
        // front to back. Left and right use opposite signs so the two sides mirror each other.
        List<MobObjVisual.Part<EntityScutterfish>> parts = List.of(
                MobObjVisual.Part.of("body"),
                head("head", 0, 0, 0),
                rollZ("leftfin1", 1F, 0, 20),
                rollZ("rightfin1", 1F, 0, -20),
                rollZ("leftfin2", 1F, 0.2, 20),
                rollZ("rightfin2", 1F, 0.2, -20),
                rollZ("leftfin3", 1F, 0.4, 20),
                rollZ("rightfin3", 1F, 0.4, -20),
                MobObjVisual.Part.at("tailmeat", tail),
                // The thin tail follows the meaty part's swing, then adds its own.
                MobObjVisual.Part.at("tailthin", (pose, entity, partialTick) -> {
                    tail.apply(pose, entity, partialTick);
                    pose.rotateX(rad(cycle(entity, partialTick, 1F, 0.6) * -5));
                }));
        // This rig has one texture, so the skin function is the constant 0.
        return new ObjMobRig<>(mesh("scutterfish"), List.of(space("textures/entity/scutterfish.png")),
                entity -> 0, Map.of(), upright(), parts, 0.3F);
    }

    private static ObjMobRig<EntityScrapFish> scrapFish() {
        List<MobObjVisual.Part<EntityScrapFish>> parts = List.of(
                MobObjVisual.Part.of("Body"),
                head("Head", 0, 0, -0.3125F),
                pitchX("FinL", 0, 20),
                pitchX("FinR", 0, -20),
                pitchX("VentralFL", 0.2, 20),
                pitchX("VentralFR", 0.2, -20),
                pitchX("VentralBL", 0.4, 20),
                pitchX("VentralBR", 0.4, -20),
                yawChain("Dorsal", SCRAP_PHASE, SCRAP_YAW, 1),
                yawChain("Tail", SCRAP_PHASE, SCRAP_YAW, 2),
                yawChain("TailFin", SCRAP_PHASE, SCRAP_YAW, 3));
        // Ordinal order matches the order skins() builds, so each variant picks its own texture.
        return new ObjMobRig<>(mesh("scrapfish"), skins(EntityScrapFish.ScrapFish.class),
                entity -> entity.getEnum().ordinal(), Map.of(), upright(), parts, 0.5F);
    }

    private static ObjMobRig<EntitySifterEel> sifterEel() {
        // Head and Jaw share the same pivot, so they turn together. Later body segments take more
        // links, so each section swings with everything in front of it, and Tail uses all seven
        // entries.
        List<MobObjVisual.Part<EntitySifterEel>> parts = List.of(
                head("Head", 0, 0, -0.5F),
                head("Jaw", 0, 0, -0.5F),
                pitchX("FinL", 0, 20),
                pitchX("FinR", 0, -20),
                MobObjVisual.Part.of("Body1"),
                yawChain("Dorsal1", EEL_PHASE, EEL_YAW, 2),
                yawChain("Body2", EEL_PHASE, EEL_YAW, 2),
                yawChain("Dorsal2", EEL_PHASE, EEL_YAW, 3),
                yawChain("Dorsal3", EEL_PHASE, EEL_YAW, 3),
                yawChain("Body3", EEL_PHASE, EEL_YAW, 4),
                yawChain("Ventral1", EEL_PHASE, EEL_YAW, 4),
                yawChain("Ventral2", EEL_PHASE, EEL_YAW, 4),
                yawChain("Ventral3", EEL_PHASE, EEL_YAW, 4),
                yawChain("Dorsal4", EEL_PHASE, EEL_YAW, 5),
                yawChain("Ventral4", EEL_PHASE, EEL_YAW, 5),
                yawChain("Body4", EEL_PHASE, EEL_YAW, 5),
                yawChain("Body5", EEL_PHASE, EEL_YAW, 6),
                yawChain("Body6", EEL_PHASE, EEL_YAW, 6),
                yawChain("Tail", EEL_PHASE, EEL_YAW, 7));
        return new ObjMobRig<>(mesh("siftereel"), skins(EntitySifterEel.SifterEel.class),
                entity -> entity.getEnum().ordinal(), Map.of(), upright(), parts, 0.5F);
    }

    private static ObjMobRig<EntityScuttlecrab> scuttlecrab() {
        // Each eye stalk turns about its own position, so the two eyes follow the head without
        // orbiting the body's origin.
        List<MobObjVisual.Part<EntityScuttlecrab>> parts = List.of(
                MobObjVisual.Part.of("Body"),
                head("EyeL", -0.125F, 0.5625F, -0.3125F),
                head("EyeR", 0.125F, 0.5625F, -0.3125F),
                MobObjVisual.Part.of("ClawL"),
                MobObjVisual.Part.of("ClawR"),
                rollZ("LegL1", 6F, 0, 8),
                rollZ("LegL2", 6F, 0.4, 8),
                rollZ("LegL3", 6F, 0.8, 8),
                rollZ("LegL4", 6F, 1.2, 8),
                rollZ("LegR1", 6F, 0.4, -8),
                rollZ("LegR2", 6F, 0.8, -8),
                rollZ("LegR3", 6F, 1.2, -8),
                rollZ("LegR4", 6F, 1.6, -8));
        return new ObjMobRig<>(mesh("scuttlecrab"), skins(EntityScuttlecrab.Scuttlecrab.class),
                entity -> entity.getEnum().ordinal(), Map.of(), upright(), parts, 0.5F);
    }

    private static ObjMobRig<EntityDepthSquid> depthSquid() {
        List<MobObjVisual.Part<EntityDepthSquid>> parts = new ArrayList<>();
        parts.add(MobObjVisual.Part.of("Body"));
        // The fin beats up to 20 degrees about X and sways up to 10 degrees about Y, and the beat
        // lags the sway by 0.4 half turns.
        parts.add(MobObjVisual.Part.at("FinL", (pose, entity, partialTick) -> {
            pose.rotateX(rad(cycle(entity, partialTick, 1F, 0.4) * 20));
            pose.rotateY(rad(cycle(entity, partialTick, 1F, 0.0) * 10));
        }));
        parts.add(MobObjVisual.Part.at("FinR", (pose, entity, partialTick) -> {
            pose.rotateX(rad(cycle(entity, partialTick, 1F, 0.4) * 20));
            pose.rotateY(rad(cycle(entity, partialTick, 1F, 0.0) * -10));
        }));

        // The one mesh group T0 is added eight times, spun 0, -45, ... -315 degrees about Y, which
        // puts a tentacle every eighth of a turn. Each lambda captures its own yaw from that
        // iteration.
        for (int i = 0; i < 8; i++) {
            float yaw = i * -45F * Mth.DEG_TO_RAD;
            parts.add(MobObjVisual.Part.at("T0", (pose, entity, partialTick) -> {
                // The translations put the pivot at y = -0.9, so each tentacle lifts from its
                // root. The lerped tentacle angle goes to rotateX as it is, with no degree
                // conversion.
                pose.translate(0, -0.9F, 0);
                pose.rotateY(yaw);
                pose.rotateX(Mth.lerp(partialTick, entity.oldTentacleAngle, entity.tentacleAngle));
                pose.translate(0, 0.9F, 0);
            }));
        }

        ObjEntityVisual.Pose<EntityDepthSquid> body = (pose, entity, partialTick) -> {
            corpse(pose, entity, partialTick);
            // Flip X and Y.
            pose.scale(-1, -1, 1);
            pose.translate(0, -0.5078125F, 0);
            // The body pitch is eased between xBodyRotO and xBodyRot and is applied after the
            // flip, in the flipped frame.
            pose.rotateX(Mth.lerp(partialTick, entity.xBodyRotO, entity.xBodyRot) * Mth.DEG_TO_RAD);
        };

        return new ObjMobRig<>(mesh("depthsquid"), skins(EntityDepthSquid.DepthSquid.class),
                entity -> entity.getEnum().ordinal(), Map.of(), body, List.copyOf(parts), 0.5F);
    }

    private static ObjMobRig<EntityTankbot> tankbot() {
        ObjEntityVisual.Pose<EntityTankbot> base = (pose, entity, partialTick) -> {
            turned(pose, entity, partialTick);
            // The scale follows the half turn and lift, so the 1/128 lift is scaled as well.
            pose.scale(2F);
        };

        ObjEntityVisual.Pose<EntityTankbot> front2 = (pose, entity, partialTick) -> {
            // The yaw stays between 0 and 20 degrees: a cycle of 1 gives 0 and a cycle of -1 gives
            // 20. The Z roll is at most 2 degrees.
            pose.rotateY(rad(10F - cycle(entity, partialTick, 1F, 0.75) * 10F));
            pose.rotateZ(rad(cycle(entity, partialTick, 1F, 1F) * -2F));
        };
        ObjEntityVisual.Pose<EntityTankbot> front1 = (pose, entity, partialTick) -> {
            double cy2 = cycle(entity, partialTick, 1F, 1F);
            double cy3 = cycle(entity, partialTick, 1F, 0.75);
            pose.rotateY(rad(cy3 - cy2 * 10F));
            pose.rotateZ(rad(cy2 - cy3 * -2F));
        };
        ObjEntityVisual.Pose<EntityTankbot> back2 = (pose, entity, partialTick) -> {
            double cy2 = cycle(entity, partialTick, 1F, 1F);
            pose.rotateY(rad(cy2 - cycle(entity, partialTick, 1F, 0.75) * 5F));
            pose.rotateX(rad(cy2 * 2F));
        };

        // The turret turns with the head yaw, offset by the entity's own target yaw.
        ObjEntityVisual.Pose<EntityTankbot> turret = (pose, entity, partialTick) -> {
            // Subtracting headTargetYaw and a further 90 degrees from the eased head yaw gives the
            // turret's final turn. The head and both barrels share this pose, so they always point
            // the same way.
            float yaw = Mth.rotLerp(partialTick, entity.yHeadRotO, entity.yHeadRot) - entity.headTargetYaw(partialTick) - 90F;
            pose.rotateY(yaw * Mth.DEG_TO_RAD);
        };

        List<MobObjVisual.Part<EntityTankbot>> parts = new ArrayList<>();
        parts.add(MobObjVisual.Part.of("body"));
        // The argument is the pivot's Z, in sixteenths of a block. The back pair sits at 15/16 and
        // the front pair further forward.
        tankLegs(parts, "front2", 1F / 16F, front2);
        tankLegs(parts, "front1", 7F / 16F, front1);
        tankLegs(parts, "back1", 15F / 16F, front1);
        tankLegs(parts, "back2", 15F / 16F, back2);
        parts.add(MobObjVisual.Part.at("head", turret));
        parts.add(MobObjVisual.Part.at("barrelbottom", turret));
        parts.add(MobObjVisual.Part.at("barreltop", turret));

        return new ObjMobRig<>(mesh("tankbot"), List.of(space("textures/entity/robtex.png")),
                entity -> 0, Map.of(), base, List.copyOf(parts), 0F);
    }

    // All three joints of one leg swing around the same pivot.
    private static void tankLegs(List<MobObjVisual.Part<EntityTankbot>> parts, String leg, float z,
                                 ObjEntityVisual.Pose<EntityTankbot> swing) {
        for (String joint : List.of("foot", "leg", "knee")) {
            // The groups are named by joining leg and joint, for example front2foot. All three
            // swing about (1/4, 10/16, z), so the leg bends as one piece.
            parts.add(MobObjVisual.Part.at(leg + joint, (pose, entity, partialTick) -> {
                pose.translate(1F / 4F, 10F / 16F, z);
                swing.apply(pose, entity, partialTick);
                pose.translate(-1F / 4F, -10F / 16F, -z);
            }));
        }
    }

    private static ObjMobRig<EntityWarBehemoth> warBehemoth() {
        // The turned corpse pass, then scale 1.2, a drop of half a block and a half turn back.
        ObjEntityVisual.Pose<EntityWarBehemoth> base = (pose, entity, partialTick) -> {
            // Multiplying on the right makes the 1.2 scale also shrink or stretch the half-block
            // drop that follows. The last half turn cancels the one applied by turned().
            turned(pose, entity, partialTick);
            pose.scale(1.2F);
            pose.translate(0, -0.5F, 0);
            pose.rotateY(-(float) Math.PI);
        };

        ObjEntityVisual.Pose<EntityWarBehemoth> body = (pose, entity, partialTick) -> {
            float aimPitch = entity.aimPitch(partialTick);
            // All six upper groups share this pose, so the body, hatches, gun, helmet and eye tilt
            // together by the negated aim pitch about a point near height 8.6.
            pose.translate(0, 8.6F, 0.5F);
            pose.rotateX(-aimPitch * Mth.DEG_TO_RAD);
            pose.translate(0, -8.7F, -0.5F);
        };

        List<MobObjVisual.Part<EntityWarBehemoth>> parts = new ArrayList<>();
        for (String group : List.of("body", "hatch1", "hatch2", "gun", "helmet", "eye")) {
            parts.add(MobObjVisual.Part.at(group, body));
        }
        // Each loop iteration captures its own right flag. The hip, knee and leg of a side differ
        // only in how far along the joint chain behemothLeg goes.
        for (boolean right : new boolean[]{true, false}) {
            String side = right ? "_right" : "_left";
            parts.add(MobObjVisual.Part.at("hip" + side, (pose, entity, partialTick) -> behemothLeg(pose, entity, partialTick, right, 0)));
            parts.add(MobObjVisual.Part.at("knee" + side, (pose, entity, partialTick) -> behemothLeg(pose, entity, partialTick, right, 1)));
            parts.add(MobObjVisual.Part.at("leg" + side, (pose, entity, partialTick) -> behemothLeg(pose, entity, partialTick, right, 2)));
        }

        ResourceLocation hip = space("textures/entity/wm_hip.png");
        ResourceLocation knee = space("textures/entity/wm_knee.png");
        ResourceLocation leg = space("textures/entity/wm_leg.png");
        // Groups listed here are textured with their own sheet, and the two sides share the hip,
        // knee and leg sheets. Every other group uses wm_body.
        Map<String, ResourceLocation> sheets = Map.of(
                "helmet", space("textures/entity/wm_helmet.png"),
                "eye", space("textures/entity/wm_eye.png"),
                "hip_right", hip, "hip_left", hip,
                "knee_right", knee, "knee_left", knee,
                "leg_right", leg, "leg_left", leg);

        return new ObjMobRig<>(mesh("war_machine"), List.of(space("textures/entity/wm_body.png")),
                entity -> 0, sheets, base, List.copyOf(parts), 0F);
    }

    // Two-bone leg: places the foot on its walk cycle, then solves the hip and knee angles for
    // bones of length 6 and 8 by the law of cosines.
    private static void behemothLeg(Matrix4f pose, EntityWarBehemoth entity, float partialTick, boolean right, int joint) {
        // Adding PI for the right leg puts the two legs half a cycle apart, so one lifts while the
        // other plants.
        double step = entity.walkAnimation.position(partialTick) * 0.25 + (right ? Math.PI : 0);
        double footX = Math.sin(step) * 2.5 + 5F;
        // The max means footY never goes below 7.
        double footY = Math.max(Math.sin(step) * 5.5 - (right ? 4.0 : 2.0), 7F);
        double footZ = Math.cos(step) * 2.5 + 1.5;
        // reach is the squared distance from the hip at (0, 8.5, 1.5) to the foot. dz only affects
        // reach, while the hip angle below uses dy and footX alone. For the left leg at step 0:
        // footX = 5, footY = 7, footZ = 4, so dy = -1.5, dz = 2.5 and reach = 33.5.
        double dy = footY - 8.5;
        double dz = footZ - 1.5;
        double reach = footX * footX + dy * dy + dz * dz;
        // By the law of cosines, cosKnee = (36 + 64 - 33.5) / 96 ≈ 0.693 in that example, which
        // gives a knee of about 0.805 rad. The hip is then atan2(-1.5, 5) - atan2(5.77, 11.54) ≈
        // -0.291 - 0.464 = -0.755 rad.
        double cosKnee = (6 * 6 + 8 * 8 - reach) / (2 * 6 * 8);
        double knee = Math.acos(cosKnee);
        double hip = Math.atan2(dy, footX) - Math.atan2(8 * Math.sin(knee), 6 + 8 * Math.cos(knee));

        // Each part starts from the base pose and is not posed relative to its parent, so the knee
        // and leg replay the hip rotation here before adding their own.
        pose.translate(0, 7F + 1.5F, 0.5F);
        pose.rotateX((float) hip);
        if (joint == 0) {
            pose.translate(0, -7F - 1.5F - 0.1F, -0.5F);
            return;
        }
        pose.translate(0, -1.8F, 0);
        pose.rotateX((float) knee);
        pose.translate(0, -5F - 1.5F - 0.2F, -0.5F);
        if (joint == 1) {
            return;
        }
        // The leg undoes the knee's closing translation, then adds its own drop and a rotation of
        // cosKnee * -0.5 radians, so the lowest segment bends further as the leg folds.
        pose.translate(0, 5F + 1.5F + 0.2F, 0.5F);
        pose.translate(0, -5.6F, 0);
        pose.rotateX((float) (cosKnee * -0.5));
        pose.translate(0, -0.5F - 0.5F, -0.5F);
    }
}
