/*
 * Writes the plugin's default settings into four configuration stores reached through Config: main
 * settings, language replies, level definitions and shop pages. Each store is saved once at the
 * end of its method. The four Setup methods don't depend on one another and can run in any order.
 * Each one sets a banner header around the version string from PvPLevels.instance.pdf, then writes
 * a fixed tree of dotted keys with literal values and string lists, then calls the matching save
 * on Config. Nothing here reads back or checks what a store already holds, so the caller decides
 * when a default write should happen.
 */
package me.SelsaNex.PvPLevels.utils;

import java.util.ArrayList;

import me.SelsaNex.PvPLevels.PvPLevels;

/**
 * Has no instance fields, so what every method writes depends only on the version string and the
 * literals below.
 */
public class SetupConfigs
{
    /**
     * Created eagerly when the class loads, so getInstance returns a ready object without any
     * setup call. The field is neither final nor private, so code in this package could replace
     * it. The implicit public constructor still allows separate instances, and they behave the
     * same because no method uses instance state.
     */
    static SetupConfigs instance = new SetupConfigs();

    /**
     * Returns the shared object held in the static field. Since the methods keep no state, which
     * instance they run on makes no difference to the keys written.
     */
    public static SetupConfigs getInstance()
    {
        return instance;
    }

    /**
     * Fills the main settings store with every default key and saves it once, at the last line.
     * Every set call runs on each invocation, with no check for an existing key. Calling this
     * again therefore writes the same literal values to the same paths, then saves again.
     */
    public void SetupConfigFile()
    {
        // Building the header reads PvPLevels.instance and its pdf field. Both must be set before
        // this runs, or a NullPointerException is thrown before any key is written. The pieces are
        // joined with CRLF and each ends in a '#', giving an eight-line banner whose last line has
        // no line break.
        Config.getInstance().getConfig().options().header("< - - - - - - - - - - - - - - - - - - - - > #\r\n"
                + "                                            #\r\n"
                + "                 PvPLevels                  #\r\n"
                + "                Version: " + PvPLevels.instance.pdf.getVersion() + "                 #" + "\r\n"
                + "                    by                      #" + "\r\n"
                + "                 PluginDev                  #" + "\r\n"
                + "                                            #" + "\r\n"
                + "< - - - - - - - - - - - - - - - - - - - - > #");

        // Two separate log switches, one for a file and one for the console. Both start true, so
        // turning off one leaves the other active.
        Config.getInstance().getConfig().set("Log.file.use", true);
        Config.getInstance().getConfig().set("Log.console.use", true);

        // Each key under Permissions maps an action name to a node string, and every node starts
        // with pvplevels. The xp nodes are split by victim kind (player, animal and mob), in
        // parallel with the Player, Animal and Mob sections further down.
        Config.getInstance().getConfig().set("Permissions.xp-player", "pvplevels.xp.player");
        Config.getInstance().getConfig().set("Permissions.xp-animal", "pvplevels.xp.animal");
        Config.getInstance().getConfig().set("Permissions.xp-mob", "pvplevels.xp.mob");
        Config.getInstance().getConfig().set("Permissions.use", "pvplevels.use");
        Config.getInstance().getConfig().set("Permissions.set", "pvplevels.set");
        Config.getInstance().getConfig().set("Permissions.add", "pvplevels.add");
        Config.getInstance().getConfig().set("Permissions.remove", "pvplevels.remove");
        Config.getInstance().getConfig().set("Permissions.reload", "pvplevels.reload");
        Config.getInstance().getConfig().set("Permissions.pvpstats", "pvplevels.pvpstats");
        // The target variant gets its own node, nested one step under the pvpstats node. The
        // language store likewise has a separate PvPStats.target.permission reply, so the two can
        // be set apart.
        Config.getInstance().getConfig().set("Permissions.pvpstats-target", "pvplevels.pvpstats.target");
        Config.getInstance().getConfig().set("Permissions.pvpshop", "pvplevels.pvpshop");
        Config.getInstance().getConfig().set("Permissions.scoreboard", "pvplevels.scoreboard");

        // Database connection defaults, switched off by the use flag. The port 3306 is written as
        // an integer, while host, database, username and password are strings. Changing the port
        // to a quoted value would change the type stored at that path.
        Config.getInstance().getConfig().set("MySQL.use", false);
        Config.getInstance().getConfig().set("MySQL.host", "localhost");
        Config.getInstance().getConfig().set("MySQL.port", 3306);
        Config.getInstance().getConfig().set("MySQL.database", "testdatabase");
        Config.getInstance().getConfig().set("MySQL.username", "user");
        Config.getInstance().getConfig().set("MySQL.password", "password");

        // Region filtering starts switched off. The list below holds three sample names, stored as
        // a string list under the regions key.
        Config.getInstance().getConfig().set("WorldGuard.use", false);

        ArrayList<String> worldguardregions = new ArrayList<>();
        worldguardregions.add("region1");
        worldguardregions.add("region2");
        worldguardregions.add("region3");
        Config.getInstance().getConfig().set("WorldGuard.regions", worldguardregions);

        // Three API sections follow, each covering level, xp, kills and deaths. Each stat pairs a
        // use flag with a placeholder name, so one stat can be switched off inside one section
        // without affecting the others.
        Config.getInstance().getConfig().set("API.featherboard.level.use", true);
        Config.getInstance().getConfig().set("API.featherboard.level.placeholder", "pvplevels_level");

        Config.getInstance().getConfig().set("API.featherboard.xp.use", true);
        Config.getInstance().getConfig().set("API.featherboard.xp.placeholder", "pvplevels_xp");

        Config.getInstance().getConfig().set("API.featherboard.kills.use", true);
        Config.getInstance().getConfig().set("API.featherboard.kills.placeholder", "pvplevels_kills");

        Config.getInstance().getConfig().set("API.featherboard.deaths.use", true);
        Config.getInstance().getConfig().set("API.featherboard.deaths.placeholder", "pvplevels_deaths");

        // Same four stats as the section above, with identical placeholder names such as
        // pvplevels_level. The use flags here are independent of those above.
        Config.getInstance().getConfig().set("API.essentials.level.use", true);
        Config.getInstance().getConfig().set("API.essentials.level.placeholder", "pvplevels_level");

        Config.getInstance().getConfig().set("API.essentials.xp.use", true);
        Config.getInstance().getConfig().set("API.essentials.xp.placeholder", "pvplevels_xp");

        Config.getInstance().getConfig().set("API.essentials.kills.use", true);
        Config.getInstance().getConfig().set("API.essentials.kills.placeholder", "pvplevels_kills");

        Config.getInstance().getConfig().set("API.essentials.deaths.use", true);
        Config.getInstance().getConfig().set("API.essentials.deaths.placeholder", "pvplevels_deaths");

        // The third API section drops the pvplevels_ prefix: its names are the bare level, xp,
        // kills and deaths. All other placeholder names in this method carry the prefix.
        Config.getInstance().getConfig().set("API.placeholderapi.level.use", true);
        Config.getInstance().getConfig().set("API.placeholderapi.level.placeholder", "level");

        Config.getInstance().getConfig().set("API.placeholderapi.xp.use", true);
        Config.getInstance().getConfig().set("API.placeholderapi.xp.placeholder", "xp");

        Config.getInstance().getConfig().set("API.placeholderapi.kills.use", true);
        Config.getInstance().getConfig().set("API.placeholderapi.kills.placeholder", "kills");

        Config.getInstance().getConfig().set("API.placeholderapi.deaths.use", true);
        Config.getInstance().getConfig().set("API.placeholderapi.deaths.placeholder", "deaths");

        // XP for killing a player is bounded by min 1 and max 3. The same 1 and 3 pair is also
        // written for losing XP, for mobs and for animals. Each pair is a separate key, so editing
        // one range leaves the others unchanged.
        Config.getInstance().getConfig().set("Player.xp.min", 1);
        Config.getInstance().getConfig().set("Player.xp.max", 3);

        // Kill messages are stored as lists of lines. Brace tokens such as {pvplevels_player},
        // {pvplevels_xp}, {pvplevels_xp_needed} and {pvplevels_level_to} are written literally and
        // remain unresolved in the saved file. Ampersand colour codes are likewise stored raw.
        Config.getInstance().getConfig().set("Player.messages.use", true);
        ArrayList<String> PlayerMessagesList = new ArrayList<>();
        PlayerMessagesList.add("&7[&aPvPLevels&7] &eYou killed &b{pvplevels_player} &eand you got &6{pvplevels_xp} &exp you need {pvplevels_xp_needed} xp to level {pvplevels_level_to}");
        Config.getInstance().getConfig().set("Player.messages.list", PlayerMessagesList);

        // The losing side has its own switch and its own 1 to 3 range, separate from the gain
        // range under Player.xp.
        Config.getInstance().getConfig().set("Player.lose.xp.use", true);

        Config.getInstance().getConfig().set("Player.lose.xp.min", 1);
        Config.getInstance().getConfig().set("Player.lose.xp.max", 3);

        // The lose message reports the amount through the same {pvplevels_xp} token that the kill
        // message uses for a gain.
        Config.getInstance().getConfig().set("Player.lose.messages.use", true);
        ArrayList<String> PlayerLoseMessages = new ArrayList<>();
        PlayerLoseMessages.add("&7[&aPvPLevels&7] &cYou have lost {pvplevels_xp} xp");
        Config.getInstance().getConfig().set("Player.lose.messages.list", PlayerLoseMessages);

        // The session section holds a use flag plus two integers, int 2 and time 120. This method
        // only stores them as numbers and relates them to nothing else.
        Config.getInstance().getConfig().set("Player.kill.session.use", true);

        Config.getInstance().getConfig().set("Player.kill.session.int", 2);
        Config.getInstance().getConfig().set("Player.kill.session.time", 120);

        // The Mob section repeats the Player layout (xp.min, xp.max, messages.use, messages.list).
        // It differs only in naming the victim with {pvplevels_mob}.
        Config.getInstance().getConfig().set("Mob.xp.min", 1);
        Config.getInstance().getConfig().set("Mob.xp.max", 3);

        Config.getInstance().getConfig().set("Mob.messages.use", true);
        ArrayList<String> MobMessagesList = new ArrayList<>();
        MobMessagesList.add("&7[&aPvPLevels&7] &eYou killed &b{pvplevels_mob} &eand you got &6{pvplevels_xp} &exp you need {pvplevels_xp_needed} xp to level {pvplevels_level_to}");
        Config.getInstance().getConfig().set("Mob.messages.list", MobMessagesList);

        // Animal follows the same layout again, with {pvplevels_animal} as the victim token and
        // the same 1 to 3 range.
        Config.getInstance().getConfig().set("Animal.xp.min", 1);
        Config.getInstance().getConfig().set("Animal.xp.max", 3);

        Config.getInstance().getConfig().set("Animal.messages.use", true);
        ArrayList<String> AnimalMessagesList = new ArrayList<>();
        AnimalMessagesList.add("&7[&aPvPLevels&7] &eYou killed &b{pvplevels_animal} &eand you got &6{pvplevels_xp} &exp you need {pvplevels_xp_needed} xp to level {pvplevels_level_to}");
        Config.getInstance().getConfig().set("Animal.messages.list", AnimalMessagesList);
        
        // Two booleans under Spawners.xp, one per creature kind, both true by default. Their names
        // match the Mob and Animal sections above.
        Config.getInstance().getConfig().set("Spawners.xp.mob", true);
        Config.getInstance().getConfig().set("Spawners.xp.animal", true);

        // The prefix template combines the level, the player name and a {pvplevels_text} token.
        // The '&' colour codes stay in the stored string exactly as written.
        Config.getInstance().getConfig().set("Prefix.use", true);
        Config.getInstance().getConfig().set("Prefix.prefix", "&8[&aLvl &6{pvplevels_level}&8] &b{pvplevels_player} &f{pvplevels_text}");

        // The scoreboard lines are stored in order as eleven entries. A single space alternates
        // with a labelled stat, starting and ending with a space, so five stats sit between six
        // spacer lines. The spacers are identical strings, and the list keeps all of them.
        Config.getInstance().getConfig().set("Scoreboard.use", true);
        Config.getInstance().getConfig().set("Scoreboard.title", "&aPvPLevels");
        ArrayList<String> Scoreboardlineslist = new ArrayList<>();
        Scoreboardlineslist.add(" ");
        Scoreboardlineslist.add("&eName: &6{pvplevels_player}");
        Scoreboardlineslist.add(" ");
        Scoreboardlineslist.add("&eLevel: &6{pvplevels_level}");
        Scoreboardlineslist.add(" ");
        Scoreboardlineslist.add("&eXP: &6{pvplevels_xp}");
        Scoreboardlineslist.add(" ");
        Scoreboardlineslist.add("&eKills: &6{pvplevels_kills}");
        Scoreboardlineslist.add(" ");
        Scoreboardlineslist.add("&eDeaths: &6{pvplevels_deaths}");
        Scoreboardlineslist.add(" ");
        Config.getInstance().getConfig().set("Scoreboard.list", Scoreboardlineslist);

        // Killstreak thresholds 5, 10 and 15 become path segments under KillStreaks.list. Each
        // threshold holds three parallel blocks (commands, messages and broadcast), and each block
        // has its own use flag and string list. Adding a threshold means writing all six keys
        // under a new number.
        Config.getInstance().getConfig().set("KillStreaks.use", true);

        // Command entries have no leading slash. The {pvplevels_player} token stands where the
        // player's name goes in the msg command.
        Config.getInstance().getConfig().set("KillStreaks.list.5.commands.use", true);
        ArrayList<String> KillStreaks1Commands = new ArrayList<>();
        KillStreaks1Commands.add("msg {pvplevels_player} You have a killstreak of 5!");
        Config.getInstance().getConfig().set("KillStreaks.list.5.commands.list", KillStreaks1Commands);

        Config.getInstance().getConfig().set("KillStreaks.list.5.messages.use", true);
        ArrayList<String> KillStreaks1Messages = new ArrayList<>();
        KillStreaks1Messages.add("&7[&aPvPLevels&7] &eYou have got a killstreak of 5!");
        Config.getInstance().getConfig().set("KillStreaks.list.5.messages.list", KillStreaks1Messages);

        // The broadcast line names the player through {pvplevels_player}, while the message line
        // above speaks to the player directly.
        Config.getInstance().getConfig().set("KillStreaks.list.5.broadcast.use", true);
        ArrayList<String> KillStreaks1Broadcast = new ArrayList<>();
        KillStreaks1Broadcast.add("&7[&aPvPLevels&7] &e{pvplevels_player} has got a killstreak of 5!");
        Config.getInstance().getConfig().set("KillStreaks.list.5.broadcast.list", KillStreaks1Broadcast);

        // Threshold 10 repeats the three blocks of threshold 5, with 10 in every text. The local
        // variable names count 1 to 3 and don't follow the thresholds.
        Config.getInstance().getConfig().set("KillStreaks.list.10.commands.use", true);
        ArrayList<String> KillStreaks2Commands = new ArrayList<>();
        KillStreaks2Commands.add("msg {pvplevels_player} You have a killstreak of 10!");
        Config.getInstance().getConfig().set("KillStreaks.list.10.commands.list", KillStreaks2Commands);

        Config.getInstance().getConfig().set("KillStreaks.list.10.messages.use", true);
        ArrayList<String> KillStreaks2Messages = new ArrayList<>();
        KillStreaks2Messages.add("&7[&aPvPLevels&7] &eYou have got a killstreak of 10!");
        Config.getInstance().getConfig().set("KillStreaks.list.10.messages.list", KillStreaks2Messages);

        Config.getInstance().getConfig().set("KillStreaks.list.10.broadcast.use", true);
        ArrayList<String> KillStreaks2Broadcast = new ArrayList<>();
        KillStreaks2Broadcast.add("&7[&aPvPLevels&7] &e{pvplevels_player} has got a killstreak of 10!");
        Config.getInstance().getConfig().set("KillStreaks.list.10.broadcast.list", KillStreaks2Broadcast);

        // Threshold 15 is the last one written. A streak number with no section under
        // KillStreaks.list has no keys in this store.
        Config.getInstance().getConfig().set("KillStreaks.list.15.commands.use", true);
        ArrayList<String> KillStreaks3Commands = new ArrayList<>();
        KillStreaks3Commands.add("msg {pvplevels_player} You have a killstreak of 15!");
        Config.getInstance().getConfig().set("KillStreaks.list.15.commands.list", KillStreaks3Commands);

        Config.getInstance().getConfig().set("KillStreaks.list.15.messages.use", true);
        ArrayList<String> KillStreaks3Messages = new ArrayList<>();
        KillStreaks3Messages.add("&7[&aPvPLevels&7] &eYou have got a killstreak of 15!");
        Config.getInstance().getConfig().set("KillStreaks.list.15.messages.list", KillStreaks3Messages);

        Config.getInstance().getConfig().set("KillStreaks.list.15.broadcast.use", true);
        ArrayList<String> KillStreaks3Broadcast = new ArrayList<>();
        KillStreaks3Broadcast.add("&7[&aPvPLevels&7] &e{pvplevels_player} has got a killstreak of 15!");
        Config.getInstance().getConfig().set("KillStreaks.list.15.broadcast.list", KillStreaks3Broadcast);

        // This is the method's only save, so every key above is persisted together here. An
        // exception on any earlier line would skip it entirely.
        Config.getInstance().saveConfig();
    }

    /**
     * Fills the language store with every user-facing reply, then saves it with saveLanguage.
     * Every value is stored as a list of strings, even a single line, so each key has the same
     * shape. Multi-line replies such as the help and stats blocks are simply longer lists.
     */
    public void SetupLanguageFile()
    {
        // Same eight-line banner as the main settings store, with the same requirement that
        // PvPLevels.instance.pdf is set before the call.
        Config.getInstance().getLanguage().options().header("< - - - - - - - - - - - - - - - - - - - - > #\r\n"
                + "                                            #\r\n"
                + "                 PvPLevels                  #\r\n"
                + "                Version: " + PvPLevels.instance.pdf.getVersion() + "                 #" + "\r\n"
                + "                    by                      #" + "\r\n"
                + "                 PluginDev                  #" + "\r\n"
                + "                                            #" + "\r\n"
                + "< - - - - - - - - - - - - - - - - - - - - > #");

        // Console keys hold the usage lines for the two commands that take an explicit <player>
        // argument.
        ArrayList<String> consolepvpshopusage = new ArrayList<>();
        consolepvpshopusage.add("&7[&aPvPLevels&7] &c/pvpshop <player>");
        Config.getInstance().getLanguage().set("Console.pvpshop.usage", consolepvpshopusage);

        ArrayList<String> consolepvpstatsusage = new ArrayList<>();
        consolepvpstatsusage.add("&7[&aPvPLevels&7] &c/pvpstats <player>");
        Config.getInstance().getLanguage().set("Console.pvpstats.usage", consolepvpstatsusage);

        // General replies under PvPLevels: an unknown-command and a too-many-args error, plus
        // separate permission replies for reload and for the base command. They share the same
        // denial text but live under different keys.
        ArrayList<String> pvplevelsunknowncommand = new ArrayList<>();
        pvplevelsunknowncommand.add("&7[&aPvPLevels&7] &cUnknown command use /pvplevels for list of commands");
        Config.getInstance().getLanguage().set("PvPLevels.unknowncommand", pvplevelsunknowncommand);

        ArrayList<String> pvplevelstoomanyargs = new ArrayList<>();
        pvplevelstoomanyargs.add("&7[&aPvPLevels&7] &cToo many args");
        Config.getInstance().getLanguage().set("PvPLevels.toomanyargs", pvplevelstoomanyargs);

        ArrayList<String> pvplevelsreloadmessage = new ArrayList<>();
        pvplevelsreloadmessage.add("&7[&aPvPLevels&7] &aReloaded all configs!");
        Config.getInstance().getLanguage().set("PvPLevels.reload.reloaded", pvplevelsreloadmessage);

        ArrayList<String> pvplevelsreloadpermission = new ArrayList<>();
        pvplevelsreloadpermission.add("&7[&aPvPLevels&7] &cYou dont have permission to use this command!");
        Config.getInstance().getLanguage().set("PvPLevels.reload.permission", pvplevelsreloadpermission);

        ArrayList<String> pvplevelspermission = new ArrayList<>();
        pvplevelspermission.add("&7[&aPvPLevels&7] &cYou dont have permission to use this command!");
        Config.getInstance().getLanguage().set("PvPLevels.permission", pvplevelspermission);

        // The help list has seven lines: a title followed by one line per command form. No brace
        // token appears in it, so it is shown exactly as stored.
        ArrayList<String> pvplevelshelp = new ArrayList<>();
        pvplevelshelp.add("&7----------&aPvPLevels Help&7----------");
        pvplevelshelp.add("&c/pvplevels set level/xp/kills/deaths <player> <number>");
        pvplevelshelp.add("&c/pvplevels add level/xp/kills/deaths <player> <number>");
        pvplevelshelp.add("&c/pvplevels remove level/xp/kills/deaths <player> <number>");
        pvplevelshelp.add("&c/pvplevels reload");
        pvplevelshelp.add("&c/pvpstats <player>");
        pvplevelshelp.add("&c/pvpshop");
        Config.getInstance().getLanguage().set("PvPLevels.help", pvplevelshelp);

        // Set, add and remove each write five shared error keys (usage, permission, notfound,
        // notnumber, notonline) and then four confirmations, one per stat. Remove also adds three
        // donthave keys, giving it twelve keys against nine for set and add.
        ArrayList<String> pvplevelssetusage = new ArrayList<>();
        pvplevelssetusage.add("&7[&aPvPLevels&7] &cUsage: /pvplevels set level/kills/deaths <player> <number>");
        Config.getInstance().getLanguage().set("PvPLevels.set.usage", pvplevelssetusage);

        ArrayList<String> pvplevelssetpermission = new ArrayList<>();
        pvplevelssetpermission.add("&7[&aPvPLevels&7] &cYou dont have permission to use this command!");
        Config.getInstance().getLanguage().set("PvPLevels.set.permission", pvplevelssetpermission);

        // The notfound text names levels.yml and refers to a typed number that file doesn't
        // contain. SetupLevelsFile writes level keys 1 to 5.
        ArrayList<String> pvplevelssetnotfound = new ArrayList<>();
        pvplevelssetnotfound.add("&7[&aPvPLevels&7] &cThe number you have typed is not in the levels.yml!");
        Config.getInstance().getLanguage().set("PvPLevels.set.notfound", pvplevelssetnotfound);

        ArrayList<String> pvplevelssetnotnumber = new ArrayList<>();
        pvplevelssetnotnumber.add("&7[&aPvPLevels&7] &cNot a number!");
        Config.getInstance().getLanguage().set("PvPLevels.set.notnumber", pvplevelssetnotnumber);

        ArrayList<String> pvplevelssetnotonline = new ArrayList<>();
        pvplevelssetnotonline.add("&7[&aPvPLevels&7] &cThe player is not online!");
        Config.getInstance().getLanguage().set("PvPLevels.set.notonline", pvplevelssetnotonline);

        // Set confirmations use tokens of the form {pvplevels_<stat>_set}, and add and remove use
        // _added and _removed. A new stat therefore needs all three token names.
        ArrayList<String> pvplevelssetlevel = new ArrayList<>();
        pvplevelssetlevel.add("&7[&aPvPLevels&7] &eChanged {pvplevels_player}´s level to {pvplevels_level_set}");
        Config.getInstance().getLanguage().set("PvPLevels.set.level", pvplevelssetlevel);

        ArrayList<String> pvplevelssetxp = new ArrayList<>();
        pvplevelssetxp.add("&7[&aPvPLevels&7] &eChanged {pvplevels_player}´s xp to {pvplevels_xp_set}");
        Config.getInstance().getLanguage().set("PvPLevels.set.xp", pvplevelssetxp);

        ArrayList<String> pvplevelssetkills = new ArrayList<>();
        pvplevelssetkills.add("&7[&aPvPLevels&7] &eChanged {pvplevels_player}´s kills to {pvplevels_kills_set}");
        Config.getInstance().getLanguage().set("PvPLevels.set.kills", pvplevelssetkills);

        ArrayList<String> pvplevelssetdeaths = new ArrayList<>();
        pvplevelssetdeaths.add("&7[&aPvPLevels&7] &eChanged {pvplevels_player}´s deaths to {pvplevels_deaths_set}");
        Config.getInstance().getLanguage().set("PvPLevels.set.deaths", pvplevelssetdeaths);

        // The add group mirrors the set group key for key. Only the confirmation tokens differ,
        // switching to the _added suffix.
        ArrayList<String> pvplevelsaddusage = new ArrayList<>();
        pvplevelsaddusage.add("&7[&aPvPLevels&7] &cUsage: /pvplevels add level/kills/deaths <player> <number>");
        Config.getInstance().getLanguage().set("PvPLevels.add.usage", pvplevelsaddusage);

        ArrayList<String> pvplevelsaddpermission = new ArrayList<>();
        pvplevelsaddpermission.add("&7[&aPvPLevels&7] &cYou dont have permission to use this command!");
        Config.getInstance().getLanguage().set("PvPLevels.add.permission", pvplevelsaddpermission);

        ArrayList<String> pvplevelsaddnotfound = new ArrayList<>();
        pvplevelsaddnotfound.add("&7[&aPvPLevels&7] &cThe number you have typed is not in the levels.yml!");
        Config.getInstance().getLanguage().set("PvPLevels.add.notfound", pvplevelsaddnotfound);

        ArrayList<String> pvplevelsaddnotnumber = new ArrayList<>();
        pvplevelsaddnotnumber.add("&7[&aPvPLevels&7] &cNot a number!");
        Config.getInstance().getLanguage().set("PvPLevels.add.notnumber", pvplevelsaddnotnumber);

        ArrayList<String> pvplevelsaddnotonline = new ArrayList<>();
        pvplevelsaddnotonline.add("&7[&aPvPLevels&7] &cThe player is not online!");
        Config.getInstance().getLanguage().set("PvPLevels.add.notonline", pvplevelsaddnotonline);

        ArrayList<String> pvplevelsaddlevel = new ArrayList<>();
        pvplevelsaddlevel.add("&7[&aPvPLevels&7] &eAdded {pvplevels_level_added} level´s to {pvplevels_player}");
        Config.getInstance().getLanguage().set("PvPLevels.add.level", pvplevelsaddlevel);

        ArrayList<String> pvplevelsaddxp = new ArrayList<>();
        pvplevelsaddxp.add("&7[&aPvPLevels&7] &eAdded {pvplevels_xp_added} xp to {pvplevels_player}");
        Config.getInstance().getLanguage().set("PvPLevels.add.xp", pvplevelsaddxp);

        ArrayList<String> pvplevelsaddkills = new ArrayList<>();
        pvplevelsaddkills.add("&7[&aPvPLevels&7] &eAdded {pvplevels_kills_added} kills to {pvplevels_player}");
        Config.getInstance().getLanguage().set("PvPLevels.add.kills", pvplevelsaddkills);

        ArrayList<String> pvplevelsadddeaths = new ArrayList<>();
        pvplevelsadddeaths.add("&7[&aPvPLevels&7] &eAdded {pvplevels_deaths_added} deaths to {pvplevels_player}");
        Config.getInstance().getLanguage().set("PvPLevels.add.deaths", pvplevelsadddeaths);

        // The remove group repeats the same five error keys before its extra donthave replies.
        ArrayList<String> pvplevelsremoveusage = new ArrayList<>();
        pvplevelsremoveusage.add("&7[&aPvPLevels&7] &cUsage: /pvplevels remove level/kills/deaths <player> <number>");
        Config.getInstance().getLanguage().set("PvPLevels.remove.usage", pvplevelsremoveusage);

        ArrayList<String> pvplevelsremovepermission = new ArrayList<>();
        pvplevelsremovepermission.add("&7[&aPvPLevels&7] &cYou dont have permission to use this command!");
        Config.getInstance().getLanguage().set("PvPLevels.remove.permission", pvplevelsremovepermission);

        ArrayList<String> pvplevelsremovenotfound = new ArrayList<>();
        pvplevelsremovenotfound.add("&7[&aPvPLevels&7] &cThe number you have typed is not in the levels.yml!");
        Config.getInstance().getLanguage().set("PvPLevels.remove.notfound", pvplevelsremovenotfound);

        ArrayList<String> pvplevelsremovenotnumber = new ArrayList<>();
        pvplevelsremovenotnumber.add("&7[&aPvPLevels&7] &cNot a number!");
        Config.getInstance().getLanguage().set("PvPLevels.remove.notnumber", pvplevelsremovenotnumber);

        ArrayList<String> pvplevelsremovenotonline = new ArrayList<>();
        pvplevelsremovenotonline.add("&7[&aPvPLevels&7] &cThe player is not online!");
        Config.getInstance().getLanguage().set("PvPLevels.remove.notonline", pvplevelsremovenotonline);

        // Only the remove group has donthave keys, one each for xp, kills and deaths. No such key
        // is written for level.
        ArrayList<String> pvplevelsremovedonthavexp = new ArrayList<>();
        pvplevelsremovedonthavexp.add("&7[&aPvPLevels&7] &cThe player does not have so many xp");
        Config.getInstance().getLanguage().set("PvPLevels.remove.donthavexp", pvplevelsremovedonthavexp);

        ArrayList<String> pvplevelsremovedonthavekills = new ArrayList<>();
        pvplevelsremovedonthavekills.add("&7[&aPvPLevels&7] &cThe player does not have so many kills");
        Config.getInstance().getLanguage().set("PvPLevels.remove.donthavekills", pvplevelsremovedonthavekills);

        ArrayList<String> pvplevelsremovedonthavedeaths = new ArrayList<>();
        pvplevelsremovedonthavedeaths.add("&7[&aPvPLevels&7] &cThe player does not have so many deaths");
        Config.getInstance().getLanguage().set("PvPLevels.remove.donthavedeaths", pvplevelsremovedonthavedeaths);

        ArrayList<String> pvplevelsremovelevel = new ArrayList<>();
        pvplevelsremovelevel.add("&7[&aPvPLevels&7] &eRemoved {pvplevels_level_removed} level´s from {pvplevels_player}");
        Config.getInstance().getLanguage().set("PvPLevels.remove.level", pvplevelsremovelevel);

        ArrayList<String> pvplevelsremovexp = new ArrayList<>();
        pvplevelsremovexp.add("&7[&aPvPLevels&7] &eRemoved {pvplevels_xp_removed} xp from {pvplevels_player}");
        Config.getInstance().getLanguage().set("PvPLevels.remove.xp", pvplevelsremovexp);

        ArrayList<String> pvplevelsremovekills = new ArrayList<>();
        pvplevelsremovekills.add("&7[&aPvPLevels&7] &eRemoved {pvplevels_kills_removed} kills from {pvplevels_player}");
        Config.getInstance().getLanguage().set("PvPLevels.remove.kills", pvplevelsremovekills);

        ArrayList<String> pvplevelsremovedeaths = new ArrayList<>();
        pvplevelsremovedeaths.add("&7[&aPvPLevels&7] &eRemoved {pvplevels_deaths_removed} deaths from {pvplevels_player}");
        Config.getInstance().getLanguage().set("PvPLevels.remove.deaths", pvplevelsremovedeaths);

        // The console's multiplier and booster replies. {pvplevels_multiplier} and
        // {pvplevels_booster} are the numbers XP from kills is multiplied by.
        ArrayList<String> pvplevelsmultiplierusage = new ArrayList<>();
        pvplevelsmultiplierusage.add("&7[&aPvPLevels&7] &cUsage: /pvplevels multiplier <player> <number>");
        Config.getInstance().getLanguage().set("PvPLevels.multiplier.usage", pvplevelsmultiplierusage);

        ArrayList<String> pvplevelsmultiplierset = new ArrayList<>();
        pvplevelsmultiplierset.add("&7[&aPvPLevels&7] &eChanged {pvplevels_player}´s xp multiplier to {pvplevels_multiplier}");
        Config.getInstance().getLanguage().set("PvPLevels.multiplier.set", pvplevelsmultiplierset);

        ArrayList<String> pvplevelsmultipliernotonline = new ArrayList<>();
        pvplevelsmultipliernotonline.add("&7[&aPvPLevels&7] &cThe player is not online!");
        Config.getInstance().getLanguage().set("PvPLevels.multiplier.notonline", pvplevelsmultipliernotonline);

        ArrayList<String> pvplevelsmultipliernotnumber = new ArrayList<>();
        pvplevelsmultipliernotnumber.add("&7[&aPvPLevels&7] &cNot a number!");
        Config.getInstance().getLanguage().set("PvPLevels.multiplier.notnumber", pvplevelsmultipliernotnumber);

        // Booster usage takes a multiplier and a duration in seconds. The set reply reports the
        // duration through {pvplevels_time}.
        ArrayList<String> pvplevelsboosterusage = new ArrayList<>();
        pvplevelsboosterusage.add("&7[&aPvPLevels&7] &cUsage: /pvplevels booster <number> <seconds>");
        Config.getInstance().getLanguage().set("PvPLevels.booster.usage", pvplevelsboosterusage);

        ArrayList<String> pvplevelsboosterset = new ArrayList<>();
        pvplevelsboosterset.add("&7[&aPvPLevels&7] &eAll xp from kills is multiplied by {pvplevels_booster} for {pvplevels_time} seconds");
        Config.getInstance().getLanguage().set("PvPLevels.booster.set", pvplevelsboosterset);

        ArrayList<String> pvplevelsboosternotnumber = new ArrayList<>();
        pvplevelsboosternotnumber.add("&7[&aPvPLevels&7] &cNot a number!");
        Config.getInstance().getLanguage().set("PvPLevels.booster.notnumber", pvplevelsboosternotnumber);

        // PvPStats has two parallel reply sets, one for the caller and one under target for
        // another player. Their message lists are identical six-line blocks, so editing one leaves
        // the other as written.
        ArrayList<String> pvpstatspermission = new ArrayList<>();
        pvpstatspermission.add("&7[&aPvPLevels&7] &cYou dont have permission to use this command!");
        Config.getInstance().getLanguage().set("PvPStats.permission", pvpstatspermission);

        ArrayList<String> pvpstatsmessage = new ArrayList<>();
        pvpstatsmessage.add("&7----------&aPvPLevels Stats&7----------");
        pvpstatsmessage.add("&eName: &6{pvplevels_player}");
        pvpstatsmessage.add("&eLevel: &6{pvplevels_level}");
        pvpstatsmessage.add("&eXP: &6{pvplevels_xp}");
        pvpstatsmessage.add("&eKills: &6{pvplevels_kills}");
        pvpstatsmessage.add("&eDeaths: &6{pvplevels_deaths}");
        Config.getInstance().getLanguage().set("PvPStats.message", pvpstatsmessage);

        ArrayList<String> pvpstatstargetpermission = new ArrayList<>();
        pvpstatstargetpermission.add("&7[&aPvPLevels&7] &cYou dont have permission to use this command!");
        Config.getInstance().getLanguage().set("PvPStats.target.permission", pvpstatstargetpermission);

        ArrayList<String> pvpstatstargetmessage = new ArrayList<>();
        pvpstatstargetmessage.add("&7----------&aPvPLevels Stats&7----------");
        pvpstatstargetmessage.add("&eName: &6{pvplevels_player}");
        pvpstatstargetmessage.add("&eLevel: &6{pvplevels_level}");
        pvpstatstargetmessage.add("&eXP: &6{pvplevels_xp}");
        pvpstatstargetmessage.add("&eKills: &6{pvplevels_kills}");
        pvpstatstargetmessage.add("&eDeaths: &6{pvplevels_deaths}");
        Config.getInstance().getLanguage().set("PvPStats.target.message", pvpstatstargetmessage);

        // Only the target branch carries a notonline key.
        ArrayList<String> pvpstatstargetnotonline = new ArrayList<>();
        pvpstatstargetnotonline.add("&7[&aPvPLevels&7] &cThe player is not online!");
        Config.getInstance().getLanguage().set("PvPStats.target.notonline", pvpstatstargetnotonline);

        // Shop replies here cover the permission denial and require, the text for an unmet level.
        // The per-item money and wait replies are stored in the shop file instead.
        ArrayList<String> pvpshoppermission = new ArrayList<>();
        pvpshoppermission.add("&7[&aPvPLevels&7] &cYou dont have permission to use this command!");
        Config.getInstance().getLanguage().set("PvPShop.permission", pvpshoppermission);

        ArrayList<String> pvpshoprequire = new ArrayList<>();
        pvpshoprequire.add("&7[&aPvPLevels&7] &cYou are not the required level!");
        Config.getInstance().getLanguage().set("PvPShop.require", pvpshoprequire);

        // The single save for this store, after all the language keys are set.
        Config.getInstance().saveLanguage();
    }

    /**
     * Writes five level sections, keys 1 to 5, then saves with saveLevels. Each section has the
     * same commands, messages and broadcast blocks as a killstreak entry, plus an xp.min and
     * xp.max pair.
     */
    public void SetupLevelsFile()
    {
        // Same banner and the same PvPLevels.instance.pdf requirement as the other three stores.
        Config.getInstance().getLevels().options().header("< - - - - - - - - - - - - - - - - - - - - > #\r\n"
                + "                                            #\r\n"
                + "                 PvPLevels                  #\r\n"
                + "                Version: " + PvPLevels.instance.pdf.getVersion() + "                 #" + "\r\n"
                + "                    by                      #" + "\r\n"
                + "                 PluginDev                  #" + "\r\n"
                + "                                            #" + "\r\n"
                + "< - - - - - - - - - - - - - - - - - - - - > #");
        
        // Each level is addressed by its number as a path segment. A level 6 would need all eight
        // keys under Levels.6 in this same shape: three use flags, three lists, and min and max.
        Config.getInstance().getLevels().set("Levels.1.commands.use", true);
        ArrayList<String> Level1Commands = new ArrayList<>();
        Level1Commands.add("msg {pvplevels_player} Level 1");
        Config.getInstance().getLevels().set("Levels.1.commands.list", Level1Commands);

        Config.getInstance().getLevels().set("Levels.1.messages.use", true);
        ArrayList<String> Level1Messages = new ArrayList<>();
        Level1Messages.add("&7[&aPvPLevels&7] &eYou have got to level 1");
        Config.getInstance().getLevels().set("Levels.1.messages.list", Level1Messages);

        Config.getInstance().getLevels().set("Levels.1.broadcast.use", true);
        ArrayList<String> Level1Broadcast = new ArrayList<>();
        Level1Broadcast.add("&7[&aPvPLevels&7] &e{pvplevels_player} has got to level 1");
        Config.getInstance().getLevels().set("Levels.1.broadcast.list", Level1Broadcast);

        // XP bands step by 5, and each level's min equals the previous level's max: 5..10, 10..15,
        // 15..20, 20..25, 25..30. Moving one bound without its neighbour makes adjacent bands
        // overlap or leaves a gap.
        Config.getInstance().getLevels().set("Levels.1.xp.min", 5);
        Config.getInstance().getLevels().set("Levels.1.xp.max", 10);
        
        Config.getInstance().getLevels().set("Levels.2.commands.use", true);
        ArrayList<String> Level2Commands = new ArrayList<>();
        Level2Commands.add("msg {pvplevels_player} Level 2");
        Config.getInstance().getLevels().set("Levels.2.commands.list", Level2Commands);

        Config.getInstance().getLevels().set("Levels.2.messages.use", true);
        ArrayList<String> Level2Messages = new ArrayList<>();
        Level2Messages.add("&7[&aPvPLevels&7] &eYou have got to level 2");
        Config.getInstance().getLevels().set("Levels.2.messages.list", Level2Messages);

        Config.getInstance().getLevels().set("Levels.2.broadcast.use", true);
        ArrayList<String> Level2Broadcast = new ArrayList<>();
        Level2Broadcast.add("&7[&aPvPLevels&7] &e{pvplevels_player} has got to level 2");
        Config.getInstance().getLevels().set("Levels.2.broadcast.list", Level2Broadcast);

        // Level 2 starts at 10, the max of level 1, keeping the bands touching.
        Config.getInstance().getLevels().set("Levels.2.xp.min", 10);
        Config.getInstance().getLevels().set("Levels.2.xp.max", 15);
        
        Config.getInstance().getLevels().set("Levels.3.commands.use", true);
        ArrayList<String> Level3Commands = new ArrayList<>();
        Level3Commands.add("msg {pvplevels_player} Level 3");
        Config.getInstance().getLevels().set("Levels.3.commands.list", Level3Commands);

        Config.getInstance().getLevels().set("Levels.3.messages.use", true);
        ArrayList<String> Level3Messages = new ArrayList<>();
        Level3Messages.add("&7[&aPvPLevels&7] &eYou have got to level 3");
        Config.getInstance().getLevels().set("Levels.3.messages.list", Level3Messages);

        Config.getInstance().getLevels().set("Levels.3.broadcast.use", true);
        ArrayList<String> Level3Broadcast = new ArrayList<>();
        Level3Broadcast.add("&7[&aPvPLevels&7] &e{pvplevels_player} has got to level 3");
        Config.getInstance().getLevels().set("Levels.3.broadcast.list", Level3Broadcast);

        Config.getInstance().getLevels().set("Levels.3.xp.min", 15);
        Config.getInstance().getLevels().set("Levels.3.xp.max", 20);
        
        Config.getInstance().getLevels().set("Levels.4.commands.use", true);
        ArrayList<String> Level4Commands = new ArrayList<>();
        Level4Commands.add("msg {pvplevels_player} Level 4");
        Config.getInstance().getLevels().set("Levels.4.commands.list", Level4Commands);

        Config.getInstance().getLevels().set("Levels.4.messages.use", true);
        ArrayList<String> Level4Messages = new ArrayList<>();
        Level4Messages.add("&7[&aPvPLevels&7] &eYou have got to level 4");
        Config.getInstance().getLevels().set("Levels.4.messages.list", Level4Messages);

        Config.getInstance().getLevels().set("Levels.4.broadcast.use", true);
        ArrayList<String> Level4Broadcast = new ArrayList<>();
        Level4Broadcast.add("&7[&aPvPLevels&7] &e{pvplevels_player} has got to level 4");
        Config.getInstance().getLevels().set("Levels.4.broadcast.list", Level4Broadcast);

        // Level 4 covers 20..25. Only level 5 lies above it.
        Config.getInstance().getLevels().set("Levels.4.xp.min", 20);
        Config.getInstance().getLevels().set("Levels.4.xp.max", 25);

        Config.getInstance().getLevels().set("Levels.5.commands.use", true);
        ArrayList<String> Level5Commands = new ArrayList<>();
        Level5Commands.add("msg {pvplevels_player} Level 5");
        Config.getInstance().getLevels().set("Levels.5.commands.list", Level5Commands);

        Config.getInstance().getLevels().set("Levels.5.messages.use", true);
        ArrayList<String> Level5Messages = new ArrayList<>();
        Level5Messages.add("&7[&aPvPLevels&7] &eYou have got to level 5");
        Config.getInstance().getLevels().set("Levels.5.messages.list", Level5Messages);

        Config.getInstance().getLevels().set("Levels.5.broadcast.use", true);
        ArrayList<String> Level5Broadcast = new ArrayList<>();
        Level5Broadcast.add("&7[&aPvPLevels&7] &e{pvplevels_player} has got to level 5");
        Config.getInstance().getLevels().set("Levels.5.broadcast.list", Level5Broadcast);

        // Level 5 is the highest level written, with a band of 25..30.
        Config.getInstance().getLevels().set("Levels.5.xp.min", 25);
        Config.getInstance().getLevels().set("Levels.5.xp.max", 30);

        // Saves the levels store once every level key is set.
        Config.getInstance().saveLevels();
    }

    /**
     * Builds two shop pages, gui.1 and gui.2, then saves with saveShop. Each page has a name, a
     * slot count, a per-page count, a next-page button, a go-back button and two command items.
     */
    public void SetupShopFile()
    {
        // Same banner as the other three stores, with the same dependency on the version lookup.
        Config.getInstance().getShop().options().header("< - - - - - - - - - - - - - - - - - - - - > #\r\n"
                + "                                            #\r\n"
                + "                 PvPLevels                  #\r\n"
                + "                Version: " + PvPLevels.instance.pdf.getVersion() + "                 #" + "\r\n"
                + "                    by                      #" + "\r\n"
                + "                 PluginDev                  #" + "\r\n"
                + "                                            #" + "\r\n"
                + "< - - - - - - - - - - - - - - - - - - - - > #"); 

        // slots 54 minus perpage 45 leaves nine slots. If slots count from 0, the buttons at 45
        // and 53 are the first and last of those nine, so slots 0 to 44 stay free for list
        // entries.
        Config.getInstance().getShop().set("gui.1.name", "&9&lPvP Shop page: 1");
        Config.getInstance().getShop().set("gui.1.slots", 54);
        Config.getInstance().getShop().set("gui.1.perpage", 45);

        // ID values are stored as number:number strings. Event names are upper-case keywords
        // (NEXTPAGE, GOBACK, COMMAND) stored as plain strings.
        Config.getInstance().getShop().set("gui.1.nextpage.ID", "262:0");
        Config.getInstance().getShop().set("gui.1.nextpage.slot", 53);
        Config.getInstance().getShop().set("gui.1.nextpage.event", "NEXTPAGE");
        Config.getInstance().getShop().set("gui.1.nextpage.displayname", "&cNext Page");
        ArrayList<String> nextpagelores1 = new ArrayList<>();
        nextpagelores1.add("&6Go to next page");
        Config.getInstance().getShop().set("gui.1.nextpage.lores", nextpagelores1);
        
        Config.getInstance().getShop().set("gui.1.goback.ID", "280:0");
        Config.getInstance().getShop().set("gui.1.goback.slot", 45);
        Config.getInstance().getShop().set("gui.1.goback.event", "GOBACK");
        Config.getInstance().getShop().set("gui.1.goback.displayname", "&cGo Back");
        ArrayList<String> gobacklores1 = new ArrayList<>();
        gobacklores1.add("&6Go back");
        Config.getInstance().getShop().set("gui.1.goback.lores", gobacklores1);

        // List entries are numbered from 1 within each page, so gui.2.list.1 is a different item
        // from gui.1.list.1. Each entry bundles an ID, a title, an event, a command list, a
        // cooldown, a level, a cost, three reply lists (wait, message, money), a lore list and a
        // position.
        Config.getInstance().getShop().set("gui.1.list.1.ID", "264:0");
        Config.getInstance().getShop().set("gui.1.list.1.title", "&cDiamond");
        Config.getInstance().getShop().set("gui.1.list.1.event", "COMMAND");
        ArrayList<String> pvpcommands1 = new ArrayList<>();
        pvpcommands1.add("give {pvplevels_player} diamond 1");
        Config.getInstance().getShop().set("gui.1.list.1.commands", pvpcommands1);
        // The cooldown is a plain integer, 100 for every item. The wait reply reports the
        // remaining time through {pvplevels_cooldown}.
        Config.getInstance().getShop().set("gui.1.list.1.cooldown", 100);
        Config.getInstance().getShop().set("gui.1.list.1.level", 0);
        // The price is written three separate times: cost 50 here, '$50' in the bought message and
        // 'Cost: $50' in the lore. Changing the price means editing all three strings.
        Config.getInstance().getShop().set("gui.1.list.1.cost", 50);
        ArrayList<String> pvpwaitmessage1 = new ArrayList<>();
        pvpwaitmessage1.add("&7[&aPvPLevels&7] &cYou have to wait {pvplevels_cooldown} seconds to use again");
        Config.getInstance().getShop().set("gui.1.list.1.wait", pvpwaitmessage1);
        ArrayList<String> pvpmessage1 = new ArrayList<>();
        pvpmessage1.add("&7[&aPvPLevels&7] &eYou have bought 1 diamond for $50!");
        Config.getInstance().getShop().set("gui.1.list.1.message", pvpmessage1);
        ArrayList<String> pvpmoney1 = new ArrayList<>();
        pvpmoney1.add("&7[&aPvPLevels&7] &cYou don't have enough money!");
        Config.getInstance().getShop().set("gui.1.list.1.money", pvpmoney1);
        ArrayList<String> gui1list1 = new ArrayList<>();
        gui1list1.add("&eBuy 1 diamond");
        gui1list1.add("&eCost: $50");
        gui1list1.add("&eRequire Level: 0");
        Config.getInstance().getShop().set("gui.1.list.1.lores", gui1list1);
        // POSITION is the only upper-case leaf key besides ID, and its exact spelling is part of
        // the path. Both pages reuse positions 10 and 11, since each page is its own key tree.
        Config.getInstance().getShop().set("gui.1.list.1.POSITION", 10);

        // The second item on page 1 follows the same layout with cost 100 and level 0. Both
        // numbers are repeated as text in its message and lore.
        Config.getInstance().getShop().set("gui.1.list.2.ID", "388:0");
        Config.getInstance().getShop().set("gui.1.list.2.title", "&cEmerald");
        Config.getInstance().getShop().set("gui.1.list.2.event", "COMMAND");
        ArrayList<String> pvpcommands2 = new ArrayList<>();
        pvpcommands2.add("give {pvplevels_player} emerald 1");
        Config.getInstance().getShop().set("gui.1.list.2.commands", pvpcommands2);
        Config.getInstance().getShop().set("gui.1.list.2.cooldown", 100);
        Config.getInstance().getShop().set("gui.1.list.2.level", 0);
        Config.getInstance().getShop().set("gui.1.list.2.cost", 100);
        ArrayList<String> pvpwaitmessage2 = new ArrayList<>();
        pvpwaitmessage2.add("&7[&aPvPLevels&7] &cYou have to wait {pvplevels_cooldown} seconds to use again");
        Config.getInstance().getShop().set("gui.1.list.2.wait", pvpwaitmessage2);
        ArrayList<String> pvpmessage2 = new ArrayList<>();
        pvpmessage2.add("&7[&aPvPLevels&7] &eYou have bought 1 emerald for $100!");
        Config.getInstance().getShop().set("gui.1.list.2.message", pvpmessage2);
        ArrayList<String> pvpmoney2 = new ArrayList<>();
        pvpmoney2.add("&7[&aPvPLevels&7] &cYou don't have enough money!");
        Config.getInstance().getShop().set("gui.1.list.2.money", pvpmoney2);
        ArrayList<String> gui1list2 = new ArrayList<>();
        gui1list2.add("&eBuy 1 emerald");
        gui1list2.add("&eCost: $100");
        gui1list2.add("&eRequire Level: 0");
        Config.getInstance().getShop().set("gui.1.list.2.lores", gui1list2);
        Config.getInstance().getShop().set("gui.1.list.2.POSITION", 11);

        // Page 2 copies page 1's frame, with the same 54 and 45 sizing and the same button slots
        // and texts. A layout change has to be written under both gui.1 and gui.2.
        Config.getInstance().getShop().set("gui.2.name", "&9&lPvP Shop page: 2");
        Config.getInstance().getShop().set("gui.2.slots", 54);
        Config.getInstance().getShop().set("gui.2.perpage", 45);

        Config.getInstance().getShop().set("gui.2.nextpage.ID", "262:0");
        Config.getInstance().getShop().set("gui.2.nextpage.slot", 53);
        Config.getInstance().getShop().set("gui.2.nextpage.event", "NEXTPAGE");
        Config.getInstance().getShop().set("gui.2.nextpage.displayname", "&cNext Page");
        ArrayList<String> nextpagelores2 = new ArrayList<>();
        nextpagelores2.add("&6Go to next page");
        Config.getInstance().getShop().set("gui.2.nextpage.lores", nextpagelores2);
        
        Config.getInstance().getShop().set("gui.2.goback.ID", "280:0");
        Config.getInstance().getShop().set("gui.2.goback.slot", 45);
        Config.getInstance().getShop().set("gui.2.goback.event", "GOBACK");
        Config.getInstance().getShop().set("gui.2.goback.displayname", "&cGo Back");
        ArrayList<String> gobacklores2 = new ArrayList<>();
        gobacklores2.add("&6Go back");
        Config.getInstance().getShop().set("gui.2.goback.lores", gobacklores2);

        // This item requires level 4 and costs 200, and the lore repeats both as 'Require Level:
        // 4' and 'Cost: $200'. Its give command has an extra trailing argument after the count,
        // unlike the other three items.
        Config.getInstance().getShop().set("gui.2.list.1.ID", "351:4");
        Config.getInstance().getShop().set("gui.2.list.1.title", "&cLapis lazuli");
        Config.getInstance().getShop().set("gui.2.list.1.event", "COMMAND");
        ArrayList<String> pvpcommands3 = new ArrayList<>();
        pvpcommands3.add("give {pvplevels_player} dye 1 4");
        Config.getInstance().getShop().set("gui.2.list.1.commands", pvpcommands3);
        Config.getInstance().getShop().set("gui.2.list.1.cooldown", 100);
        Config.getInstance().getShop().set("gui.2.list.1.level", 4);
        Config.getInstance().getShop().set("gui.2.list.1.cost", 200);
        ArrayList<String> pvpwaitmessage3 = new ArrayList<>();
        pvpwaitmessage3.add("&7[&aPvPLevels&7] &cYou have to wait {pvplevels_cooldown} seconds to use again");
        Config.getInstance().getShop().set("gui.2.list.1.wait", pvpwaitmessage3);
        ArrayList<String> pvpmessage3 = new ArrayList<>();
        pvpmessage3.add("&7[&aPvPLevels&7] &eYou have bought 1 lapis lazuli for $200!");
        Config.getInstance().getShop().set("gui.2.list.1.message", pvpmessage3);
        ArrayList<String> pvpmoney3 = new ArrayList<>();
        pvpmoney3.add("&7[&aPvPLevels&7] &cYou don't have enough money!");
        Config.getInstance().getShop().set("gui.2.list.1.money", pvpmoney3);
        ArrayList<String> gui1list3 = new ArrayList<>();
        gui1list3.add("&eBuy 1 lapis lazuli");
        gui1list3.add("&eCost: $200");
        gui1list3.add("&eRequire Level: 4");
        Config.getInstance().getShop().set("gui.2.list.1.lores", gui1list3);
        Config.getInstance().getShop().set("gui.2.list.1.POSITION", 10);

        // The last item requires level 5, the highest level key written by SetupLevelsFile, at a
        // cost of 300.
        Config.getInstance().getShop().set("gui.2.list.2.ID", "331:0");
        Config.getInstance().getShop().set("gui.2.list.2.title", "&cRedstone");
        Config.getInstance().getShop().set("gui.2.list.2.event", "COMMAND");
        ArrayList<String> pvpcommands4 = new ArrayList<>();
        pvpcommands4.add("give {pvplevels_player} redstone 1");
        Config.getInstance().getShop().set("gui.2.list.2.commands", pvpcommands4);
        Config.getInstance().getShop().set("gui.2.list.2.cooldown", 100);
        Config.getInstance().getShop().set("gui.2.list.2.level", 5);
        Config.getInstance().getShop().set("gui.2.list.2.cost", 300);
        ArrayList<String> pvpwaitmessage4 = new ArrayList<>();
        pvpwaitmessage4.add("&7[&aPvPLevels&7] &cYou have to wait {pvplevels_cooldown} seconds to use again");
        Config.getInstance().getShop().set("gui.2.list.2.wait", pvpwaitmessage4);
        ArrayList<String> pvpmessage4 = new ArrayList<>();
        pvpmessage4.add("&7[&aPvPLevels&7] &eYou have bought 1 redstone for $300!");
        Config.getInstance().getShop().set("gui.2.list.2.message", pvpmessage4);
        ArrayList<String> pvpmoney4 = new ArrayList<>();
        pvpmoney4.add("&7[&aPvPLevels&7] &cYou don't have enough money!");
        Config.getInstance().getShop().set("gui.2.list.2.money", pvpmoney4);
        ArrayList<String> gui1list4 = new ArrayList<>();
        gui1list4.add("&eBuy 1 redstone");
        gui1list4.add("&eCost: $300");
        gui1list4.add("&eRequire Level: 5");
        Config.getInstance().getShop().set("gui.2.list.2.lores", gui1list4);
        Config.getInstance().getShop().set("gui.2.list.2.POSITION", 11);

        // Saves the shop store after both pages are fully written.
        Config.getInstance().saveShop();
    }
}
