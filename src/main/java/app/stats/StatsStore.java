package app.stats;

/**
 * Statistics settings handed to the start and to each StatsEnvironment; nothing is read from it.
 */
public final class StatsStore {
}
