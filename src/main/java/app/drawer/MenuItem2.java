/*
 * Mutable holder pairing a String label with a View click listener.
 */
package app.drawer;

import android.view.View;

public final class MenuItem2 {
    public String label;
    public View.OnClickListener listener;
}
