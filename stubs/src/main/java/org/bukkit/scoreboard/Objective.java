// Stand-in of the Bukkit API: one objective of a scoreboard.
package org.bukkit.scoreboard;

public interface Objective {
    String getName();

    String getDisplayName();

    /** Throws IllegalArgumentException above 32 characters. */
    void setDisplayName(String displayName);

    DisplaySlot getDisplaySlot();

    void setDisplaySlot(DisplaySlot slot);

    /** Throws IllegalArgumentException above 40 characters. */
    Score getScore(String entry);

    Scoreboard getScoreboard();

    void unregister();
}
