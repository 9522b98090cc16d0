/*
 * Adds a home allow list <name> command. It passes the given name and the caller's m_7755_()
 * string to HomeCommands.ListPermissions, then sends whatever string comes back to the caller.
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

public class HomePermissionsListCommand
{		
	
	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.m_82127_("home").then(Commands.m_82127_("allow").then(Commands.m_82127_("list").then(Commands.m_82129_("name", StringArgumentType.string()).executes((command) -> {
		return execute(command, StringArgumentType.getString(command, "name"));})))));}

	private static int execute(CommandContext<CommandSourceStack> command, String argName)	{				
		// Non-player sources get no reply. 1 is returned either way, so the dispatcher counts the
		// command as succeeded even when the listing reports a failure.
		if(command.getSource().m_81373_() instanceof ServerPlayer)
		{
			ServerPlayer player = (ServerPlayer)command.getSource().m_81373_();
			
			String error = HomeCommands.ListPermissions( argName, player.m_7755_().getString() );
			
			player.m_6352_( new TextComponent( error ), Util.f_137441_);
		}
		
		return 1;
	}
}
