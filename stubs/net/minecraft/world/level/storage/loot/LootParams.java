/* Stand-in for the game's loot parameters that drops are asked with; they carry nothing. */
package net.minecraft.world.level.storage.loot;

public class LootParams {
    public static class Builder {
        public Builder(net.minecraft.server.level.ServerLevel level) {}
    }
}
