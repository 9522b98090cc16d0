// Stand-in for Minecraft's Block (the host), with Forge's getRegistryName.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;

public class Block {
	private final ResourceLocation registryName;

	Block(ResourceLocation registryName) {
		this.registryName = registryName;
	}

	public ResourceLocation getRegistryName() {
		return registryName;
	}
}
