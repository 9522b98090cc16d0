// Stand-in for Forge's PlayerEvent: PlayerLoggedInEvent is posted when a player logs in.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.EntityEvent;

public class PlayerEvent extends EntityEvent {
	public PlayerEvent(Entity player) {
		super(player);
	}

	public static class PlayerLoggedInEvent extends PlayerEvent {
		public PlayerLoggedInEvent(Entity player) {
			super(player);
		}
	}
}
