/* Stand-in for the game's client-side level: the world a client draws, a plain level of one dimension. */
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    /** A client level of the overworld. */
    public ClientLevel() { this(Level.OVERWORLD); }

    public ClientLevel(ResourceKey<Level> dimension) { super(dimension, true); }

    /** As the game's client level: the particle also goes to the client's particle engine. */
    @Override
    public void addParticle(net.minecraft.core.particles.ParticleOptions options, boolean force, double x, double y, double z, double mx, double my, double mz) {
        super.addParticle(options, force, x, y, z, mx, my, mz);
        net.minecraft.client.Minecraft.getInstance().particleEngine.createParticle(options, x, y, z, mx, my, mz);
    }

    /** The players among the level's entities. */
    public java.util.List<net.minecraft.world.entity.player.Player> players() {
        return getEntities().stream().filter(net.minecraft.world.entity.player.Player.class::isInstance)
                .map(net.minecraft.world.entity.player.Player.class::cast).toList();
    }
}
