/*
 * Adds /homesconfig set_max_homes <number>. It parses the number and hands it to
 * HomeCommands.ChangeConfig along with the unchanged welcome, back and administrator settings,
 * then relays the returned text.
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

public class HomeConfigSetMaxHomesCommand 
{
	static public void register( CommandDispatcher<CommandSourceStack> dispatcher )
    {
        dispatcher.register( Commands.m_82127_("homesconfig")
		.then( Commands.m_82127_("set_max_homes")
		.then( Commands.m_82129_("number", StringArgumentType.string())
        .executes((command) -> { return execute(command, StringArgumentType.getString(command, "number")); }) ))
		);
    }
	static private int execute( CommandContext<CommandSourceStack> command, String argNumber )
	{
		if ( command.getSource().m_81373_( ) instanceof ServerPlayer )
		 {
			ServerPlayer player = ((ServerPlayer)command.getSource().m_81373_());
			// The number arrives as a string argument, so it is parsed here. For example, "7"
			// gives 7 and "-3" gives -3, while text such as "abc" or a value beyond int range such
			// as "99999999999" throws NumberFormatException and becomes 0.
			int number = 0;
			try 
			{
				number = Integer.parseInt(argNumber);
			} 
			catch (NumberFormatException e) 
			{
				number = 0;
			}		
			String error = HomeCommands.ChangeConfig( player.m_7755_().getString(), number, TalraVan.displayWelcome, TalraVan.canUseBack, TalraVan.administrators );
			player.m_6352_( new TextComponent( error ), Util.f_137441_);
		 }
        return 1;
	}
}
