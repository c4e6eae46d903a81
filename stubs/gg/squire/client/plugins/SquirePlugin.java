// Stand-in for the task framework's plug-in base: a Guice module whose tasks the host ticks.
package gg.squire.client.plugins;

import com.google.inject.AbstractModule;
import com.google.inject.Inject;
import com.google.inject.Injector;

import gg.squire.client.plugins.fw.Task;
import gg.squire.client.plugins.fw.TaskManager;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public abstract class SquirePlugin extends AbstractModule {
    @Inject
    private Injector injector;

    @Getter
    private final TaskManager manager = new TaskManager();

    @Getter
    @Setter
    private boolean paintDisabled;

    protected abstract void onStart();

    protected abstract void onStop();

    protected abstract Class<?>[] tasks();

    /** Builds the tasks through the injector, then starts the plug-in. */
    public void start() {
        List<Task> built = new ArrayList<>();
        for (Class<?> type : tasks()) {
            built.add((Task) injector.getInstance(type));
        }
        manager.start(built);
        onStart();
    }

    public void forceStop() {
        onStop();
        manager.stop();
    }
}
