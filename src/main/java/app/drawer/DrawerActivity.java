/*
 * Base screen that builds a shell layout with a toolbar, a side drawer holding a list and a
 * content frame, then routes each setContentView overload into that frame so subclasses supply
 * only their page content. onCreate must run first. It inflates the shell through the superclass
 * and installs the toolbar as the compat delegate's app bar. It then links the drawer to the
 * toolbar through a DrawerToggle and sets a scaled back-arrow navigation icon. The public view
 * fields are assigned there and stay null until then.
 */
package app.drawer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.albemex.util.MapsKt;
import app.ui.BrowserListAdapter;

import compat.DecorAppBar;
import compat.Delegate;
import compat.DelegateImpl;
import compat.DrawerToggle;
import compat.ListHolder;
import compat.SharedState;
import compat.ToolbarAppBar;

import listeners.ManualButtonListener;
import widget.ItemClickHandler;
import widget.ResourceFlags;

import obnotix.android.chordfinder.R;

public abstract class DrawerActivity extends ListHolder {
    public DrawerLayout drawerLayout;
    public ListView menuListView;
    public Toolbar toolbar;
    /**
     * Receives all content passed to setContentView; every overload empties it before adding, so
     * only the latest content is shown.
     */
    public FrameLayout container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reading the field makes sure the delegate's static state is initialised
        SharedState sharedState = Delegate.sharedState;
        // Set before super.onCreate, so the flag is already true while the superclass sets itself
        // up.
        ResourceFlags.enabled = true;
        super.onCreate(savedInstanceState);
        // Must go through super: this class's own setContentView(int) is final and writes into
        // container, which is still null at this point.
        super.setContentView(R.layout.main_frame);

        container = findViewById(R.id.container_frame);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        LinearLayout.LayoutParams left_content_params = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // The custom toolbar content is placed at the right end of the toolbar.
        left_content_params.gravity = Gravity.RIGHT;
        // Inflated with no parent, so the layout root's own params are dropped and the params
        // above are used instead.
        toolbar.addView(getLayoutInflater().inflate(R.layout.actionbar_toolbar_content,null),left_content_params);
        drawerLayout = findViewById(R.id.drawer_layout);
        menuListView = findViewById(R.id.left_drawer);
        BrowserListAdapter adapter=new BrowserListAdapter(DrawerActivity.this);
        menuListView.setAdapter(adapter);

        menuListView.setOnItemClickListener(new ItemClickHandler(this,1));
        // Wire toolbar to drawer
        DrawerToggle toggle = new DrawerToggle(this, drawerLayout, toolbar);
        // Registering the toggle as the drawer listener lets it react to drawer open and close
        // events.
        drawerLayout.setDrawerListener(toggle);
        // The block below swaps the delegate's app bar for one backed by the toolbar; it runs only
        // when the delegate's host is an Activity.
        DelegateImpl delegate = (DelegateImpl) getCompatDelegate();
        if (delegate.host instanceof Activity) {
            DelegateImpl impl = delegate;
            impl.initDecorAppBar();
            MapsKt currentBar = impl.appBar;
            if (currentBar instanceof DecorAppBar) {
                // A bar from the window decor must be absent; the theme has to switch the window
                // action bar off for this screen to start.
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            // Clear the menu inflater and destroy the previous bar before replacing it.
            impl.menuInflater = null;
            if (currentBar != null) {
                currentBar.onDestroy();
            }
            impl.appBar = null;
            if (toolbar != null) {
                Object host = impl.host;
                // The title comes from the hosting Activity when there is one, otherwise from the
                // delegate's stored title.
                ToolbarAppBar toolbarAppBar = new ToolbarAppBar(toolbar, host instanceof Activity ? ((Activity) host).getTitle() : impl.title, impl.windowCallback);
                impl.appBar = toolbarAppBar;
                // Menu calls from the window are now routed to the toolbar bar's callback.
                impl.windowCallback.barCallback = toolbarAppBar.menuCallback;
            } else {
                impl.windowCallback.barCallback = null;
            }
            // Rebuild the options menu against the new bar.
            impl.invalidateMenu();
        }

        getAppBar().setDisplayHomeAsUpEnabled(true);
        getAppBar().show();
        findViewById(R.id.Statusbar).setOnClickListener(new ManualButtonListener(this, 7));
        // Set last, after the toolbar bar is installed, because applyNavigationIcon also calls
        // getAppBar().
        setNavigationIconRes(R.drawable.arrow_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inflate any layout into this activity's main container.
     */
    @Override
    public final void setContentView(int layoutResId) {
        // Inflating with container as root attaches the views directly and keeps the layout's own
        // params.
        container.removeAllViews();
        getLayoutInflater().inflate(layoutResId, container);
    }

    /**
     * Puts a view into this activity's main container.
     */
    @Override
    public void setContentView(View view) {
        container.removeAllViews();
        container.addView(view);
    }

    @Override
    public final void setContentView(android.view.View view,
                                     android.view.ViewGroup.LayoutParams params) {
        container.removeAllViews();
        container.addView(view, params);
    }

    /**
     * Requires a TextView with this id in the current view hierarchy.
     */
    public final void setActivityTitle(CharSequence title) {
        TextView tv = findViewById(R.id.ActionBar_ActivityTitle);
        tv.setText(title);
    }


    /**
     * Icon edge length in dp used by applyNavigationIcon.
     */
    private static final int size28=50;

    /**
     * Boxes the id, so applyNavigationIcon never sees null from this path.
     */
    public final void setNavigationIconRes(@DrawableRes int resId) {
        applyNavigationIcon(resId);
    }

    public final void applyNavigationIcon(@Nullable Integer resId) {
        if (resId == null) {
            // Null removes the navigation icon and leaves the app bar as it is.
            toolbar.setNavigationIcon(null);
        } else {
            // 50dp -> px
            int sizePx = (int) (size28 * getResources().getDisplayMetrics().density);

            Drawable original = getResources().getDrawable(resId);

            // Scale the drawable to 50dp x 50dp
            original.setBounds(0, 0, sizePx, sizePx);
            // ARGB_8888 keeps transparency; the drawable is rendered once into this bitmap, so the
            // toolbar receives a fixed-size image.
            Bitmap bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            original.draw(canvas);

            Drawable scaled = new BitmapDrawable(getResources(), bitmap);
            toolbar.setNavigationIcon(scaled);

            // Each non-null icon also re-enables the up affordance and shows the bar.
            getAppBar().setDisplayHomeAsUpEnabled(true);
            getAppBar().show();
        }
    }


}
