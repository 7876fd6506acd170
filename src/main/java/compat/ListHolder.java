package compat;

import androidx.fragment.app.FragmentActivity;

import app.albemex.util.MapsKt;

/**
 * The base activity: a FragmentActivity with the compat delegate that puts a toolbar in place of
 * the window's action bar.
 */
public abstract class ListHolder extends FragmentActivity {
    /**
     * Created on the first getCompatDelegate call and kept for the activity's life.
     */
    private Delegate delegate;

    public Delegate getCompatDelegate() {
        if (delegate == null) {
            delegate = new DelegateImpl(this);
        }
        return delegate;
    }

    public MapsKt getAppBar() {
        // The cast needs getCompatDelegate to return a DelegateImpl, so an override of it must
        // return one too.
        return ((DelegateImpl) getCompatDelegate()).appBar;
    }

    @Override
    public void invalidateOptionsMenu() {
        // The app bar builds the menu when it has one; otherwise the window does.
        MapsKt appBar = getAppBar();
        if (appBar == null || !appBar.invalidateOptionsMenu()) {
            super.invalidateOptionsMenu();
        }
    }
}
