package startup;

import androidx.lifecycle.IdentityFunction;
import app.session.SessionState;

public abstract class AppLifecycleTracker {
    public static final SessionState observer;

    static {
        IdentityFunction owner = IdentityFunction.trackerModule;
        // The state starts as false and is registered with IdentityFunction.trackerModule once, at
        // class load.
        SessionState sessionState = new SessionState(false);
        owner.invoke(sessionState);
        observer = sessionState;
    }
}
