// Stand-in for a renamed kotlinx task context (mode 1 is blocking); compile-only, no job reaches it.
package tasks;

public class TaskTraits {
    public int mode;
}
