/*
 * Adds home rename <name> <new_name> <player> for renaming a home of another named player. It
 * shares the home rename prefix and first two arguments with HomeRenameCommand, so Brigadier
 * merges both registrations and the trailing player argument selects this handler. The
 * reserved-name guard matches the self rename, and HomeCommands.RenameHome is called only when
 * that guard passes.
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

public class HomeRenameOtherCommand {	
		
		public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
			dispatcher.register(Commands.m_82127_("home").then(Commands.m_82127_("rename").then(Commands.m_82129_("name", StringArgumentType.string()).then(Commands.m_82129_("new_name", StringArgumentType.string()).then(Commands.m_82129_("player", StringArgumentType.string()).executes((command) -> {
			return execute(command, StringArgumentType.getString(command, "name"), StringArgumentType.getString(command, "new_name"), StringArgumentType.getString(command, "player"));}))))));}

		private static int execute(CommandContext<CommandSourceStack> command, String name, String new_name, String argPlayer)	{				
			if(command.getSource().m_81373_() instanceof ServerPlayer)
			{
				ServerPlayer player = (ServerPlayer)command.getSource().m_81373_();
				
				// A reserved name on either side blocks the rename. Each matching case sends its
				// own message, so up to two can arrive from one command.
				if( name.equals( "Default") || name.equals( "TemporaryBackHome190") || new_name.equals( "Default") || new_name.equals( "TemporaryBackHome190") )
				{
					if( name.equals( "Default" ) )
					{
						player.m_6352_( new TextComponent( "Failed because 'Default' is a special home and cannot be renamed" ), Util.f_137441_);
					}
					if( name.equals( "TemporaryBackHome190" ) )
					{
						player.m_6352_( new TextComponent( "Failed because a backhome is special and cannot be renamed" ), Util.f_137441_);
					}
					if( new_name.equals( "Default" ) )
					{
						player.m_6352_( new TextComponent( "Failed because No home can be renamed to 'Default'" ), Util.f_137441_);
					}
					if( new_name.equals( "TemporaryBackHome190" ) )
					{
						player.m_6352_( new TextComponent( "Failed because you cannot rename to the backhome" ), Util.f_137441_);
					}			
				}
				else
				{				
					// The target player fills the second argument and the caller's name string the
					// third. The self rename puts the caller in both.
					String error = HomeCommands.RenameHome( name, argPlayer, player.m_7755_().getString(), new_name );

					player.m_6352_( new TextComponent( error ), Util.f_137441_);
				}
			}
			return 1;
		}
	}
