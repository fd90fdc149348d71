/* Stand-in for ComputerCraft's peripheral: a block's face that computers attach to, named by its type; its Lua functions are its @LuaFunction methods. */
package dan200.computercraft.api.peripheral;

public interface IPeripheral {
    String getType();
}
