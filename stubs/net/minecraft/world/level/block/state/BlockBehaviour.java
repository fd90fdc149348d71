/* Stand-in for the game's block behaviour base: the properties a block is built with. */
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public Properties properties() { return properties; }

    public static class Properties {
        public MapColor mapColor = MapColor.NONE;

        public static Properties of() { return new Properties(); }

        public Properties mapColor(MapColor color) {
            this.mapColor = color;
            return this;
        }
    }
}
