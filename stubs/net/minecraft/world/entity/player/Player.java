/* Stand-in for the game's player: a name, an inventory, the open menu and the sneak key. */
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu containerMenu;
    private boolean shiftKeyDown;

    protected Player(Level level, String name) {
        super(level);
        this.name = name;
    }

    public String getScoreboardName() { return name; }

    public Inventory getInventory() { return inventory; }

    public boolean isSecondaryUseActive() { return shiftKeyDown; }

    public void setShiftKeyDown(boolean down) { this.shiftKeyDown = down; }
}
