/*
 * Manages player homes kept in the shared static array talraVan_homeArray and settings kept in
 * static fields of TalraVan. Nearly every method returns its outcome as a message string; GetHome
 * returns a Home instead. Each home command scans the whole array, matches a home by owner and
 * name, and allows the action to the owner or to any name in the space-delimited administrators
 * string. For visiting, moving and listing, a player holding a fitting entry in the home's 25
 * permission slots is also allowed. SaveHomesFile serializes the occupied slots in order and
 * LoadHomesFile reads them back into the leading slots; saving only succeeds once the TalraVan
 * directory exists, which GetConfigData creates along with the configuration that ChangeConfig
 * later rewrites in the same layout.
 */
package talravan;

import static talravan.TalraVan.administrators;
import static talravan.TalraVan.canUseBack;
import static talravan.TalraVan.displayWelcome;
import static talravan.TalraVan.MAX_NUMBER_OF_HOMES;
import static talravan.TalraVan.playerMaxHomes;
import static talravan.TalraVan.talraVan_homeArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.util.Scanner;

/**
 * All members are static and work on state imported from TalraVan, so every caller shares one home
 * array and one set of settings.
 */
public class HomeCommands {

    /**
     * Adds a home for argPlayer at the first empty slot. argSetter may be the player or an
     * administrator, and an administrator can add only for a player who already owns at least one
     * home. All checks are gathered in one pass before anything is written, so a refused call
     * changes nothing.
     */
    static String SetHome(String argName, String argPlayer, String argSetter, double argX, double argY, double argZ, String argDimension) {
        // homesOwned starts at 1 to count the home being added
        int error = 0, pos = -1, homesOwned = 1, playerFound = 0;
        // One pass records the first free slot, whether argPlayer owns any home, a duplicate name
        // for that owner, and how many homes the owner has.
        for (int I = 0; I < MAX_NUMBER_OF_HOMES; I++) {
            if (talraVan_homeArray[I] == null && pos == -1) {
                pos = I;
            }
            if (talraVan_homeArray[I] != null) {
                if (talraVan_homeArray[I].owner.equals(argPlayer)) {
                    playerFound = 1;
                }
                if (talraVan_homeArray[I].name.equals(argName) && talraVan_homeArray[I].owner.equals(argPlayer)) {
                    error = 1;
                }
                if (talraVan_homeArray[I].owner.equals(argPlayer)) {
                    homesOwned++;
                }
            }
        }
        // Later checks overwrite error, so the limit message (3) wins over a full array (2), which
        // wins over a duplicate name (1).
        if (pos == -1) {
            error = 2;
        }
        // playerMaxHomes holds the configured limit plus one. With maxHomesEachPlayer 5 it is 6,
        // so a player owning 5 homes gets homesOwned 6, which is not above 6 and is accepted,
        // while a player owning 6 gets 7 and is refused.
        if (homesOwned > playerMaxHomes) {
            error = 3;
        }
        // Permission is tested only after the slot, duplicate and limit checks pass, so a
        // non-administrator asking on someone else's behalf with a duplicate name sees the
        // duplicate message.
        if (error == 0) {
            if (argPlayer.equals(argSetter)) {
                talraVan_homeArray[pos] = new Home(argName, argPlayer, argX, argY, argZ, argDimension);
                return "A new home " + talraVan_homeArray[pos].name + " was added for " +  argPlayer;
            }
            // Administrator names are matched with a space on each side, which depends on the
            // administrators string keeping a space before and after every name; playerFound
            // limits this path to players already present in the array.
            if (administrators.contains(" " + argSetter + " ") && playerFound ==1) {
                talraVan_homeArray[pos] = new Home(argName, argPlayer, argX, argY, argZ, argDimension);
                return "A new home " + talraVan_homeArray[pos].name + " was added for " +  argPlayer;
            }
            // Reached only when the setter is someone other than the player and is either not an
            // administrator or the player owns no home yet.
            if (administrators.contains(" " + argSetter + " ")) {
                return "Failed because The homes database does not contain player " + argPlayer;
            } else {
                return "Failed because you are not an administrator";
            } 
        } else if (error == 1) {
            return "Failed because " + argPlayer + " already has a home named: " + argName;
        } else if (error == 2) {
            return "Failed because the homes array is FULL!";
        } else if (error == 3) {
            return "Failed because no more homes can be added for " + argPlayer;
        } else {
            return "Failed";
        }
    }

    /**
     * Grants, changes or removes argPlayer's permission on the home argName owned by argOwner.
     * permType 1 allows visiting, 2 allows moving, 3 allows both and 0 removes the entry.
     */
    static String SetPermission(String argName, String argOwner, String argPlayer, int permType) {
        if (argOwner.equals(argPlayer)) {
            return "Failed because you don't have to give yourself permissions for your own home!";
        }
        int pos = -1, error = 0;
        boolean succes = false;
        for (int I = 0; I < MAX_NUMBER_OF_HOMES; I++) {
            if (talraVan_homeArray[I] != null) {
                if (talraVan_homeArray[I].name.equals(argName) && talraVan_homeArray[I].owner.equals(argOwner)) {
                    succes = true;
                    // A slot already holding argPlayer always wins over an empty one, because that
                    // test overwrites pos while the empty-slot test only fills pos when it is
                    // unset. With slot 2 empty and argPlayer in slot 7, pos is 2 after J=2 and
                    // then 7, so each player keeps at most one entry per home.
                    for (int J = 0; J < 25; J++) {
                        if(talraVan_homeArray[I].permissions[J] != null && talraVan_homeArray[I].permissions[J].player.equals(argPlayer)){
                            pos = J;
                        }
                        if(talraVan_homeArray[I].permissions[J] == null && pos == -1){
                            pos = J;
                        }
                    }
                    // pos stays -1 only when all 25 slots hold other players.
                    if(pos == -1){
                        error = 1;
                    }
                    if(error == 0){
                        talraVan_homeArray[I].permissions[pos] = new HomePermission(argPlayer, permType);
                        // A type outside 0 to 3 is stored but matches no branch, so the scan goes
                        // on and the method ends with the plain Failed message.
                        if(talraVan_homeArray[I].permissions[pos].permissionType == 1){
                            return "You gave " + argPlayer + " Permission to visit: " + argName;
                        } else if(talraVan_homeArray[I].permissions[pos].permissionType == 2){
                            return "You gave " + argPlayer + " Permission to move: " + argName;
                        } else if(talraVan_homeArray[I].permissions[pos].permissionType == 3){
                            return "You gave " + argPlayer + " Permission to move and visit: " + argName;
                        } else if(talraVan_homeArray[I].permissions[pos].permissionType == 0){
                            talraVan_homeArray[I].permissions[pos] = null;
                            return "You removed permissions for " + argPlayer;
                        }
                    }
                    if(error == 1){
                            return "Failed because You cannot set anymore permissions for this home";
                    }
                }
            }
        }
        if(!succes){
            return "Failed because " + argName + " does not exist";
        } else {
            return "Failed";
        }
    }

    /**
     * Relocates a home to the given coordinates and dimension when argMover is the owner, an
     * administrator, or holds a permission of type above 1 (move, or move and visit).
     */
    static String MoveHome(String argName, String argPlayer, String argMover, double argX, double argY, double argZ, String argDimension) {
        int pos = -1, error = 0;
        for (int I = 0; I < MAX_NUMBER_OF_HOMES; I++) {
            if (talraVan_homeArray[I] != null) {
                if (talraVan_homeArray[I].name.equals(argName) && talraVan_homeArray[I].owner.equals(argPlayer)) {
                    if (argMover.equals(argPlayer) || administrators.contains(" " + argMover + " ")) {
                        pos = I;
                    } else {
                        // error marks that the home exists but the mover is neither owner nor
                        // administrator; a matching permission still sets pos, and pos takes
                        // precedence in the checks below.
                        error = 1;
                        for (int J = 0; J < 25; J++) {
                            if(talraVan_homeArray[I].permissions[J] != null && talraVan_homeArray[I].permissions[J].player.equals(argMover) && talraVan_homeArray[I].permissions[J].permissionType > 1){
                                pos = I;
                            }
                        }
                    }
                }
            }
        }
        if (pos == -1 && error == 1) {
            return argPlayer + " did not allow you to move: " + argName;
        }
        // Any pos other than -1 reaches the else branch, and the Home object in the array is
        // updated in place.
        if (pos == -1 && error == 0) {
            return "Home " + argName + " owned by " + argPlayer + " does not exist";
        } else {
            talraVan_homeArray[pos].x = argX;
            talraVan_homeArray[pos].y = argY;
            talraVan_homeArray[pos].z = argZ;
            talraVan_homeArray[pos].dimension = argDimension;
            return "Home " + argName + " owned by " + argPlayer + " Has been moved to this location";
        }
    }

    /**
     * Returns the matching Home for the owner, an administrator, or a player whose permission type
     * is above 0 and not 2, that is 1 (visit) or 3 (move and visit), so a move-only grant does not
     * allow a visit. The object returned is the one held in the array, so changes the caller makes
     * to it change the stored home.
     */
    static Home GetHome(String argName, String argPlayer, String argGetter) {
        int error = 0;
        for (int I = 0; I < MAX_NUMBER_OF_HOMES; I++) {
            if (talraVan_homeArray[I] != null) {
                if (talraVan_homeArray[I].name.equals(argName) && talraVan_homeArray[I].owner.equals(argPlayer)) {
                    if (argPlayer.equals(argGetter) || administrators.contains(" " + argGetter + " ")) {
                        return talraVan_homeArray[I];
                    }
                    // Reaching here means the home exists but the getter lacks owner or
                    // administrator rights, which selects the refusal message if no permission
                    // matches.
                    error = 1;
                    for (int J = 0; J < 25; J++) {
                        if(talraVan_homeArray[I].permissions[J] != null && talraVan_homeArray[I].permissions[J].player.equals(argGetter)  && talraVan_homeArray[I].permissions[J].permissionType > 0 && talraVan_homeArray[I].permissions[J].permissionType != 2){
                                return talraVan_homeArray[I];
                        }
                    }
                }
            }
        }
        // errors are reported as a Home named ERROR_RETURNED with the message in the owner field
        Home returned;
        // error 0 means no home matched the name and owner at all.
        if (error == 0) {
            returned = new Home("ERROR_RETURNED", "Home " + argName + " owned by " + argPlayer + " does not exist", 0, 0, 0, "");
        } else {
            returned = new Home("ERROR_RETURNED", argPlayer + " does not allow you to visit " + argName, 0, 0, 0, "");
        }
        return returned;
    }

    /**
     * Renames a home owned by argPlayer when argRenamer is the owner or an administrator; only the
     * name field changes, so location and permission entries stay with the home.
     */
    static String RenameHome(String argName, String argPlayer, String argRenamer, String argNewName) {
        int error = 0, pos = -1;
        for (int I = 0; I < MAX_NUMBER_OF_HOMES; I++) {
            if (talraVan_homeArray[I] != null) {
                if (talraVan_homeArray[I].owner.equals(argPlayer) && talraVan_homeArray[I].name.equals(argName)) {
                    if (argRenamer.equals(argPlayer) || administrators.contains(" " + argRenamer + " ")) {
                        pos = I;
                    } else {
                        error = 1;
                    }
                }
            }
        }
        // error 0 with pos -1 means no home matched; error 1 means a match was found but the
        // renamer was neither owner nor administrator.
        if (error == 0 && pos != -1) {
            talraVan_homeArray[pos].name = argNewName;
            return "Home " + argName + " owned by " + argPlayer + " was renamed to " + argNewName;
        } else if (error == 0) {
            return "Failed because " + argName + " owned by " + argPlayer + " does not exist";
        } else {
            return "Failed because you are not an administrator";
        }
    }

    /**
     * Deletes by nulling the slot, which drops the home and its permission entries together and
     * lets SetHome reuse the slot as its first free position.
     */
    static String DeleteHome(String argName, String argPlayer, String argDeleter) {
        int error = 0, pos = -1;
        for (int I = 0; I < MAX_NUMBER_OF_HOMES; I++) {
            if (talraVan_homeArray[I] != null) {
                if (talraVan_homeArray[I].name.equals(argName) && talraVan_homeArray[I].owner.equals(argPlayer)) {
                    if (argDeleter.equals(argPlayer) || administrators.contains(" " + argDeleter + " ")) {
                        pos = I;
                    } else {
                        error = 1;
                    }
                }
            }
        }
        // Outcomes follow the same order as in RenameHome: success, missing home, then refusal.
        if (error == 0 && pos != -1) {
            talraVan_homeArray[pos] = null;
            return "Home " + argName + " owned by " + argPlayer + " has been deleted";
        } else if (error == 0) {
            return "Failed because " + argName + " owned by " + argPlayer + " does not exist";
        } else {
            return "Failed because you are not an administrator";
        }
    }

    /**
     * Builds argPlayer's home names separated by spaces, each followed by one space, or returns an
     * empty string when none are visible. The owner and administrators see every home; any other
     * lister sees only homes where they hold a permission entry of any type, including move-only.
     */
    static String ListHomes(String argPlayer, String argLister) {
        String returnHomeList = "";
        for (int I = 0; I < MAX_NUMBER_OF_HOMES; I++) {
            if (talraVan_homeArray[I] != null) {
                if (talraVan_homeArray[I].owner.equals(argPlayer)) {
                    if (argPlayer.equals(argLister) || administrators.contains(" " + argLister + " ")) {
                        returnHomeList = returnHomeList + talraVan_homeArray[I].name + " ";
                    }else {
                    // SetPermission keeps at most one entry per player per home, so a name set
                    // through it is added once per home.
                    for (int J = 0; J < 25; J++) {
                        if(talraVan_homeArray[I].permissions[J] != null && talraVan_homeArray[I].permissions[J].player.equals(argLister)){
                            returnHomeList = returnHomeList + talraVan_homeArray[I].name + " ";
                        }
                    }
                    }
                }
            }
        }
        return returnHomeList;
    }

    /**
     * Writes the occupied slots in array order as serialized Home objects, skipping empty slots so
     * the saved stream has no gaps, and mirrors each home as a text line of owner, name, x, y, z
     * and dimension. Both files are overwritten, and writeObject needs Home and what it holds to
     * be Serializable. If the TalraVan directory is absent, the stream constructors throw and the
     * error message is returned.
     */
    static String SaveHomesFile() {
        try {
            FileOutputStream file = new FileOutputStream("TalraVan/" + "HomesFile.sav", false);
            FileOutputStream text = new FileOutputStream("TalraVan/" + "Homes.txt", false);
            ObjectOutputStream object = new ObjectOutputStream(file);
            OutputStreamWriter textFile = new OutputStreamWriter(text);
            for (int I = 0; I < MAX_NUMBER_OF_HOMES; I++) {
                if (talraVan_homeArray[I] != null) {
                    object.writeObject(talraVan_homeArray[I]);
                    textFile.write(talraVan_homeArray[I].owner + " " + talraVan_homeArray[I].name + " ");
                    textFile.write(talraVan_homeArray[I].x + " " + talraVan_homeArray[I].y + " " + talraVan_homeArray[I].z + " " + talraVan_homeArray[I].dimension + "\n");
                }
            }
            // Closing flushes both writers; the buffered data reaches the files only then.
            object.close();
            textFile.close();
            return "HomesFile written succesfully";
        } catch (IOException e) {
            System.out.println("ERROR! the HomesFile.sav could NOT be written!");
            return "ERROR! the HomesFile.sav could NOT be written!";
        }
    }

    /**
     * Reads Home objects into slots from 0 upward until the stream ends, which matches the
     * gap-free order SaveHomesFile writes. With three saved homes, slots 0 to 2 are filled, the
     * read for slot 3 throws at end of stream, clearError is 3, slot 3 is nulled and success is
     * reported. Slots past that point are not touched here.
     */
    static String LoadHomesFile() {
        int clearError = 0;
        try {
            FileInputStream file = new FileInputStream("TalraVan/" + "HomesFile.sav");
            ObjectInputStream object = new ObjectInputStream(file);
            // reads until the stream ends; the slot being filled at that point is cleared below
            for (int I = 0; I < MAX_NUMBER_OF_HOMES; I++) {
                // The placeholder is replaced by the object read or, when the read throws an
                // IOException, the catch sets this slot to null.
                talraVan_homeArray[I] = new Home(null, null, 0, 0, 0, null);
                clearError = I;
                talraVan_homeArray[I] = (Home) object.readObject();
            }
            object.close();
        } catch (IOException e) {
            talraVan_homeArray[clearError] = null;
            // clearError 0 means the file could not be opened or its first read failed, so no home
            // was loaded.
            if (clearError == 0) {
                return "No homes have been found";
            }
        } catch (ClassNotFoundException e) {
        }
        // Reached when the loop fills every slot or when the stream ends after at least one home.
        return "HomesFile loaded succesfully";
    }

    /**
     * When the TalraVan directory is new or either file is missing, writes default configuration
     * and information files and sets matching defaults in memory; otherwise parses
     * Configuration.txt line by line into the shared settings.
     */
    static String GetConfigData() {
        File directory = new File("TalraVan");
        int error = 0;
        // mkdir returns true only when it creates the directory, so error 0 means a fresh
        // directory and forces the defaults.
        if (!directory.mkdir()) {
            error = 1;
        }
        File configFile = new File("TalraVan/" + "Configuration.txt");
        File infoFile = new File("TalraVan/" + "Information.txt");
        if (error == 0 || !configFile.exists() || !infoFile.exists()) {
            try {
                FileOutputStream stream = new FileOutputStream("TalraVan/" + "Configuration.txt", false);
                FileOutputStream stream2 = new FileOutputStream("TalraVan/" + "Information.txt", false);
                OutputStreamWriter config = new OutputStreamWriter(stream);
                OutputStreamWriter info = new OutputStreamWriter(stream2);
                config.write("Configuration file for TalraVan v2.0\n\n");
                config.write("You can set the max number of homes each player can have\n");
                config.write("You can set if a welcome message is displayed on each login\n");
                config.write("You can set if the players can use /back\n");
                config.write("You can set admins: paul lola harold etc... (leave spaces between the names)\n\n");
                config.write("maxHomesEachPlayer: 5\n");
                config.write("displayWelcomeEachLogin: true\n");
                config.write("playersCanUseBackCommand: true\n");
                config.write("administrators: \n");
                info.write("Information file for TalraVan V1.0\n\n");
                info.write("This extensive homes mod is guaranteed to get you around the game fast and efficient!\n");
                info.write("Within the game you gain the following commands when installed:\n\n");
                info.write("/h /H /home /HOME - Teleports you to your 'Default' home\n");
                info.write("/home list - Displays all the homes you have set\n");
                info.write("/home <name> - Teleports you to the given home\n");
                info.write("/home new <name> - Sets a new home (the home must NOT exist)\n");
                info.write("/home move Default - Relocates your 'Default' home\n");
                info.write("/home move <name> - Relocates the given home (The home must exist)\n");
                info.write("/home rename <name> <new_name> - Renames the given home (does not relocate the home)\n");
                info.write("/home delete <name> - Removes the given home\n");
                info.write("/home perm set <name> <player> <permission> - allows another player to visit or move the given home\n");
                info.write("/back - Teleports the player back to the previous location (if they die Teleports back to death spot)\n\n");
                info.write("In addition to that, administrators can do all this for all other players as well!\n\n");
                info.write("/home list <player> - lists all homes owned by the given player\n");
                info.write("/home visit <player> - Teleports you to the given player' 'Default' home\n");
                info.write("/home visit <player> <name> - Teleports you to the given home owned by the given player\n");
                info.write("/home new <name> <player> - Sets a new home for the given player (home must NOT exist, player must exist)\n");
                info.write("/home move Default <player> - relocates the given player' 'Default' home\n");
                info.write("/home move <name> <player> - relocates the given home owned by the given player (home must exist, player must exist)\n");
                info.write("/home rename <name> <new_name> <player> - renames the given home owned by the given player (does not relocate the home)\n");
                info.write("/home delete <name> <player> - Removes the given home owned by the given player\n\n");
                info.write("You should set at least 1 administrator in the config file, after that administrators can edit the config file from within\n");
                info.write("the game(Be careful not to accidently remove the last admin from within the game!):\n\n");
                info.write("/homesconfig add_remove_admin <name> - adds a new admin to the list, if the name is already in the list it will be removed\n");
                info.write("/homesconfig set_max_homes <number> - sets the max homes every player can have (0 or not a number sets the value to 1)\n");
                info.write("/homesconfig toggle_welcome - toggles displaying the welcome message on each player login\n");
                info.write("/homesconfig toggle_back - toggles if players can use the back command or not\n\n");
                info.write("all 4 values will be displayed every time one of these 4 commands is used\n\n");
                info.write("Normal players can only use /home visit, /home list and /home move to visit or move other player' homes\n");
                info.write("and only if the player has given them permission to do so, also /home list only lists the homes the player\n");
                info.write("gave any permissions for, the rest stays hidden\n");
                info.write("Currently every single home can have 25 permissions set\n\n");
                info.write("Due to the complete rewrite of the program the inner workings are vastly different from v1.0 and homes from that mod\n");
                info.write("aren't compatible anymore\n\n");
                info.write("The homes are saved in a binary (Java serializable object) file, they are not readable by text editors but for your convenience a readable\n");
                info.write("output file is also written in which you can see all the homes the players have set, this is just output the program reads no data from this\n");
                info.write("file");
                config.close();
                info.close();
                // 6 is the written default of 5 plus the one that playerMaxHomes always carries
                // above the configured value. The empty administrators string matches no name, so
                // nobody is an administrator until a name is added to the file and it is parsed
                // again.
                playerMaxHomes = 6;
                canUseBack = true;
                displayWelcome = true;
                administrators = "";
                return "A TalraVan directory has been created with a new configuration and information file";
            } catch (FileNotFoundException e) {
                return "Configuration could not be written!";
            } catch (IOException e) {
                return "Configuration could not be written";
            }
        } else {

            try {
                Scanner Config = new Scanner(configFile);
                while (Config.hasNextLine()) {
                    String Data = Config.nextLine();
                    // Every non-digit is stripped before parsing, so "5" gives 5 and "-3" gives 3.
                    // Text with no digits, or a value too large for int, fails to parse and falls
                    // back to 0, which is raised to 1 and stored as 2.
                    if (Data.contains("maxHomesEachPlayer: ")) {
                        Data = Data.replaceAll("[^0-9]", "");
                        try {
                            playerMaxHomes = Integer.parseInt(Data);
                        } catch (NumberFormatException e) {
                            playerMaxHomes = 0;
                        }
                        if (playerMaxHomes < 1) {
                            playerMaxHomes = 1;
                        }
                        // stored one above the configured value
                        playerMaxHomes = playerMaxHomes + 1;
                    }
                    // Any line with the key and the word false anywhere turns the setting off;
                    // anything else, including a missing value, turns it on.
                    if (Data.contains("displayWelcomeEachLogin: ")) {
                        if (Data.contains("false")) {
                            displayWelcome = false;
                        } else {
                            displayWelcome = true;
                        }
                    }
                    if (Data.contains("playersCanUseBackCommand: ")) {
                        if (Data.contains("false")) {
                            canUseBack = false;
                        } else {
                            canUseBack = true;
                        }
                    }
                    // "administrators: paul lola" becomes " paul lola" once the key is removed,
                    // double spaces are collapsed and a trailing space is added, giving " paul
                    // lola " so every name sits between spaces for the contains checks.
                    if (Data.contains("administrators: ")) {
                        Data = Data.replace("administrators:", "");
                        Data = Data.replaceAll("  ", " ");
                        Data = Data + " ";
                        administrators = Data;
                    }
                }
                return "Configuration loaded";
            } catch (FileNotFoundException e) {
                return "Configuration load failed!";
            }
        }
    }

    /**
     * Reports who may visit and who may move the home argName owned by argPlayer, as a count line
     * and a line of names for each. Type 3 is counted in both lists, and entries of any other type
     * are left out.
     */
    static String ListPermissions(String argName, String argPlayer) {
        String visit = "", move = "";
        int visitcount = 0, movecount = 0;
        boolean succes = false;
        for (int I = 0; I < MAX_NUMBER_OF_HOMES; I++) {
            if (talraVan_homeArray[I] != null) {
                if (talraVan_homeArray[I].name.equals(argName) && talraVan_homeArray[I].owner.equals(argPlayer)) {
                    succes = true;
                    for (int J = 0; J < 25; J++) {
                        if(talraVan_homeArray[I].permissions[J] != null){
                            if(talraVan_homeArray[I].permissions[J].permissionType == 1){
                                visit = visit + talraVan_homeArray[I].permissions[J].player + " ";
                                visitcount++;
                            }
                            if(talraVan_homeArray[I].permissions[J].permissionType == 2){
                                move = move + talraVan_homeArray[I].permissions[J].player + " ";
                                movecount++;
                            }
                            if(talraVan_homeArray[I].permissions[J].permissionType == 3){
                                move = move + talraVan_homeArray[I].permissions[J].player + " ";
                                visit = visit + talraVan_homeArray[I].permissions[J].player + " ";
                                visitcount++; movecount++;
                            }
                        }
                    }
                }
            }
        }
        if(!succes){
            return "Failed because " + argName + " does not exist";
        }
        // Each name line ends with a space after its last name, and a blank line separates the two
        // sections.
        String returnText = visitcount + " players have permission to visit: " + argName + "\n";
        returnText = returnText + visit + "\n\n";
        returnText = returnText + movecount + " players have permission to move: " +  argName + "\n";
        returnText = returnText + move;
        return returnText;
    }
    
    /**
     * Lets an administrator set the max-homes, welcome and back settings and toggle one
     * administrator name, then rewrites Configuration.txt and returns a summary. The settings
     * change in memory before the file is written, so they stay changed even when writing fails.
     */
    static  String ChangeConfig(String argChanger, int argMaxHomes, boolean argDisplayWelcome, boolean argUseBack, String argAdmin){
        if(!administrators.contains(" " + argChanger + " ")){
            return "Failed because you are not an administrator";
        }
            // 0 or less becomes 1 and is stored plus one, so argMaxHomes 0 is held as 2 and
            // written back as 1.
            if(argMaxHomes < 1){
                argMaxHomes = 1;
            }
            argMaxHomes++;
        playerMaxHomes = argMaxHomes;
        displayWelcome = argDisplayWelcome;
        canUseBack = argUseBack;
        // a name not yet in the list is added, a listed one is removed
        if(!argAdmin.equals(administrators)){
            if(!administrators.contains(" " + argAdmin + " ")){
                administrators = administrators + argAdmin + " ";
            } else {
                administrators = administrators.replace(" " + argAdmin + " ", " ");
            }
        // Collapses the double spaces that the edits can leave.
        administrators = administrators.replaceAll("  ", " ");
        }
        // The file uses the line layout GetConfigData parses, with the max-homes value reduced by
        // one so a reload adds the one back and restores the same limit; the heading line of the
        // default file is not written.
        try {
                FileOutputStream stream = new FileOutputStream("TalraVan/" + "Configuration.txt", false);
                OutputStreamWriter config = new OutputStreamWriter(stream);
                config.write("You can set the max number of homes each player can have\n");
                config.write("You can set if a welcome message is displayed on each login\n");
                config.write("You can set if the players can use /back\n");
                config.write("You can set admins: paul lola harold etc... (leave spaces between the names)\n\n");
                config.write("maxHomesEachPlayer: " + (playerMaxHomes - 1) + "\n");
                config.write("displayWelcomeEachLogin: " + displayWelcome + "\n");
                config.write("playersCanUseBackCommand: " + canUseBack + "\n");
                config.write("administrators: " + administrators + "\n");
                config.close();
            } catch (FileNotFoundException e) {
                return "Configuration could not be written!";
            } catch (IOException e) {
                return "Configuration could not be written";
            }
        String returnText = "The max nr. of homes each player can have: " + (playerMaxHomes - 1) + "\n";
        returnText = returnText + "The welcome message is displayed: " + displayWelcome + "\n";
        returnText = returnText + "The players can use the back command: " + canUseBack + "\n";
        returnText = returnText + "Administrators: " + administrators;
        return returnText;
    }
}
