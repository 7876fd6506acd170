// Stand-in for a renamed Play services Task continuation; compile-only, no job reaches it.
package tasks;

public interface TaskContinuation {
    Object onComplete(TaskHandle task) throws Exception;
}
