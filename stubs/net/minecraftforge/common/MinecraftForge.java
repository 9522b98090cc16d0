// Stand-in for Forge's MinecraftForge: EVENT_BUS, the game's bus (the stand-in server lays a new one at each start).
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

public class MinecraftForge {
	/**
	 * Final in Forge.
	 */
	public static EventBus EVENT_BUS = new EventBus();
}
