// Stand-in for the host, Forge's mod loader and a Minecraft server, which can't be had here. It loads the mod as
// Forge does: it scans the compiled classes beside META-INF/mods.toml for @Mod and @Mod.EventBusSubscriber,
// creates the mod, subscribes each marked class to the bus it names, posts FMLCommonSetupEvent on the mod bus
// and RegisterCommandsEvent with a new dispatcher. Then lines from standard input play the players:
//   join NAME | goto NAME X Y Z [overworld|the_nether|the_end] | NAME /COMMAND ARGS | die NAME | tick N | stop
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class StandInServer {
	static {
		// log at INFO, as Forge's log does (log4j's own default shows only errors)
		System.setProperty("org.apache.logging.log4j.level", "INFO");
	}
	private static final Logger LOGGER = LogManager.getLogger();
	private static final Map<String, ResourceKey> DIMENSIONS = Map.of("overworld", ServerLevel.f_46428_,
			"the_nether", ServerLevel.f_46429_, "the_end", ServerLevel.f_46430_);

	private final MinecraftServer server = new MinecraftServer();
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
	private final Map<String, ServerPlayer> players = new HashMap<>();

	public static void main(String[] args) throws Exception {
		StandInServer host = new StandInServer();
		host.start();
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line = input.readLine(); line != null; line = input.readLine()) {
			if (!host.handle(line)) {
				return;
			}
		}
		host.handle("stop");
	}

	public void start() throws Exception {
		// Each start lays a fresh bus here, whereas Forge's EVENT_BUS is one final field kept for
		// the whole run.
		MinecraftForge.EVENT_BUS = new EventBus();
		FMLJavaModLoadingContext.reset();
		EventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		ClassLoader loader = getClass().getClassLoader();
		Path root = Paths.get(loader.getResource("META-INF/mods.toml").toURI()).getParent().getParent();
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
				String name = root.relativize(file).toString().replace(File.separatorChar, '.');
				classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
			}
		}
		for (Class<?> type : classes) {
			Mod mod = type.getAnnotation(Mod.class);
			if (mod != null) {
				LOGGER.info("Constructing mod {} ({})", mod.value(), type.getName());
				type.getConstructor().newInstance();
			}
		}
		for (Class<?> type : classes) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null) {
				LOGGER.info("Subscribing {} to the {} bus", type.getName(), subscriber.bus());
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
			}
		}
		modBus.post(new FMLCommonSetupEvent());
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
		LOGGER.info("Server started: join NAME, goto NAME X Y Z [DIMENSION], NAME /COMMAND, die NAME, tick N, stop");
	}

	/** Plays one input line; false once the server has stopped. */
	public boolean handle(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("stop")) {
			MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent());
			LOGGER.info("Server stopped");
			return false;
		}
		if (words[0].equals("tick") && words.length == 2 && words[1].matches("\\d+")) {
			// Each tick posts one ServerTickEvent, whereas Forge posts two per server tick, one
			// for the start phase and one for the end.
			for (int tick = Integer.parseInt(words[1]); tick > 0; tick--) {
				MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent());
			}
			return true;
		}
		if (words[0].equals("join") && words.length == 2) {
			ServerPlayer player = new ServerPlayer(words[1], server);
			// Joining always puts the player at 0 64 0 in the overworld, whereas a real server
			// uses the player's saved position or the world spawn.
			player.moveTo(server.m_129880_(ServerLevel.f_46428_), 0, 64, 0);
			players.put(words[1], player);
			LOGGER.info("{} joined the game", words[1]);
			MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
			return true;
		}
		boolean command = words.length > 1 && words[1].startsWith("/");
		ServerPlayer player = words.length > 1 ? players.get(words[command ? 0 : 1]) : null;
		if (player != null && command) {
			try {
				dispatcher.execute(line.substring(line.indexOf('/') + 1), new CommandSourceStack(player));
			} catch (CommandSyntaxException e) {
				// A parse error is printed to standard output, whereas a real server sends it to
				// the command's source as a chat message.
				System.out.println(e.getMessage());
			}
		} else if (player != null && words[0].equals("die") && words.length == 2) {
			MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(player));
		} else if (player != null && words[0].equals("goto") && (words.length == 5 || words.length == 6)
				&& words[2].matches("-?[\\d.]+") && words[3].matches("-?[\\d.]+") && words[4].matches("-?[\\d.]+")
				&& DIMENSIONS.containsKey(words.length == 6 ? words[5] : "overworld")) {
			player.moveTo(server.m_129880_(DIMENSIONS.get(words.length == 6 ? words[5] : "overworld")),
					Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
		} else if (!line.isBlank()) {
			System.out.println("Unknown line, or no player of that name has joined: " + line);
		}
		return true;
	}
}
