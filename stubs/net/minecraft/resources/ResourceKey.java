// Stand-in for Minecraft's ResourceKey (the host): a key in a registry, such as a dimension's.
package net.minecraft.resources;

public class ResourceKey {
	private final ResourceLocation registry;
	private final ResourceLocation location;

	/**
	 * Keys aren't interned, unlike Minecraft's.
	 */
	public ResourceKey(ResourceLocation registry, ResourceLocation location) {
		this.registry = registry;
		this.location = location;
	}

	public ResourceLocation location() {
		return location;
	}

	@Override
	public String toString() {
		return "ResourceKey[" + registry + " / " + location + "]";
	}
}
