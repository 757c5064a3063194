// Stand-in for the host (Minecraft), not the real class: a food's nutrition, saturation and eating time.
package net.minecraft.world.food;

public record FoodProperties(int nutrition, float saturation, float eatSeconds) {

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private float eatSeconds = 1.6F;

        public Builder nutrition(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        public Builder saturationModifier(float saturationModifier) {
            this.saturationModifier = saturationModifier;
            return this;
        }

        /** Halves the eating time, 1.6 to 0.8 seconds. */
        public Builder fast() {
            this.eatSeconds = 0.8F;
            return this;
        }

        /** Saturation is nutrition × modifier × 2. */
        public FoodProperties build() {
            return new FoodProperties(this.nutrition, this.nutrition * this.saturationModifier * 2.0F, this.eatSeconds);
        }
    }
}
