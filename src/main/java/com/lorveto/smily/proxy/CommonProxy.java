/*
 * Common proxy whose hooks all do nothing. ClientProxy overrides them to add client-only setup and
 * the readme book.
 */
package com.lorveto.smily.proxy;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class CommonProxy {
    public void preInit(FMLPreInitializationEvent event) {
	}

    public void init(FMLInitializationEvent event) {
	}

    public void openReadme() {
	}
}
