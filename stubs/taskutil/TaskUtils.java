// Stand-in for renamed Play services Tasks helpers; compile-only, no job reaches it.
package taskutil;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import tasks.TaskHandle;
import tasks.TaskImpl;

/**
 * Every helper gives null in this stub; the Play services Tasks methods always return a Task.
 */
public class TaskUtils {
    public static TaskImpl forResult(Object result) {
        return null;
    }

    public static TaskImpl forException(Exception e) {
        return null;
    }

    public static TaskImpl call(Executor executor, Callable callable) {
        return null;
    }

    public static TaskHandle whenAll(TaskHandle first, TaskHandle second) {
        return null;
    }
}
