// Stand-in for a renamed AppCompat action mode callback; compile-only, no job reaches it.
package callbacks;

public interface ModeCallback {
}
