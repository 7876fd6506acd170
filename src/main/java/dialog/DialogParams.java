package dialog;

import android.content.Context;

/**
 * What a DialogBuilder's dialog is made with.
 */
public final class DialogParams {
    public final Context context;
    public CharSequence title;
    /**
     * Dialogs can be cancelled unless a caller clears this.
     */
    public boolean cancelable = true;

    public DialogParams(Context context) {
        this.context = context;
    }
}
