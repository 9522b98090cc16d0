// Stand-in for Minecraft's MinecraftServer (the host): holds the three levels; m_129880_ gives one by its key.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;

public class MinecraftServer {
	private final Map<ResourceKey, ServerLevel> levels = new HashMap<>();

	public MinecraftServer() {
		for (ResourceKey key : new ResourceKey[] { ServerLevel.f_46428_, ServerLevel.f_46429_, ServerLevel.f_46430_ }) {
			levels.put(key, new ServerLevel(key));
		}
	}

	public ServerLevel m_129880_(ResourceKey key) {
		return levels.get(key);
	}
}
