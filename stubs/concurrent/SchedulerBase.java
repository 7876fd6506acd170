// Stand-in for a renamed kotlinx scheduler base; compile-only, no job reaches it.
package concurrent;

public class SchedulerBase {
}
