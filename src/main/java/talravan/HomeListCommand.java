/*
 * Registers "home list". It asks HomeCommands.ListHomes for the calling player's homes, passing
 * the player's name as both arguments, removes the internal back entry from the resulting text and
 * sends that text to the player.
 */
package talravan;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.Util;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;

public class HomeListCommand {
	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
			dispatcher.register(Commands.m_82127_("home")
				.then(Commands.m_82127_("list")
					.executes(command -> {
						return execute(command);
					})
				)
			);
	}
	
	private static int execute(CommandContext<CommandSourceStack> command) {
		// Sources that are not players skip this block, and the command still reports 1.
		if (command.getSource().m_81373_() instanceof ServerPlayer) {
			ServerPlayer player = (ServerPlayer) command.getSource().m_81373_();
			String error = HomeCommands.ListHomes(player.m_7755_().getString(),player.m_7755_().getString());
			// hide the internal back home from the listing
			error = error.replace("TemporaryBackHome190 ", "");
			// Only the exact name followed by one space is removed, so the name without a trailing
			// space would stay in the text.
			player.m_6352_(new TextComponent(error), Util.f_137441_);
		}
		return 1;
	}
}
