// Stand-in for a renamed kotlinx default scheduler holder; compile-only, no job reaches it.
package app.dispatch;

public class SchedulerHolder {
    public static SchedulerDispatcher dispatcher;
}
