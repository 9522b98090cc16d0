// Stand-in for Minecraft's ServerLevel (the host): a dimension; f_46428_, f_46429_, f_46430_ are the keys of
// the overworld, the nether and the end, and m_46472_ is this level's key.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ServerLevel {
	public static final ResourceKey f_46428_ = dimension("overworld");
	public static final ResourceKey f_46429_ = dimension("the_nether");
	public static final ResourceKey f_46430_ = dimension("the_end");

	private final ResourceKey dimension;

	public ServerLevel(ResourceKey dimension) {
		this.dimension = dimension;
	}

	private static ResourceKey dimension(String name) {
		return new ResourceKey(new ResourceLocation("minecraft", "dimension"), new ResourceLocation("minecraft", name));
	}

	public ResourceKey m_46472_() {
		return dimension;
	}
}
