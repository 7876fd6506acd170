package startup;

import android.content.Context;

import common.Helpers;
import core.AppHolder;
import tasks.ContextTask;

public final class ContextInitializer {
    public static final ContextInitializer instance = new ContextInitializer();

    public final synchronized void initialize(Context context) {
        v2.e_2.h(context, "context");
        // Posts the context task only while AppHolder.holder is still null; callers are serialized
        // by the method lock.
        if (AppHolder.holder == null) {
            Helpers.postInit(new ContextTask(context, 2));
        }
    }
}
