// Stand-in of the Bukkit API: an entry's score in an objective.
package org.bukkit.scoreboard;

public interface Score {
    String getEntry();

    int getScore();

    void setScore(int score);

    Objective getObjective();
}
