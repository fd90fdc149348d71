/* Stand-in for ComputerCraft's Lua function mark: a peripheral method computers may call, on the server's main thread when mainThread is set. */
package dan200.computercraft.api.lua;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LuaFunction {
    boolean mainThread() default false;
}
