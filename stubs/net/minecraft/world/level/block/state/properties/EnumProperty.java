/* Stand-in for the game's enum block-state property. */
package net.minecraft.world.level.block.state.properties;

import java.util.List;

/**
 * Unlike the game's enum property, this stub does not require the enum to be StringRepresentable.
 */
public class EnumProperty<E extends Enum<E>> extends Property<E> {
    protected EnumProperty(String name, List<E> values) {
        super(name, values);
    }

    @SafeVarargs
    public static <E extends Enum<E>> EnumProperty<E> create(String name, Class<E> type, E... values) {
        return new EnumProperty<>(name, values.length == 0 ? List.of(type.getEnumConstants()) : List.of(values));
    }
}
