// Stand-in for a renamed AndroidX ActivityResultCallback; compile-only, no job reaches it.
package androidx.activity.result;

public interface b_2 {
}
