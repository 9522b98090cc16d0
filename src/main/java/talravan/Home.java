/*
 * Serializable record of one saved home: its name, owner, coordinates and dimension label, plus a
 * permissions array of 25 slots that starts all null.
 */
package talravan;

import java.io.Serializable;

public class Home implements Serializable
{
    public String name;
    public String owner;
    public double x;
    public double y;
    public double z;
    public String dimension;
    HomePermission[] permissions = new HomePermission[25];

    Home( String argName, String argOwner, double argX, double argY, double argZ, String argDimension )
    {
		name = argName;
		owner = argOwner;
		x = argX;
		y = argY;
		z = argZ;
		dimension = argDimension;
    }
}
