package app.collections;

import app.support.SequenceHelpers;

/**
 * Adds no members; it only places ListUtils under SequenceHelpers.
 */
public abstract class ReadOnlyCollection extends SequenceHelpers {
}
