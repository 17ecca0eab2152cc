package me.SelsaNex.PvPLevels;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import standin.Runner;

/**
 * Starts the stand-in server in a fresh folder with the plug-in from target/classes, and runs
 * runner lines the way a server owner types them.
 */
public abstract class ServerHarness {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Runner runner;
    int seen = 0;

    void start() throws Exception {
        runner = new Runner(folder.getRoot(), new File("target/classes"), new PrintStream(out, true, "UTF-8"), false);
        runner.start();
    }

    /**
     * Runs the lines and returns all that was printed since the last call.
     */
    String run(String... lines) {
        for (String line : lines) {
            runner.line(line);
        }
        String printed = new String(out.toByteArray(), StandardCharsets.UTF_8);
        String part = printed.substring(seen);
        seen = printed.length();
        return part;
    }

    void restart() throws Exception {
        run("stop");
        start();
    }

    @After
    public void stop() {
        if (runner != null) {
            runner.line("stop");
        }
    }

    File data(String name) {
        return new File(folder.getRoot(), "plugins/PvPLevels/" + name);
    }

    String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Changes one value in a file of the data folder, as a server owner edits it.
     */
    void edit(String file, String path, Object value) throws Exception {
        YamlConfiguration yaml = YamlConfiguration.loadConfiguration(data(file));
        yaml.set(path, value);
        yaml.save(data(file));
    }

    static String uuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)).toString();
    }

    /**
     * The value of one line of pvpstats, run as the console.
     */
    int stat(String player, String name) {
        String stats = run("pvpstats " + player);
        int at = stats.indexOf(name + ": ") + name.length() + 2;
        return Integer.parseInt(stats.substring(at, stats.indexOf('\n', at)).trim());
    }
}
