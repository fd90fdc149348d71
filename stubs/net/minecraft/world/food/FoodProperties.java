/* Stand-in for the game's food properties: nutrition and saturation. */
package net.minecraft.world.food;

public record FoodProperties(int nutrition, float saturation) {
    public static class Builder {
        private int nutrition;
        private float saturationModifier;

        public Builder nutrition(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        public Builder saturationModifier(float modifier) {
            this.saturationModifier = modifier;
            return this;
        }

        /** The game's saturation is nutrition times the modifier times two. */
        public FoodProperties build() { return new FoodProperties(nutrition, nutrition * saturationModifier * 2.0F); }
    }
}
