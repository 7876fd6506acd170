// Stand-in for a renamed AppCompat action mode; compile-only, no job reaches it.
package modes;

public class ContextualMode {
}
