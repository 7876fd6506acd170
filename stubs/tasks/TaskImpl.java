// Stand-in for a renamed Play services Task implementation; compile-only, no job reaches it.
package tasks;

public abstract class TaskImpl implements TaskHandle {
}
