/*
 * Constructs the mod by calling HomeCommands.GetConfigData and then HomeCommands.LoadHomesFile,
 * printing each returned message, then hooks setup onto the mod event bus and registers itself
 * with the Forge event bus. Public static fields hold shared settings and a fixed-size array of
 * homes.
 */
package talravan;

import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("talravan")
public class TalraVan {
    public static final int MAX_NUMBER_OF_HOMES = 10000;
    public static int playerMaxHomes = 5;
    public static String administrators = "";
    /**
     * Object array slots start as null, so home entries never filled in stay null.
     */
    public static Home talraVan_homeArray[] = new Home[ MAX_NUMBER_OF_HOMES ];
    public static boolean displayWelcome = true;
    public static boolean canUseBack = true;

    public static int periodicSaveTimer = 0;
    public static final String MOD_ID = "talravan";

    private static final Logger LOGGER = LogManager.getLogger();
    public TalraVan()
    {
    	// Both returned strings are only printed, so their content never stops construction.
    	String error = HomeCommands.GetConfigData();
    	System.out.println( error );
    	error = HomeCommands.LoadHomesFile();
    	System.out.println( error );        

        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void setup(final FMLCommonSetupEvent event)
    {
        LOGGER.info("HELLO FROM PREINIT");
        LOGGER.info("DIRT BLOCK >> {}", Blocks.f_50493_.getRegistryName());
    }
}
