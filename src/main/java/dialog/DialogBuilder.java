package dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * An alert dialog builder whose params carry the title and whether the dialog can be cancelled.
 */
public final class DialogBuilder extends AlertDialog.Builder {
    public final DialogParams params;

    public DialogBuilder(Context context) {
        super(context);
        params = new DialogParams(context);
    }

    @Override
    public AlertDialog create() {
        // A null title leaves any title already set on the builder.
        if (params.title != null) {
            setTitle(params.title);
        }
        // Always applied, so params.cancelable overrides a setCancelable call made on the builder
        // directly.
        setCancelable(params.cancelable);
        return super.create();
    }
}
