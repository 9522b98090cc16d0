// Stand-in for Forge's TickEvent: ServerTickEvent is posted once each server tick.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event {
	public static class ServerTickEvent extends TickEvent {
	}
}
