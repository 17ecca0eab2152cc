// Stand-in server: sync tasks run as ticks advance; async tasks each on a thread of their own.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/**
 * Runs sync tasks only when tick is called, not on a running server clock, and starts each async
 * task at once on its own daemon thread, which awaitAsync can later join.
 */
public class StandInScheduler implements BukkitScheduler {
    private final StandInServer server;
    private final List<Task> pending = new ArrayList<>();
    private final List<Thread> threads = new ArrayList<>();
    private int nextId = 1;
    private long now;

    StandInScheduler(StandInServer server) {
        this.server = server;
    }

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return schedule(plugin, task, 0, 0);
    }

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return schedule(plugin, task, delay, 0);
    }

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, delay, Math.max(1, period));
    }

    private synchronized Task schedule(Plugin plugin, Runnable task, long delay, long period) {
        Task t = new Task(nextId++, plugin, task, true);
        t.due = now + Math.max(1, delay);
        t.period = period;
        pending.add(t);
        return t;
    }

    @Override
    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
        final Task t;
        synchronized (this) {
            t = new Task(nextId++, plugin, task, false);
        }
        Thread thread = new Thread(t::execute, "Stand-in async task " + t.id);
        thread.setDaemon(true);
        thread.start();
        synchronized (threads) {
            threads.add(thread);
        }
        return t;
    }

    @Override
    public synchronized void cancelTask(int taskId) {
        for (Task t : pending) {
            if (t.id == taskId) {
                t.cancelled = true;
            }
        }
        pending.removeIf(t -> t.cancelled);
    }

    /** Cancels the sync tasks of a plug-in being disabled. */
    public synchronized void cancelTasks(Plugin plugin) {
        for (Task t : pending) {
            if (t.owner == plugin) {
                t.cancelled = true;
            }
        }
        pending.removeIf(t -> t.cancelled);
    }

    /** Advances n ticks, running each tick's due tasks in the order they were scheduled. */
    public void tick(long n) {
        for (long i = 0; i < n; i++) {
            List<Task> due = new ArrayList<>();
            synchronized (this) {
                now++;
                for (Task t : pending) {
                    if (t.due <= now) {
                        due.add(t);
                    }
                }
            }
            for (Task t : due) {
                if (t.cancelled) {
                    continue;
                }
                t.execute();
                synchronized (this) {
                    if (t.period > 0 && !t.cancelled) {
                        t.due = now + t.period;
                    } else {
                        pending.remove(t);
                    }
                }
            }
        }
    }

    /** Waits until every async task started so far, and those they start, has ended. */
    public void awaitAsync() {
        while (true) {
            Thread next;
            synchronized (threads) {
                threads.removeIf(t -> !t.isAlive());
                if (threads.isEmpty()) {
                    return;
                }
                next = threads.get(0);
            }
            try {
                next.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private final class Task implements BukkitTask {
        private final int id;
        private final Plugin owner;
        private final Runnable runnable;
        private final boolean sync;
        private long due;
        private long period;
        private volatile boolean cancelled;

        Task(int id, Plugin owner, Runnable runnable, boolean sync) {
            this.id = id;
            this.owner = owner;
            this.runnable = runnable;
            this.sync = sync;
        }

        void execute() {
            try {
                runnable.run();
            } catch (Throwable t) {
                server.reportError(t);
            }
        }

        @Override
        public int getTaskId() {
            return id;
        }

        @Override
        public boolean isSync() {
            return sync;
        }

        @Override
        public void cancel() {
            cancelTask(id);
        }
    }
}
