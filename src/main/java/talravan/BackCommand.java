/*
 * Implements a back command that swaps a player between where they stand and a stored home named
 * TemporaryBackHome190. The command reads that home through HomeCommands.GetHome, teleports the
 * player there, then overwrites it with HomeCommands.MoveHome using the position captured before
 * the jump. Each successful use therefore stores the spot just left, so repeating the command
 * returns the player there.
 */
package talravan;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.Util;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class BackCommand 
{
	/**
	 * Registers the literal back with no arguments and hands all work to execute.
	 */
	static public void register( CommandDispatcher<CommandSourceStack> dispatcher )
    {
        dispatcher.register( Commands.m_82127_("back")
        	.executes((command) -> { return execute(command); }));
    }
	static private int execute( CommandContext<CommandSourceStack> command )
	{
		 // A source that is not a ServerPlayer, such as the console, gets no message and still
		 // returns 1.
		 if ( command.getSource().m_81373_( ) instanceof ServerPlayer )
		 {
			ServerPlayer player = ((ServerPlayer)command.getSource().m_81373_());

			if (!TalraVan.canUseBack)
			{
				player.m_6352_( new TextComponent( "Failed because this server does not allow you to use the back command" ), Util.f_137441_);
				return 1;
			}
			
			// Name, coordinates and dimension are read before the teleport. Reading them
			// afterwards would store the destination itself, and the next use would go nowhere.
			String backName = player.m_7755_().getString();
			double backX = player.m_20185_();
			double backY = player.m_20186_();
			double backZ = player.m_20189_();
			String backdimension = "";
			// Later matches overwrite earlier ones, so a key containing both overworld and end
			// text ends up as End. A key matching none of the three leaves the label empty.
			if ( player.m_183503_().m_46472_().toString().contains("overworld") ) backdimension = "Overworld";
			if ( player.m_183503_().m_46472_().toString().contains("nether") ) backdimension = "Nether";
			if ( player.m_183503_().m_46472_().toString().contains("end") ) backdimension = "End";

			// The player's name is passed as both owner and requester, so only their own back home
			// is looked up. A failure comes back as a Home named ERROR_RETURNED whose owner field
			// holds the message.
			Home destination = HomeCommands.GetHome("TemporaryBackHome190", player.m_7755_().getString(), player.m_7755_().getString() );
			if ( !destination.name.equals("ERROR_RETURNED") )
			{
				// Starts with the level used for Overworld, so a stored dimension label that is
				// empty or unknown still gives a target.
				ServerLevel level = player.m_20194_().m_129880_(ServerLevel.f_46428_);
				if (destination.dimension.equals("Overworld") ) level = player.m_20194_().m_129880_(ServerLevel.f_46428_);
				if (destination.dimension.equals("Nether") ) level = player.m_20194_().m_129880_(ServerLevel.f_46429_);
				if (destination.dimension.equals("End") ) level = player.m_20194_().m_129880_(ServerLevel.f_46430_);

				player.m_8999_(level, destination.x, destination.y, destination.z, 0, 0 );
				HomeCommands.MoveHome("TemporaryBackHome190", backName, backName, backX, backY, backZ, backdimension );

				player.m_6352_( new TextComponent( "You teleported back to where you came from" ), Util.f_137441_);
			}
			else
			{
				// The owner field holds the error text here, not a player name.
				player.m_6352_( new TextComponent( destination.owner ), Util.f_137441_);
			}	
		 }
        return 1;
	}
}
