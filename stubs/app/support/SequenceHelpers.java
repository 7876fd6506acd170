// Stand-in for a renamed Kotlin sequence helper class; compile-only, no job reaches it.
package app.support;

public abstract class SequenceHelpers {
}
