/*
 * Builds each line from a timestamp and the message, then appends it to log.txt and sends it to
 * the console, as the two flags say. The flags are read on every call, so a reload takes effect at
 * once. Because the method is synchronized, lines from concurrent callers do not interleave in the
 * file.
 */
package me.SelsaNex.PvPLevels.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.SelsaNex.PvPLevels.PvPLevels;

/**
 * Writes the plug-in's INFO and DEBUG lines to log.txt in the data folder and to the console, as
 * Log.file.use and Log.console.use say.
 */
public class Log {

    static Log instance = new Log();

    public static Log getInstance() {
        return instance;
    }

    public synchronized void ToFile(String message) {
        // Local time to the second, then one space, e.g. "INFO: Inserted Default Values for Steve"
        // gets a date and time in front of it.
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + " " + message;
        if (Config.getInstance().getConfig().getBoolean("Log.file.use") == true) {
            // The folder is created first so the append cannot fail on a missing directory; append
            // mode keeps earlier lines.
            PvPLevels.instance.getDataFolder().mkdirs();
            try (FileWriter writer = new FileWriter(new File(PvPLevels.instance.getDataFolder(), "log.txt"), true)) {
                writer.write(line + System.lineSeparator());
            } catch (IOException e) {
                // Goes to standard error, not back through ToFile, so a failing write cannot call
                // itself again.
                e.printStackTrace();
            }
        }
        if (Config.getInstance().getConfig().getBoolean("Log.console.use") == true) {
            PvPLevels.instance.getServer().getConsoleSender().sendMessage("[PvPLevels] " + line);
        }
    }

    /**
     * Gives the whole trace as text, for use in a single ToFile line.
     */
    public String getStackTrace(Throwable throwable) {
        StringWriter text = new StringWriter();
        throwable.printStackTrace(new PrintWriter(text));
        return text.toString();
    }
}
