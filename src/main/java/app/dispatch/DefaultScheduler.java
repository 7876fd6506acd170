/*
 * Empty final subclass of SchedulerBase that adds no state or behavior.
 */
package app.dispatch;

import concurrent.SchedulerBase;

public final class DefaultScheduler extends SchedulerBase {
}
