// Stand-in for the host client's ClientThread: a job given now runs on the next tick.
package net.runelite.client.callback;

import java.util.ArrayList;
import java.util.List;

public class ClientThread {
    private final List<Runnable> queued = new ArrayList<>();

    public void invokeLater(Runnable job) {
        queued.add(job);
    }

    /** Runs the jobs given before this call; the host calls it at the start of a tick. */
    public void runQueued() {
        List<Runnable> due = new ArrayList<>(queued);
        queued.clear();
        due.forEach(Runnable::run);
    }
}
