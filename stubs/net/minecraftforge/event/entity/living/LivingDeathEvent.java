// Stand-in for Forge's LivingDeathEvent: posted when an entity dies.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.EntityEvent;

public class LivingDeathEvent extends EntityEvent {
	public LivingDeathEvent(Entity entity) {
		super(entity);
	}
}
