/*
 * Registers /home <name>, which teleports the caller to one of their own homes. It looks the home
 * up with GetHome, maps the home's dimension string to a server level, saves the caller's
 * pre-teleport position under the back-home name through MoveHome, and then calls m_8999_. The
 * move and delete commands refuse that name, so among these commands it is written only here.
 */
package talravan;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.Util;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class HomeNameCommand {
	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
			dispatcher.register(Commands.m_82127_("home")
				.then(Commands.m_82129_("name", StringArgumentType.string())
					.executes(command -> {
						return execute(command, StringArgumentType.getString(command,"name"));
					})
				)
			);
	}
	
	private static int execute(CommandContext<CommandSourceStack> command, final String name) {
		if (command.getSource().m_81373_() instanceof ServerPlayer) {
			ServerPlayer player = (ServerPlayer) command.getSource().m_81373_();
			// Position and dimension are captured before the lookup, so the back home stores where
			// the player stood when the command ran.
			String backName = player.m_7755_().getString();
			double backX = player.m_20185_();
			double backY = player.m_20186_();
			double backZ = player.m_20189_();
			String backdimension = "";
			if (player.m_183503_().m_46472_().toString().contains("overworld")){backdimension = "Overworld";}
			if (player.m_183503_().m_46472_().toString().contains("nether")){backdimension = "Nether";}
			if (player.m_183503_().m_46472_().toString().contains("end")){backdimension = "End";}
			Home destination = HomeCommands.GetHome(name,player.m_7755_().getString(),player.m_7755_().getString());
			// GetHome reports failure by returning a Home whose name is ERROR_RETURNED, not null,
			// so any Home with that exact name is treated as a failure.
			if (!destination.name.equals("ERROR_RETURNED")){
				// The level starts as the f_46428_ level, the same one the Overworld branch picks,
				// so a dimension string matching none of the three names falls back to it.
				ServerLevel level = player.m_20194_().m_129880_(ServerLevel.f_46428_);
				if (destination.dimension.equals("Overworld")){level = player.m_20194_().m_129880_(ServerLevel.f_46428_);}
				if (destination.dimension.equals("Nether")){level = player.m_20194_().m_129880_(ServerLevel.f_46429_);}
				if (destination.dimension.equals("End")){level = player.m_20194_().m_129880_(ServerLevel.f_46430_);}
				// remember the current position as the back home before teleporting
				HomeCommands.MoveHome("TemporaryBackHome190",backName,backName,backX,backY,backZ,backdimension);
				// MoveHome's return value is discarded, so a failed back-home save neither stops
				// the teleport nor reaches the player. The save runs only after a successful
				// lookup, so a failed /home leaves the previous back home in place.
				player.m_8999_(level, destination.x, destination.y, destination.z, 0, 0);
				// The message repeats the name exactly as typed.
				player.m_6352_(new TextComponent("You teleported to " + name), Util.f_137441_);
			}else{
				// on failure the error message is carried in the owner field
				player.m_6352_(new TextComponent(destination.owner), Util.f_137441_);
			}
		}
		return 1;
	}
}
