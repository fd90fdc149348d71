/* Stand-in for the loader's common setup event, posted on the mod bus after registration. */
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
