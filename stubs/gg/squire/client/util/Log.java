// Stand-in for the task framework's Log: prints a line.
package gg.squire.client.util;

public class Log {
    public static void info(String message) {
        System.out.println("[info] " + message);
    }

    public static void debug(String message) {
        System.out.println("[debug] " + message);
    }
}
