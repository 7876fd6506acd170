// Stand-in for a renamed AndroidX ContextCompat (its lock); compile-only, no job reaches it.
package compat;

public class ContextCompat {
    public static final Object lock = new Object();
}
