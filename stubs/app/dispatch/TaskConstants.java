// Stand-in for renamed kotlinx scheduler constants; compile-only, no job reaches it.
package app.dispatch;

import tasks.TaskTraits;

public class TaskConstants {
    public static TaskTraits blocking;
    public static TaskTraits nonBlocking;
    public static int maxParallelism;
}
