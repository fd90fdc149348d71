/* Stand-in for the game's creative tab: a title and the generator that lists its entries. */
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public final class CreativeModeTab {
    private final Component title;
    private final DisplayItemsGenerator generator;

    private CreativeModeTab(Component title, DisplayItemsGenerator generator) {
        this.title = title;
        this.generator = generator;
    }

    public Component getDisplayName() { return title; }

    /** The entries the generator lists, in order. */
    public List<ItemStack> buildContents() {
        List<ItemStack> entries = new ArrayList<>();
        generator.accept(entries::add);
        return entries;
    }

    public static Builder builder() { return new Builder(); }

    @FunctionalInterface
    public interface Output {
        void accept(ItemStack stack);
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        /**
         * The generator gets only the output here, while the game's generator also receives the
         * display parameters.
         */
        void accept(Output output);
    }

    public static final class Builder {
        private Component title = Component.literal("");
        private DisplayItemsGenerator generator = output -> {};

        public Builder title(Component title) {
            this.title = title;
            return this;
        }

        public Builder displayItems(DisplayItemsGenerator generator) {
            this.generator = generator;
            return this;
        }

        public CreativeModeTab build() { return new CreativeModeTab(title, generator); }
    }
}
