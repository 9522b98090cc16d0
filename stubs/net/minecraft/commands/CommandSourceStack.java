// Stand-in for Minecraft's CommandSourceStack (the host): who typed a command; m_81373_ is its entity.
package net.minecraft.commands;

import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
	private final Entity entity;

	public CommandSourceStack(Entity entity) {
		this.entity = entity;
	}

	public Entity m_81373_() {
		return entity;
	}
}
