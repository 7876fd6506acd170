// Stand-in for a renamed AndroidX ActivityResultContract; compile-only, no job reaches it.
package h3;

import android.content.Intent;

public abstract class r_2 {
    public abstract Object F(Intent intent, int resultCode);
}
