/*
 * The bedrock ores of the solar system's bodies: each body has its own set, named after it
 * (ralvetix:<body>), which its bedrock deposits are drawn from, and one bedrock ore kind whose four
 * outputs are chosen from the body's CelestialOre veins.
 */
package com.ralvetix.items.special;

import com.selnera.inventory.material.NTMMaterial;
import com.selnera.items.ModDataComponents;
import com.selnera.items.ModItems;
import com.selnera.items.special.BedrockOreKind;
import com.selnera.items.special.BedrockOreSet;
import com.selnera.items.special.ItemBedrockOreNew.BedrockOreOutput;
import com.ralvetix.blocks.ore.CelestialOre;
import com.ralvetix.dim.CelestialBody;
import com.ralvetix.dim.SolarSystem;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;

public final class CelestialBedrockOre {

    private static final Map<SolarSystem.Body, BedrockOreSet> SETS = new EnumMap<>(SolarSystem.Body.class);

    private CelestialBedrockOre() {
    }

    /** The bedrock ore set of the level's body. */
    public static BedrockOreSet of(ServerLevel level) {
        SolarSystem.Body body = CelestialBody.getEnum(level);
        synchronized (SETS) {
            return SETS.computeIfAbsent(body, b -> new BedrockOreSet(ResourceLocation.fromNamespaceAndPath("ralvetix", b.name)));
        }
    }

    private static final Map<SolarSystem.Body, CelestialBedrockOreType> KINDS = new EnumMap<>(SolarSystem.Body.class);
    private static final Map<String, NTMMaterial> MATERIALS = new HashMap<>();

    /**
     * The body's bedrock ore kind, or null when no vein spawns on it. Its outputs are the first four
     * veins spawning on the body in CelestialOre order (the last repeated when fewer), each as the
     * material named by its id stem; the primary's stem is the kind's suffix. Kept in BedrockOreKind.BY_ID.
     */
    public static synchronized CelestialBedrockOreType get(SolarSystem.Body body) {
        return KINDS.computeIfAbsent(body, b -> {
            List<BedrockOreOutput> outputs = new ArrayList<>();
            for (CelestialOre ore : CelestialOre.values()) {
                if (outputs.size() < 4 && ore.spawnsOn().contains(b))
                    outputs.add(new BedrockOreOutput(MATERIALS.computeIfAbsent(ore.name.replaceFirst("^ore_", ""), NTMMaterial::new)));
            }
            if (outputs.isEmpty()) return null;
            while (outputs.size() < 4) outputs.add(outputs.get(outputs.size() - 1));
            CelestialBedrockOreType kind = new CelestialBedrockOreType(b, outputs.get(0).mat.name, outputs.get(0), outputs.get(1), outputs.get(2), outputs.get(3));
            BedrockOreKind.BY_ID.put(kind.id(), kind);
            return kind;
        });
    }

    /** A stack of the base bedrock ore carrying the body's kind. */
    public static ItemStack sample(SolarSystem.Body body) {
        ItemStack stack = new ItemStack(ModItems.BEDROCK_ORE_BASE);
        stack.set(ModDataComponents.BEDROCK_ORE_KIND.get(), get(body));
        return stack;
    }
}
