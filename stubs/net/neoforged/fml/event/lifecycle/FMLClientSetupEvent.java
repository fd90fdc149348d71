/* Stand-in for the loader's client setup event, posted on the mod bus on a client only. */
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLClientSetupEvent extends Event {
}
