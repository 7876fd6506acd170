// Stand-in for AndroidX's ActivityResultCallback; compile-only, no job reaches it.
package androidx.activity.result;

public interface ActivityResultCallback {
}
