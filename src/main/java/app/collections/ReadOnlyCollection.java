package app.collections;

import app.support.CoroutineUtilsKt;

/**
 * Adds no members; it only places ListUtils under CoroutineUtilsKt.
 */
public abstract class ReadOnlyCollection extends CoroutineUtilsKt {
}
