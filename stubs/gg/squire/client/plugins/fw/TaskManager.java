// Stand-in for the task framework's TaskManager: once a tick, runs the tasks by priority until one acts.
package gg.squire.client.plugins.fw;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import gg.squire.client.util.Log;

import lombok.Getter;

public class TaskManager {
    private final List<Task> tasks = new ArrayList<>();

    /** The name of the task that acted in the last tick, or null. */
    @Getter
    private String currentTask;

    private static TaskDesc desc(Task task) {
        return task.getClass().getAnnotation(TaskDesc.class);
    }

    public void start(List<Task> started) {
        tasks.clear();
        tasks.addAll(started);
        tasks.sort(Comparator.comparingInt((Task t) -> desc(t).priority()).reversed());
    }

    public void stop() {
        tasks.clear();
    }

    /** A task that throws is logged and ends the tick. */
    public void tick() {
        currentTask = null;
        for (Task task : List.copyOf(tasks)) {
            try {
                if (task.run()) {
                    currentTask = desc(task).name();
                    return;
                }
            } catch (RuntimeException e) {
                Log.info(desc(task).name() + " threw " + e);
                return;
            }
        }
    }
}
