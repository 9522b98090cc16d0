/*
 * Adds a command under home new that takes a home name and a player name. register builds the
 * route and passes both string arguments to execute. execute reads the caller's position and
 * world, turns the world into a dimension label, and hands all of it to HomeCommands.SetHome. The
 * string SetHome returns is sent back to the caller unchanged.
 */
package talravan;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.Util;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;

public class HomeNewOtherCommand {			
		
		public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
			dispatcher.register(Commands.m_82127_("home").then(Commands.m_82127_("new").then(Commands.m_82129_("name", StringArgumentType.string()).then(Commands.m_82129_("player", StringArgumentType.string()).executes((command) -> {
			return execute(command, StringArgumentType.getString(command, "name") , StringArgumentType.getString(command, "player") );})))));}
	
		private static int execute(CommandContext<CommandSourceStack> command, String argHomeName , String argPlayer)	{				
			// Runs only for a ServerPlayer source. Any other source gets no reply, and 1 is still
			// returned.
			if(command.getSource().m_81373_() instanceof ServerPlayer)
			{
				ServerPlayer player = (ServerPlayer)command.getSource().m_81373_();
				String dimension = "";
				// The three checks run in order and a later match overwrites an earlier one. So a
				// world string containing both "nether" and "end" yields "End", and one matching
				// none leaves the label empty.
				if( player.m_183503_().m_46472_().toString().contains("overworld"))
				{
					dimension = "Overworld";
				}
				if( player.m_183503_().m_46472_().toString().contains("nether"))
				{
					dimension = "Nether";
				}
				if( player.m_183503_().m_46472_().toString().contains("end"))
				{
					dimension = "End";
				}
				String error = HomeCommands.SetHome( argHomeName, 
													 argPlayer, 
						 							 player.m_7755_().getString(), 
						 							 player.m_20185_(), 
						 							 player.m_20186_(), 
						 							 player.m_20189_(), 
				 											 dimension);
				

				player.m_6352_( new TextComponent( error ), Util.f_137441_);
			}
			
			return 1;
		}
	}
