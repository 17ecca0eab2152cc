// Stand-in of the Bukkit API: objectives and their scores.
package org.bukkit.scoreboard;

import java.util.Set;

public interface Scoreboard {
    /** Throws IllegalArgumentException when the name is taken or longer than 16 characters. */
    Objective registerNewObjective(String name, String criteria);

    Objective getObjective(String name);

    Objective getObjective(DisplaySlot slot);

    Set<Objective> getObjectives();

    /** Every entry that has a score in some objective. */
    Set<String> getEntries();

    void resetScores(String entry);
}
