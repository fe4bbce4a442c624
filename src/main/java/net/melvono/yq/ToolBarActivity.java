/*
 * Base screen for the module. onCreate applies the toolbar theme, lets the subclass set its
 * layout, and then shows the up arrow, which closes the screen when tapped. Subclasses can opt
 * into EventBus through registerEventBus, and onDestroy drops any registration that exists.
 */
package net.melvono.yq;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * A screen under an action bar with a back arrow; the subclass sets its content through data binding.
 */
public abstract class ToolBarActivity extends AppCompatActivity {
    /**
     * Points at this screen, for subclass code that needs an Activity.
     */
    protected Activity mActivity;

    protected abstract void setContentViewByDataBinding();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and before the layout is inflated, or it has
        // no effect.
        setTheme(R.style.YQToolBarTheme);
        super.onCreate(savedInstanceState);
        mActivity = this;
        // The action bar is looked up only after the subclass has set its content.
        setContentViewByDataBinding();
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can be null, for example under a theme without an action bar.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // android.R.id.home is the id of the up arrow.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void registerEventBus() {
        // The guard avoids the exception EventBus throws when the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, so screens that never opted in are left alone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
