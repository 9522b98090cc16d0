// Stand-in for Minecraft's ServerPlayer (the host): a player's name, place and level; a chat message to it
// prints as "[NAME] text" and a teleport as "NAME -> X Y Z DIMENSION".
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;

public class ServerPlayer extends Entity {
	private final Component name;
	private final MinecraftServer server;
	private ServerLevel level;
	private double x;
	private double y;
	private double z;

	public ServerPlayer(String name, MinecraftServer server) {
		this.name = new TextComponent(name);
		this.server = server;
	}

	/** Puts the player at a place, as walking there does. */
	public void moveTo(ServerLevel level, double x, double y, double z) {
		this.level = level;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Component m_7755_() {
		return name;
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public ServerLevel m_183503_() {
		return level;
	}

	public MinecraftServer m_20194_() {
		return server;
	}

	public void m_8999_(ServerLevel level, double x, double y, double z, float yaw, float pitch) {
		moveTo(level, x, y, z);
		System.out.println(name.getString() + " -> " + x + " " + y + " " + z + " " + level.m_46472_().location());
	}

	public void m_6352_(Component message, UUID sender) {
		System.out.println("[" + name.getString() + "] " + message.getString());
	}
}
