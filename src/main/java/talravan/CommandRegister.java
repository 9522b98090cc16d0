/*
 * Hooks the mod into Forge server events. It registers the home, visit, back and config commands
 * with the Brigadier dispatcher, saves the homes file when the server stops and on a tick counter,
 * records a back point when a player dies, and gives a player with no Default home one at their
 * login position. The static handlers share state kept in TalraVan (periodicSaveTimer, canUseBack,
 * displayWelcome) and in the storage behind HomeCommands, and they use the reserved home name
 * TemporaryBackHome190 as each player's back point.
 */
package talravan;

import net.minecraft.Util;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class CommandRegister 
{
	@Mod.EventBusSubscriber(modid = "talravan", bus=Mod.EventBusSubscriber.Bus.FORGE)
    public class ModEventListener 
    {
        @SubscribeEvent
        public static void registerCommands(RegisterCommandsEvent event)
        {
			// Each call adds one command tree. Several classes register the same root literal,
			// such as home or homesconfig, and Brigadier merges nodes with the same name, so these
			// calls extend one another rather than replace each other.
			HomeNewCommand.register( event.getDispatcher() );
			HomeCommand.register( event.getDispatcher() );
			HomeListCommand.register( event.getDispatcher() );
			HomeNameCommand.register( event.getDispatcher() );
			HomeRenameCommand.register( event.getDispatcher() );
			HomeDeleteCommand.register( event.getDispatcher() );
			HomeMoveNameCommand.register( event.getDispatcher() );
			HomeMoveDefaultCommand.register( event.getDispatcher() );
			HomeAllowVisitCommand.register( event.getDispatcher() );
			HomeAllowMoveCommand.register( event.getDispatcher() );
			HomeAllowVisitandMoveCommand.register( event.getDispatcher() );
			HomeAllowNoneCommand.register( event.getDispatcher() );
			HomePermissionsListCommand.register( event.getDispatcher() );
			BackCommand.register( event.getDispatcher() );
			VisitDefaultCommand.register( event.getDispatcher() );
			VisitNameCommand.register( event.getDispatcher() );
			HomeMoveOtherCommand.register( event.getDispatcher() );
			HomeMoveDefaultOtherCommand.register( event.getDispatcher() );
			HomeNewOtherCommand.register( event.getDispatcher() );
			HomeRenameOtherCommand.register( event.getDispatcher() );
			HomeDeleteOtherCommand.register( event.getDispatcher() );
			HomeListOtherCommand.register( event.getDispatcher() );

			HomeConfigSetMaxHomesCommand.register( event.getDispatcher() );
			HomeConfigSwitchWelcomeCommand.register( event.getDispatcher() );
			HomeConfigSwitchUseBackCommand.register( event.getDispatcher() );
			HomeConfigSetAdministratorCommand.register( event.getDispatcher() );			
        }
		
		@SubscribeEvent
		public static void EndSave( ServerStoppedEvent event )
		{
			// The returned message is printed to standard output whether it reports success or
			// failure.
			String error = HomeCommands.SaveHomesFile();
			System.out.println(error);
		}
		@SubscribeEvent
		public static void PeriodicSave(TickEvent.ServerTickEvent event )
		{
			// The counter lives in TalraVan and rises by one for each tick event. Once it passes
			// 12000 the homes file is saved and the counter is reset, so a save happens on the
			// 12001st event after each reset.
			TalraVan.periodicSaveTimer++;
			
			if ( TalraVan.periodicSaveTimer > 12000 ) //every 10 minutes
			{
				String error = HomeCommands.SaveHomesFile();
				System.out.println(error);

				TalraVan.periodicSaveTimer = 0;
			}
		}
		@SubscribeEvent
		public static void OnPlayerDeath (LivingDeathEvent event ) 
		{
			if ( event.getEntity() instanceof ServerPlayer )	
			{
				ServerPlayer player = ((ServerPlayer)event.getEntity());
	
				// When back is allowed, the death position and dimension are written to the
				// reserved TemporaryBackHome190 home, and the m_7755_() string is passed as both
				// owner and acting name.
				if ( TalraVan.canUseBack == true )
				{
					String backName = player.m_7755_().getString();
					double backX = player.m_20185_();
					double backY = player.m_20186_();
					double backZ = player.m_20189_();
					String backdimension = "";
					// The three checks run in order on the level key's text. A later match
					// overwrites an earlier one, and a key that matches none leaves the dimension
					// empty.
					if ( player.m_183503_().m_46472_().toString().contains("overworld") ) backdimension = "Overworld";
					if ( player.m_183503_().m_46472_().toString().contains("nether") ) backdimension = "Nether";
					if ( player.m_183503_().m_46472_().toString().contains("end") ) backdimension = "End";
					HomeCommands.MoveHome("TemporaryBackHome190", backName, backName, backX, backY, backZ, backdimension );				
				}						
				else
				{
					// With back disabled, this refusal text goes through m_6352_ at each death.
					player.m_6352_( new TextComponent( "Failed because this server does not allow you to use the back command" ), Util.f_137441_);
				}
			}
		}
		
		@SubscribeEvent
		public static void playerLogin(PlayerEvent.PlayerLoggedInEvent event)
		{
			if ( event.getEntity() instanceof ServerPlayer )	
			{
				ServerPlayer player = ((ServerPlayer)event.getEntity());

				if ( TalraVan.displayWelcome == true )
				{
					player.m_6352_( new TextComponent( "TalraVan v2.0 installed" ), Util.f_137441_);
					player.m_6352_( new TextComponent( "With this mod you have /home/HOME/H/h /visit /back" ), Util.f_137441_);
					player.m_6352_( new TextComponent( "You can set permissions for each of your homes" ), Util.f_137441_);
					player.m_6352_( new TextComponent( "You can visit or even relocate other player' homes\n" ), Util.f_137441_);
				}
				// The leading space lets a Default at the very start of the listing match "
				// Default ", which also needs a space after it. The reserved back-home name is
				// stripped out before the check.
				String list = " " + HomeCommands.ListHomes(player.m_7755_().getString(), player.m_7755_().getString());

				list = list.replace( "TemporaryBackHome190", "" );

				// A player with no Default home is treated as new: Default and the back home are
				// both set at the current position, and only the Default result is shown.
				if ( !list.contains(" Default ") )
				{
					player.m_6352_( new TextComponent( "Welcome new player!" ), Util.f_137441_);
					String dimension = "";
					if ( player.m_183503_().m_46472_().toString().contains("overworld") ) dimension = "Overworld";
					if ( player.m_183503_().m_46472_().toString().contains("nether") ) dimension = "Nether";
					if ( player.m_183503_().m_46472_().toString().contains("end") ) dimension = "End";

					String error = HomeCommands.SetHome("Default", player.m_7755_().getString(), player.m_7755_().getString(), player.m_20185_(), player.m_20186_(), player.m_20189_(), dimension );
					HomeCommands.SetHome("TemporaryBackHome190", player.m_7755_().getString(), player.m_7755_().getString(), player.m_20185_(), player.m_20186_(), player.m_20189_(), dimension );
					player.m_6352_( new TextComponent( error ), Util.f_137441_);
				}
			}
		}
    }	
}
