// Stand-in for Minecraft's Blocks (the host): only f_50493_, dirt.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;

public class Blocks {
	public static final Block f_50493_ = new Block(new ResourceLocation("minecraft", "dirt"));
}
