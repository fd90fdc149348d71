/* Stand-in for the loader's client event that collects render pipelines; the stand-in keeps them in a list. */
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.bus.api.Event;

public class RegisterRenderPipelinesEvent extends Event {
    public static final List<Object> PIPELINES = new ArrayList<>();

    public void registerPipeline(Object pipeline) { PIPELINES.add(pipeline); }
}
