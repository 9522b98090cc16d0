/*
 * Holds a player string with an integer permission type, made serializable.
 */
package talravan;

import java.io.Serializable;

public class HomePermission implements Serializable
{
	String player;
	int permissionType;

	HomePermission( String argplayer, int argpermissionType )
	{
		player = argplayer;
		permissionType = argpermissionType;
	}
}
