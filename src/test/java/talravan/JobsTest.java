package talravan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** One test a job, played as the stand-in server plays input lines. */
class JobsTest extends ServerTest {
	@Test
	void firstStartWritesTheFilesAndALaterStartReadsTheConfiguration() throws Exception {
		has(started, "A TalraVan directory has been created with a new configuration and information file",
				"No homes have been found");
		has(file("Configuration.txt"), "maxHomesEachPlayer: 5\n", "displayWelcomeEachLogin: true\n",
				"playersCanUseBackCommand: true\n", "administrators: \n");
		has(file("Information.txt"), "/home list - Displays all the homes you have set");
		// restartWith overwrites the file, and start sets the static fields back to 5, true, true
		// and empty, so the values seen below can only come from the file.
		has(restartWith("maxHomesEachPlayer: 2\ndisplayWelcomeEachLogin: false\nplayersCanUseBackCommand: false\n"
				+ "administrators: root\n"), "Configuration loaded");
		// displayWelcomeEachLogin false drops the install notice from a join.
		assertFalse(run("join root").contains("TalraVan v2.0 installed"));
		// toggle_welcome flips the loaded false to true and echoes the whole configuration,
		// showing 2 homes and back switched off as read.
		has(run("root /homesconfig toggle_welcome"), "The max nr. of homes each player can have: 2",
				"The welcome message is displayed: true", "The players can use the back command: false",
				"Administrators:  root ");
		// A word where the number should be is expected to load as a maximum of 1, which the echo
		// on the next line shows.
		has(restartWith("maxHomesEachPlayer: many\nadministrators: root\n"), "Configuration loaded");
		has(run("join root", "root /homesconfig toggle_welcome"), "The max nr. of homes each player can have: 1");
	}

	@Test
	void loginWelcomesAndGivesANewPlayerADefaultHomeWhereItStands() {
		has(run("join alice"), "[alice] TalraVan v2.0 installed", "[alice] Welcome new player!",
				"[alice] A new home Default was added for alice");
		String again = run("join alice");
		has(again, "[alice] TalraVan v2.0 installed");
		assertFalse(again.contains("Welcome new player!"));
		assertEquals("[alice] Default \n", run("alice /home list"));
		run("goto alice 7 80 9 the_end");
		// Default stays where alice stood at her first join, expected to be 0 64 0 in the
		// overworld, not in the end where she now is.
		has(run("alice /home"), "alice -> 0.0 64.0 0.0 minecraft:overworld");
	}

	@Test
	void homeTeleportsToDefaultOrANamedHomeInItsDimension() {
		run("join alice", "goto alice 10 70 -5 the_nether", "alice /home new base", "goto alice 1 2 3");
		for (String command : new String[] { "/home", "/h", "/H", "/HOME" }) {
			has(run("alice " + command), "alice -> 0.0 64.0 0.0 minecraft:overworld", "[alice] You teleported back home!");
		}
		has(run("alice /home base"), "alice -> 10.0 70.0 -5.0 minecraft:the_nether", "[alice] You teleported to base");
		assertEquals("[alice] Home attic owned by alice does not exist\n", run("alice /home attic"));
	}

	@Test
	void ownHomesAreMadeListedMovedRenamedAndDeleted() {
		run("join alice", "goto alice 5 65 5");
		has(run("alice /home new base"), "[alice] A new home base was added for alice");
		assertEquals("[alice] Default base \n", run("alice /home list"));
		run("goto alice 20 60 20 the_end");
		// Default may be moved, though RulesTest shows it can't be deleted or renamed.
		has(run("alice /home move Default"), "[alice] Home Default owned by alice Has been moved to this location");
		has(run("alice /home move base"), "[alice] Home base owned by alice Has been moved to this location");
		// After the rename, attic keeps the place that base was moved to, so both teleports below
		// land at 20 60 20 in the end.
		has(run("alice /home rename base attic"), "[alice] Home base owned by alice was renamed to attic");
		run("goto alice 0 0 0");
		has(run("alice /home attic", "alice /home"), "alice -> 20.0 60.0 20.0 minecraft:the_end\n[alice] You teleported to attic",
				"alice -> 20.0 60.0 20.0 minecraft:the_end\n[alice] You teleported back home!");
		has(run("alice /home delete attic"), "[alice] Home attic owned by alice has been deleted");
		assertEquals("[alice] Default \n", run("alice /home list"));
	}

	@Test
	void allowGivesAndTakesLeaveAndListsIt() {
		run("join alice", "alice /home new base");
		has(run("alice /home allow to_visit base bob"), "[alice] You gave bob Permission to visit: base");
		has(run("alice /home allow to_move base carl"), "[alice] You gave carl Permission to move: base");
		has(run("alice /home allow to_move_and_visit base dora"), "[alice] You gave dora Permission to move and visit: base");
		// nothing takes away carl's only permission, so the list below names bob for visit and
		// dora for both kinds, and doesn't name carl.
		has(run("alice /home allow nothing base carl"), "[alice] You removed permissions for carl");
		assertEquals("[alice] 2 players have permission to visit: base\nbob dora \n\n"
				+ "1 players have permission to move: base\ndora \n", run("alice /home allow list base"));
	}

	@Test
	void othersHomesAreVisitedMovedAndListedWithLeave() {
		// bob gets move and visit on base and visit on Default, while secret gets no permission at
		// all.
		run("join alice", "join bob", "goto alice 9 9 9 the_nether", "alice /home new base", "alice /home new secret",
				"alice /home allow to_move_and_visit base bob", "alice /home allow to_visit Default bob");
		// Listing another player's homes shows only those the viewer was given, so secret is left
		// out.
		assertEquals("[bob] Default base \n", run("bob /home list alice"));
		has(run("bob /home visit alice"), "bob -> 0.0 64.0 0.0 minecraft:overworld",
				"[bob] You teleported to the default home of alice");
		has(run("bob /home visit alice base"), "bob -> 9.0 9.0 9.0 minecraft:the_nether",
				"[bob] You teleported to base owned by alice");
		// goto with no dimension is expected to put bob in the overworld, which is why alice's
		// base ends up there after his move.
		run("goto bob 3 3 3");
		has(run("bob /home move base alice"), "[bob] Home base owned by alice Has been moved to this location");
		has(run("alice /home base"), "alice -> 3.0 3.0 3.0 minecraft:overworld");
	}

	@Test
	void backReturnsWhereTheLastTeleportStartedAndADeathSetsIt() {
		// /home from the end stores 4 5 6 there as the back point.
		run("join alice", "goto alice 4 5 6 the_end", "alice /home");
		has(run("alice /back"), "alice -> 4.0 5.0 6.0 minecraft:the_end", "[alice] You teleported back to where you came from");
		// The /back teleport itself set a new back point at Default, so a second /back goes there.
		has(run("alice /back"), "alice -> 0.0 64.0 0.0 minecraft:overworld");
		// A death at 7 8 9 in the nether sets the back point, and the goto after it does not
		// replace it.
		run("goto alice 7 8 9 the_nether", "die alice", "goto alice 1 1 1");
		has(run("alice /back"), "alice -> 7.0 8.0 9.0 minecraft:the_nether");
	}

	@Test
	void administratorsManageOthersHomes() throws Exception {
		restartWith(ADMIN_ROOT);
		run("join root", "join alice", "alice /home new base", "goto root 50 60 70 the_nether");
		has(run("root /home new shed alice"), "[root] A new home shed was added for alice");
		assertEquals("[root] Default base shed \n", run("root /home list alice"));
		has(run("root /home move Default alice"), "[root] Home Default owned by alice Has been moved to this location");
		has(run("root /home move base alice"), "[root] Home base owned by alice Has been moved to this location");
		has(run("root /home rename shed barn alice"), "[root] Home shed owned by alice was renamed to barn");
		has(run("root /home delete base alice"), "[root] Home base owned by alice has been deleted");
		assertEquals("[root] Default barn \n", run("root /home list alice"));
		// root moved Default to its own place at 50 60 70 in the nether, so alice's /home now
		// lands there.
		has(run("alice /home"), "alice -> 50.0 60.0 70.0 minecraft:the_nether");
	}

	@Test
	void homesconfigChangesTheConfigurationAndRewritesItsFile() throws Exception {
		restartWith(ADMIN_ROOT);
		run("join root");
		// add_remove_admin adds a name that is absent and removes one that is present, as the
		// second call below shows.
		has(run("root /homesconfig add_remove_admin alice"), "Administrators:  root alice ");
		has(run("root /homesconfig set_max_homes 6"), "The max nr. of homes each player can have: 6");
		has(run("root /homesconfig toggle_welcome"), "can have: 6", "The welcome message is displayed: false");
		has(run("root /homesconfig toggle_back"), "can have: 6", "The players can use the back command: false");
		has(file("Configuration.txt"), "maxHomesEachPlayer: 6\n", "displayWelcomeEachLogin: false\n",
				"playersCanUseBackCommand: false\n", "administrators:  root alice \n");
		has(run("root /homesconfig add_remove_admin alice"), "can have: 6", "Administrators:  root \n");
		has(file("Configuration.txt"), "administrators:  root \n");
		// With a maximum of 6, Default plus a to e make six homes, so e is still allowed.
		run("root /home new a", "root /home new b", "root /home new c", "root /home new d");
		has(run("root /home new e"), "[root] A new home e was added for root");
		assertFalse(run("join bob").contains("TalraVan v2.0 installed"));
	}

	@Test
	void homesAreSavedAtAStopAndEvery12000TicksAndComeBackWithTheirLeaveAfterARestart() throws Exception {
		run("join alice", "join bob", "alice /home new base", "alice /home allow to_visit base bob");
		// start set periodicSaveTimer to 0, and 12000 ticks after that are not enough for a save;
		// the next tick writes the file.
		assertEquals("", run("tick 12000"));
		assertFalse(Files.exists(Path.of("TalraVan", "HomesFile.sav")));
		assertEquals("HomesFile written succesfully\n", run("tick 1"));
		// Each home is one line of owner, name, x, y, z and a dimension word such as Overworld or
		// End.
		has(file("Homes.txt"), "alice base 0.0 64.0 0.0 Overworld\n");
		run("goto alice 1 2 3 the_end", "alice /home new later");
		has(run("stop"), "HomesFile written succesfully");
		has(file("Homes.txt"), "alice later 1.0 2.0 3.0 End\n");
		has(start(), "HomesFile loaded succesfully");
		run("join bob");
		// After the restart bob still sees only base, so the permissions came back from the file.
		assertEquals("[bob] base \n", run("bob /home list alice"));
		has(run("bob /home visit alice base"), "bob -> 0.0 64.0 0.0 minecraft:overworld");
		has(run("goto bob 5 5 5", "bob /home visit alice later"), "[bob] alice does not allow you to visit later");
		assertFalse(run("join alice").contains("Welcome new player!"));
	}
}
