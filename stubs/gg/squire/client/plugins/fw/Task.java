// Stand-in for the task framework's Task: run() is true when the task acted this tick.
package gg.squire.client.plugins.fw;

public abstract class Task {
    public abstract boolean run();

    public void sleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
