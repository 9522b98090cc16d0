/*
 * Adds /home allow nothing <name> <player>. It asks HomeCommands.SetPermission to set level 0 for
 * that player on the caller's named home and relays the returned text.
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

public class HomeAllowNoneCommand 
{
	static public void register( CommandDispatcher<CommandSourceStack> dispatcher )
    {
        dispatcher.register( Commands.m_82127_("home")
		.then( Commands.m_82127_("allow")
		.then( Commands.m_82127_("nothing")
		.then( Commands.m_82129_("name", StringArgumentType.string())
		.then( Commands.m_82129_("player", StringArgumentType.string())
        .executes((command) -> { return execute(command, StringArgumentType.getString(command, "name"), StringArgumentType.getString(command, "player")); })))))
		);
    }
	static private int execute( CommandContext<CommandSourceStack> command, String argName, String argPlayer )
	{
		 // A command from a non-player source does nothing but still returns 1, which Brigadier
		 // counts as success.
		 if ( command.getSource().m_81373_( ) instanceof ServerPlayer )
		 {
			ServerPlayer player = ((ServerPlayer)command.getSource().m_81373_());

			// TemporaryBackHome190 is reserved for the back point, so permissions on it are
			// refused here before they reach SetPermission.
			if ( !argName.equals("TemporaryBackHome190") )
			{
				String error = HomeCommands.SetPermission(argName, player.m_7755_().getString(), argPlayer, 0 );
				player.m_6352_( new TextComponent(error), Util.f_137441_);
			}	
			else if ( argName.equals("TemporaryBackHome190") )
			{
				player.m_6352_( new TextComponent( "Failed because a backhome cannot be given any permissions" ), Util.f_137441_);
			}
		 }
        return 1;
	}
}
