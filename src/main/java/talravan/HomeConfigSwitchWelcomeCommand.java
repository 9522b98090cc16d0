/*
 * Registers the chat command "homesconfig toggle_welcome". When run by a player, it calls
 * HomeCommands.ChangeConfig with the welcome flag set to the opposite of TalraVan.displayWelcome
 * and the other settings taken from TalraVan's static fields, then sends the returned text to that
 * player.
 */
package talravan;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.Util;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;

public class HomeConfigSwitchWelcomeCommand {
	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
			dispatcher.register(Commands.m_82127_("homesconfig")
				.then(Commands.m_82127_("toggle_welcome")
					.executes(command -> {
						return execute(command);
					})
				)
			);
	}
	
	private static int execute(CommandContext<CommandSourceStack> command) {
		if (command.getSource().m_81373_() instanceof ServerPlayer) {
			ServerPlayer player = (ServerPlayer) command.getSource().m_81373_();
			String error = "";
			// Both branches pass the same arguments except the welcome flag, which is the opposite
			// of the current value, so each run flips it.
			if (TalraVan.displayWelcome){
				error = HomeCommands.ChangeConfig(player.m_7755_().getString(),TalraVan.playerMaxHomes - 1,false,TalraVan.canUseBack,TalraVan.administrators);
			}else{
				error = HomeCommands.ChangeConfig(player.m_7755_().getString(),TalraVan.playerMaxHomes - 1,true,TalraVan.canUseBack,TalraVan.administrators);
			}
			player.m_6352_(new TextComponent(error), Util.f_137441_);
		}
		// Returns 1 even when the source is not a player, in which case nothing is changed or
		// sent.
		return 1;
	}
}
