/* Stand-in for the game's food data: a player's food level and saturation, filled by eating. */
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 0;
    private float saturationLevel = 0.0F;

    /** Adds the food's nutrition (capped at 20) and saturation (capped at the food level). */
    public void eat(FoodProperties food) {
        foodLevel = Math.min(foodLevel + food.nutrition(), 20);
        saturationLevel = Math.min(saturationLevel + food.saturation(), foodLevel);
    }

    public int getFoodLevel() { return foodLevel; }

    public float getSaturationLevel() { return saturationLevel; }
}
