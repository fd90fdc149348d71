/* Stand-in for the game's option: one client setting's current value. */
package net.minecraft.client;

public class OptionInstance<T> {
    private T value;

    public OptionInstance(T value) { this.value = value; }

    public T get() { return value; }

    public void set(T value) { this.value = value; }
}
