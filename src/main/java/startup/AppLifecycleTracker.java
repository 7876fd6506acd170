package startup;

import androidx.lifecycle.i0_2;
import app.session.SessionState;

public abstract class AppLifecycleTracker {
    public static final SessionState observer;

    static {
        i0_2 owner = i0_2.l;
        // The state starts as false and is registered with i0_2.l once, at class load.
        SessionState sessionState = new SessionState(false);
        owner.h(sessionState);
        observer = sessionState;
    }
}
