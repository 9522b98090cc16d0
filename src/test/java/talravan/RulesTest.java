package talravan;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The rules and error paths that the jobs rest on. */
class RulesTest extends ServerTest {
	@Test
	void aNameAlreadyTakenIsRefused() {
		run("join alice", "alice /home new base");
		assertEquals("[alice] Failed because alice already has a home named: base\n", run("alice /home new base"));
	}

	@Test
	void aPlayerHasFiveHomesOnTheFirstStartAsAfterARestart() throws Exception {
		// The cap of 5 counts Default, so a to d fill it and e is refused.
		run("join alice", "alice /home new a", "alice /home new b", "alice /home new c");
		has(run("alice /home new d"), "[alice] A new home d was added for alice");
		has(run("alice /home new e"), "[alice] Failed because no more homes can be added for alice");
		// start sets playerMaxHomes back to 5 and reads the file written at the first start, so
		// the cap stays 5 after the restart.
		run("alice /home delete d", "stop");
		start();
		has(run("join alice", "alice /home new d"), "[alice] A new home d was added for alice");
		has(run("alice /home new e"), "[alice] Failed because no more homes can be added for alice");
	}

	@Test
	void aHomeHoldsAtMost25PermissionsAndOneListedIsChangedInPlace() {
		run("join alice");
		// p0 to p24 fill the 25 places of Default's permission list.
		for (int i = 0; i < 25; i++) {
			run("alice /home allow to_visit Default p" + i);
		}
		has(run("alice /home allow to_visit Default late"),
				"[alice] Failed because You cannot set anymore permissions for this home");
		// p7 is already listed, so its kind changes without needing a free place.
		has(run("alice /home allow to_move Default p7"), "[alice] You gave p7 Permission to move: Default");
	}

	@Test
	void visitLeaveLetsAPlayerVisitAndMoveLeaveLetsItMove() {
		run("join alice", "join bob", "alice /home new base", "alice /home allow to_visit base bob");
		has(run("bob /home move base alice"), "[bob] alice did not allow you to move: base");
		has(run("bob /home visit alice base"), "[bob] You teleported to base owned by alice");
		// to_move replaces bob's visit permission rather than adding to it, so the visit below is
		// refused.
		run("alice /home allow to_move base bob");
		has(run("bob /home visit alice base"), "[bob] alice does not allow you to visit base");
		has(run("bob /home move base alice"), "[bob] Home base owned by alice Has been moved to this location");
		run("alice /home allow nothing base bob");
		has(run("bob /home move base alice"), "[bob] alice did not allow you to move: base");
		// With nothing left for bob, none of alice's homes is listed to him.
		assertEquals("[bob] \n", run("bob /home list alice"));
	}

	@Test
	void aNonAdministratorIsRefusedOnAnothersHomesAndOnHomesconfig() throws Exception {
		run("join alice", "join bob", "alice /home new base");
		has(run("bob /home new shed alice"), "[bob] Failed because you are not an administrator");
		has(run("bob /home rename base barn alice"), "[bob] Failed because you are not an administrator");
		has(run("bob /home delete base alice"), "[bob] Failed because you are not an administrator");
		has(run("bob /homesconfig set_max_homes 9"), "[bob] Failed because you are not an administrator");
		has(file("Configuration.txt"), "maxHomesEachPlayer: 5\n");
	}

	@Test
	void anAdministratorCannotAddAHomeForAPlayerTheHomesFileDoesNotKnow() throws Exception {
		restartWith(ADMIN_ROOT);
		run("join root");
		// zed never joined, so the homes file has no entry for him.
		has(run("root /home new shed zed"), "[root] Failed because The homes database does not contain player zed");
	}

	@Test
	void defaultAndTheBackHomeAreProtected() {
		run("join alice", "alice /home new base");
		// Each refusal holds with or without the owner's name as the last word.
		has(run("alice /home delete Default", "alice /home delete Default alice"),
				"[alice] Failed because 'Default' is a special home and cannot be deleted\n"
						+ "[alice] Failed because 'Default' is a special home and cannot be deleted");
		has(run("alice /home rename Default x", "alice /home rename Default x alice"),
				"[alice] Failed because 'Default' is a special home and cannot be renamed\n"
						+ "[alice] Failed because 'Default' is a special home and cannot be renamed");
		has(run("alice /home rename base Default"), "[alice] Failed because No home can be renamed to 'Default'");
		has(run("alice /home delete TemporaryBackHome190"), "[alice] Failed because a backhome is special and cannot be deleted");
		has(run("alice /home rename TemporaryBackHome190 x"), "[alice] Failed because a backhome is special and cannot be renamed");
		// TemporaryBackHome190 is refused as a backhome for delete, rename, move, as a new name,
		// and for every allow kind.
		has(run("alice /home rename base TemporaryBackHome190"), "[alice] Failed because you cannot rename to the backhome");
		has(run("alice /home move TemporaryBackHome190", "alice /home move TemporaryBackHome190 alice"),
				"[alice] Failed because a backhome cannot be moved by commands\n"
						+ "[alice] Failed because a backhome cannot be moved by commands");
		for (String allow : new String[] { "to_visit", "to_move", "to_move_and_visit", "nothing" }) {
			has(run("alice /home allow " + allow + " TemporaryBackHome190 bob"),
					"[alice] Failed because a backhome cannot be given any permissions");
		}
		assertEquals("[alice] Default base \n", run("alice /home list"));
	}

	@Test
	void backAndDeathSetNothingWhenBackIsSwitchedOff() throws Exception {
		restartWith(ADMIN_ROOT.replace("playersCanUseBackCommand: true", "playersCanUseBackCommand: false"));
		run("join root", "join alice", "goto alice 1 1 1", "alice /home");
		assertEquals("[alice] Failed because this server does not allow you to use the back command\n", run("alice /back"));
		run("goto alice 7 7 7");
		// The death is refused too, so the back point stays at 1 1 1, where the /home teleport
		// started.
		assertEquals("[alice] Failed because this server does not allow you to use the back command\n", run("die alice"));
		run("root /homesconfig toggle_back");
		// toggle_back switches the command on without a restart, and /back lands at that kept
		// point.
		has(run("alice /back"), "alice -> 1.0 1.0 1.0 minecraft:overworld");
	}

	@Test
	void setMaxHomesTakesZeroOrAWordAsOne() throws Exception {
		restartWith(ADMIN_ROOT);
		run("join root");
		// A maximum of 0 is expected to be shown as 1, and so is a word on the next try.
		has(run("root /homesconfig set_max_homes 0"), "The max nr. of homes each player can have: 1");
		run("root /homesconfig set_max_homes 4");
		has(run("root /homesconfig set_max_homes many"), "The max nr. of homes each player can have: 1");
		// root already has Default, so a maximum of 1 leaves room for no other home.
		has(run("root /home new extra"), "[root] Failed because no more homes can be added for root");
	}
}
