package compat;

import android.app.Activity;
import android.view.MenuInflater;
import android.view.Window;

import androidx.appcompat.view.WindowCallbackWrapper;

import app.albemex.util.MapsKt;

/**
 * The compat delegate of one activity: its app bar and the window callback the bar builds its
 * menu through.
 */
public final class DelegateImpl extends Delegate {
    public final Object host;
    public MapsKt appBar;
    public MenuInflater menuInflater;
    public CharSequence title;
    public final BarWindowCallback windowCallback;

    public DelegateImpl(Activity host) {
        this.host = host;
        // The title is read once, when the delegate is made.
        this.title = host.getTitle();
        // Wraps the window's callback as it is at construction; this wrapper is not set on the
        // window here.
        this.windowCallback = new BarWindowCallback(host.getWindow().getCallback());
    }

    /**
     * Would make the window decor's bar; the app's theme gives the window no action bar, so the
     * toolbar is the only bar and there is nothing to make.
     */
    public void initDecorAppBar() {
    }

    public void invalidateMenu() {
        // While no app bar is set, nothing is invalidated.
        if (appBar != null) {
            appBar.invalidateOptionsMenu();
        }
    }

    /**
     * The activity's window callback, with the callback of the bar that builds the menu.
     */
    public static final class BarWindowCallback extends WindowCallbackWrapper {
        public Window.Callback barCallback;

        public BarWindowCallback(Window.Callback activity) {
            super(activity);
        }
    }
}
