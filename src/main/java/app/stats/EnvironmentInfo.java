/*
 * Holds a stats environment next to a creation date that the constructor leaves null.
 */
package app.stats;

import java.util.Date;

public final class EnvironmentInfo {
    public final StatsEnvironment environment;
    public Date createdAt;

    public EnvironmentInfo(StatsEnvironment statsEnvironment) {
        this.environment = statsEnvironment;
    }
}
