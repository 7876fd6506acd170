package app.startup;

import androidx.lifecycle.i0_2;

import app.session.SessionState;

public abstract class SessionHolder {

    public static final SessionState session;

    static {
        i0_2 process = i0_2.m;
        SessionState observer = new SessionState(false);

        // Registered once, when this class is first loaded.
        process.h(observer);

        session = observer;
    }

}
