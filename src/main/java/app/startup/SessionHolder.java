/*
 * Creates one SessionState at class load, passes it to IdentityFunction.sessionModule and keeps it
 * as the shared session.
 */
package app.startup;

import androidx.lifecycle.IdentityFunction;

import app.session.SessionState;

public abstract class SessionHolder {

    public static final SessionState session;

    static {
        IdentityFunction process = IdentityFunction.sessionModule;
        SessionState observer = new SessionState(false);

        process.invoke(observer);

        session = observer;
    }

}
