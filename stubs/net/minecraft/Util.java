// Stand-in for Minecraft's Util (the host, not to be had here): f_137441_ is the nil UUID passed as a chat sender.
package net.minecraft;

import java.util.UUID;

public class Util {
	public static final UUID f_137441_ = new UUID(0L, 0L);
}
