package androidx.activity;

import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

import app.albemex.ChordSearchTask;
import compat.ToolbarAppBar;

import obnotix.android.chordfinder.R;
import obnotix.android.shared.chordfinder.SettingsLoader;

// Runs one of several posted tasks, chosen by the id given at construction.
public final class PostedTaskRunnable implements Runnable {
    public final int taskId;
    public final Object target;

    /**
     * The target's type must match taskId, because run() casts target per case; a mismatched pair
     * fails with ClassCastException only when run.
     */
    public PostedTaskRunnable(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 1:
                // Case 1 needs a ToolbarAppBar target and rebuilds its menu through the bar's
                // window callback.
                ToolbarAppBar actionBar = (ToolbarAppBar) this.target;
                Window.Callback callback = actionBar.windowCallback;
                Menu menu = actionBar.getMenu();
                // A menu that isn't a MenuBuilder is rebuilt without pausing dispatch.
                MenuBuilder menuBuilder = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
                if (menuBuilder != null) {
                    // Item-change dispatch is paused so that clearing and refilling the menu are
                    // not dispatched one change at a time.
                    menuBuilder.stopDispatchingItemsChanged();
                }
                // The finally keeps the dispatch calls paired even when clear() or a window callback
                // throws.
                try {
                    menu.clear();
                    // onPreparePanel is skipped when onCreatePanelMenu returns false; either false
                    // leaves the menu empty.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) menu.clear();
                    // The finally still runs before this return, and the return keeps case 1 from
                    // falling into default.
                    return;
                } finally {
                    if (menuBuilder != null) menuBuilder.startDispatchingItemsChanged();
                }
            default:
                // Every id without its own case, including 8, lands here and needs a
                // ChordSearchTask target.
                SettingsLoader settingsLoader = (SettingsLoader) ((ChordSearchTask) this.target).host;
                // The task's host must be a SettingsLoader, whose database message is made
                // visible.
                settingsLoader.findViewById(R.id.settingsloader_database_message).setVisibility(View.VISIBLE);
                return;
        }
    }
}
