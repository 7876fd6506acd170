/*
 * Implements the app bar on top of a Toolbar: title, visibility, overflow menu and shortcuts go
 * straight to the toolbar, and menu item clicks are passed to the activity's window callback. Menu
 * refreshes are deferred by posting a runnable on the toolbar, which onDestroy cancels.
 * Display-option setters do nothing, and the future-related operations the base class declares
 * throw.
 */
package compat;

import android.content.Context;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.activity.PostedTaskRunnable;
import androidx.appcompat.widget.Toolbar;

import app.albemex.util.MapsKt;
import futures.FutureListener;
import futures.FutureWaiter;
import futures.PendingFuture;

/**
 * The app bar shown by a Toolbar: the window callback fills the toolbar's menu and gets its item
 * clicks.
 */
public final class ToolbarAppBar extends MapsKt {
    public final Toolbar toolbar;
    public final Window.Callback windowCallback;
    public final Window.Callback menuCallback;
    /**
     * The single refresh task posted by invalidateOptionsMenu; keeping one instance lets
     * removeCallbacks find it.
     */
    private final Runnable menuRefresh = new PostedTaskRunnable(this, 1);

    public ToolbarAppBar(Toolbar toolbar, CharSequence title, Window.Callback windowCallback) {
        this.toolbar = toolbar;
        this.windowCallback = windowCallback;
        this.menuCallback = windowCallback;
        toolbar.setTitle(title);
        // Item clicks arrive as options-panel selections, the same route the window's own menu
        // would take.
        toolbar.setOnMenuItemClickListener(item -> windowCallback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item));
    }

    public Menu getMenu() {
        return toolbar.getMenu();
    }

    @Override
    public boolean invalidateOptionsMenu() {
        // Removing before posting coalesces several invalidations in one pass into a single
        // pending refresh.
        toolbar.removeCallbacks(menuRefresh);
        toolbar.post(menuRefresh);
        // True tells ListHolder the bar handled it, so the window's own invalidation is skipped.
        return true;
    }

    @Override
    public boolean openOptionsMenu() {
        return toolbar.showOverflowMenu();
    }

    @Override
    public boolean closeOptionsMenu() {
        return toolbar.hideOverflowMenu();
    }

    @Override
    public void onDestroy() {
        // Drops a refresh still queued, so it can't run after the bar is destroyed.
        toolbar.removeCallbacks(menuRefresh);
    }

    @Override
    public int getItemCount() {
        return toolbar.getMenu().size();
    }

    @Override
    public Context getThemedContext() {
        return toolbar.getContext();
    }

    @Override
    public View findViewById(int id) {
        return toolbar.findViewById(id);
    }

    @Override
    public boolean isShowing() {
        // INVISIBLE as well as GONE counts as not showing.
        return toolbar.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean onKeyShortcut(int keyCode, KeyEvent event) {
        // Flags 0: the shortcut item runs with no extra behavior requested.
        return toolbar.getMenu().performShortcut(keyCode, event, 0);
    }

    @Override
    public void putNext(FutureWaiter waiter, FutureWaiter newNext) {
        // Future bookkeeping has no meaning for a toolbar bar, so it throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public void putThread(FutureWaiter waiter, Thread newThread) {
        throw new UnsupportedOperationException();
    }

    /**
     * These display options are left as no-ops on a toolbar bar.
     */
    @Override
    public void setDefaultDisplayHomeAsUpEnabled(boolean enabled) {
    }

    @Override
    public void setDisplayHomeAsUpEnabled(boolean enabled) {
    }

    @Override
    public void setDisplayOptions(int options) {
    }

    @Override
    public boolean casListeners(PendingFuture future, FutureListener expect, FutureListener update) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void show() {
        toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean casValue(PendingFuture future, Object expect, Object update) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setShowHideAnimationEnabled(boolean enabled) {
    }

    @Override
    public boolean casWaiters(PendingFuture future, FutureWaiter expect, FutureWaiter update) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setWindowTitle(CharSequence title) {
        toolbar.setTitle(title);
    }

    @Override
    public boolean requestFocus() {
        return toolbar.requestFocus();
    }

    @Override
    public void hide() {
        // GONE also gives up the toolbar's layout space; show brings back VISIBLE.
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public void dispatchMenuVisibilityChanged(boolean visible) {
    }

    @Override
    public void refreshState() {
    }
}
