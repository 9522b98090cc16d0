// Stand-in for Minecraft's Component (the host): a chat text.
package net.minecraft.network.chat;

public interface Component {
	String getString();
}
