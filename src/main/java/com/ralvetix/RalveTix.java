/*
 * The mod's one start, the class the loader constructs with the mod event bus. It holds REG, the
 * registrar of the "ralvetix" namespace every *Space holder declares its content with, and sets
 * going the core pieces the mod builds on and the mod's own entry points.
 */
package com.ralvetix;

import com.ralvetix.config.SpaceConfigSchema;
import com.selnera.config.ConfigStore;
import com.selnera.platform.NeoForgeNetwork;
import com.selnera.registration.Reg;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLPaths;

public final class RalveTix {

    public static final String MODID = "ralvetix";
    public static final Reg REG = new Reg(MODID);

    public RalveTix(IEventBus modBus) {
        REG.register(modBus);
        NeoForgeNetwork.register(modBus);
        ConfigStore.register(new SpaceConfigSchema());
        modBus.addListener(FMLClientSetupEvent.class, event -> ConfigStore.loadClient(FMLPaths.CONFIGDIR.get()));
    }
}
