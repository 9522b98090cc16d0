package talravan;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import standin.StandInServer;

/** Drives the mod as the stand-in server loads it, in a TalraVan/ emptied before each test. */
abstract class ServerTest {
	static final String ADMIN_ROOT = "maxHomesEachPlayer: 5\ndisplayWelcomeEachLogin: true\n"
			+ "playersCanUseBackCommand: true\nadministrators: root\n";

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PrintStream console;
	StandInServer server;
	String started;

	@BeforeEach
	void firstStart() throws Exception {
		// listFiles gives null when TalraVan does not exist yet.
		File[] files = new File("TalraVan").listFiles();
		for (File file : files == null ? new File[0] : files) {
			Files.delete(file.toPath());
		}
		console = System.out;
		System.setOut(new PrintStream(out, true));
		started = start();
	}

	@AfterEach
	void restoreConsole() {
		System.setOut(console);
	}

	/** Starts the server with TalraVan's static state as a new process has it; returns what the start printed. */
	String start() throws Exception {
		// TalraVan's statics outlive a test in this JVM, so each start resets them.
		Arrays.fill(TalraVan.talraVan_homeArray, null);
		TalraVan.playerMaxHomes = 5;
		TalraVan.administrators = "";
		TalraVan.displayWelcome = true;
		TalraVan.canUseBack = true;
		TalraVan.periodicSaveTimer = 0;
		server = new StandInServer();
		// Cleared first so the returned text is only what the start printed.
		out.reset();
		server.start();
		return take();
	}

	/** Restarts with this Configuration.txt, as an administrator writes it. */
	String restartWith(String configuration) throws Exception {
		// Written before start, so the start reads this file instead of writing defaults.
		Files.writeString(Path.of("TalraVan", "Configuration.txt"), configuration);
		return start();
	}

	/** Plays input lines; returns what they printed. */
	String run(String... lines) {
		for (String line : lines) {
			server.handle(line);
		}
		return take();
	}

	private String take() {
		String printed = out.toString();
		out.reset();
		return printed;
	}

	static String file(String name) throws IOException {
		return Files.readString(Path.of("TalraVan", name));
	}

	static void has(String printed, String... expected) {
		for (String line : expected) {
			assertTrue(printed.contains(line), () -> "expected \"" + line + "\" in:\n" + printed);
		}
	}
}
