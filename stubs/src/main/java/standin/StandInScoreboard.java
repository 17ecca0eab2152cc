// Stand-in server: a scoreboard keeping its objectives, display slots and scores.
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Keeps every objective by name in registration order, each with its own score map and display
 * slot, all guarded by the scoreboard's lock.
 */
public class StandInScoreboard implements Scoreboard {
    private final Map<String, Obj> objectives = new LinkedHashMap<>();

    @Override
    public synchronized Objective registerNewObjective(String name, String criteria) {
        if (name.length() > 16) {
            throw new IllegalArgumentException("The name '" + name + "' is longer than the limit of 16 characters");
        }
        if (objectives.containsKey(name)) {
            throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
        }
        Obj o = new Obj(name);
        objectives.put(name, o);
        return o;
    }

    @Override
    public synchronized Objective getObjective(String name) {
        return objectives.get(name);
    }

    @Override
    public synchronized Objective getObjective(DisplaySlot slot) {
        for (Obj o : objectives.values()) {
            if (o.slot == slot) {
                return o;
            }
        }
        return null;
    }

    @Override
    public synchronized Set<Objective> getObjectives() {
        return new LinkedHashSet<Objective>(objectives.values());
    }

    @Override
    public synchronized Set<String> getEntries() {
        Set<String> entries = new LinkedHashSet<>();
        for (Obj o : objectives.values()) {
            entries.addAll(o.scores.keySet());
        }
        return entries;
    }

    @Override
    public synchronized void resetScores(String entry) {
        for (Obj o : objectives.values()) {
            o.scores.remove(entry);
        }
    }

    /** The sidebar's title then its entries, highest score first; null when no objective is in the sidebar. */
    public synchronized List<String> sidebar() {
        Obj o = (Obj) getObjective(DisplaySlot.SIDEBAR);
        if (o == null) {
            return null;
        }
        List<Map.Entry<String, Integer>> scores = new ArrayList<>(o.scores.entrySet());
        Collections.sort(scores, (a, b) -> a.getValue().equals(b.getValue()) ? a.getKey().compareTo(b.getKey()) : Integer.compare(b.getValue(), a.getValue()));
        List<String> lines = new ArrayList<>();
        lines.add(o.displayName);
        for (Map.Entry<String, Integer> e : scores) {
            lines.add(e.getKey());
        }
        return lines;
    }

    private final class Obj implements Objective {
        private final String name;
        private final Map<String, Integer> scores = new LinkedHashMap<>();
        private String displayName;
        private DisplaySlot slot;

        Obj(String name) {
            this.name = name;
            this.displayName = name;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getDisplayName() {
            synchronized (StandInScoreboard.this) {
                return displayName;
            }
        }

        @Override
        public void setDisplayName(String displayName) {
            if (displayName.length() > 32) {
                throw new IllegalArgumentException("Display name '" + displayName + "' is longer than the limit of 32 characters");
            }
            synchronized (StandInScoreboard.this) {
                this.displayName = displayName;
            }
        }

        @Override
        public DisplaySlot getDisplaySlot() {
            synchronized (StandInScoreboard.this) {
                return slot;
            }
        }

        /** Takes the slot from whichever objective had it. */
        @Override
        public void setDisplaySlot(DisplaySlot slot) {
            synchronized (StandInScoreboard.this) {
                for (Obj o : objectives.values()) {
                    if (slot != null && o.slot == slot) {
                        o.slot = null;
                    }
                }
                this.slot = slot;
            }
        }

        @Override
        public Score getScore(final String entry) {
            // No check is made that the objective is still registered, where Bukkit throws
            // IllegalStateException for an unregistered one.
            if (entry.length() > 40) {
                throw new IllegalArgumentException("Score '" + entry + "' is longer than the limit of 40 characters");
            }
            return new Score() {
                @Override
                public String getEntry() {
                    return entry;
                }

                @Override
                public int getScore() {
                    synchronized (StandInScoreboard.this) {
                        Integer s = scores.get(entry);
                        return s == null ? 0 : s;
                    }
                }

                @Override
                public void setScore(int score) {
                    synchronized (StandInScoreboard.this) {
                        scores.put(entry, score);
                    }
                }

                @Override
                public Objective getObjective() {
                    return Obj.this;
                }
            };
        }

        @Override
        public Scoreboard getScoreboard() {
            return StandInScoreboard.this;
        }

        @Override
        public void unregister() {
            synchronized (StandInScoreboard.this) {
                objectives.remove(name);
            }
        }
    }
}
