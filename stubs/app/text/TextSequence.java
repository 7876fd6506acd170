// Stand-in for a renamed Kotlin sequence over text; compile-only, no job reaches it.
package app.text;

public abstract class TextSequence implements kotlin.sequences.Sequence {
}
