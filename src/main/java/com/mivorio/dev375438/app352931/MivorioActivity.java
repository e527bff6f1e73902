package com.mivorio.dev375438.app352931;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Base of the app's screens. It sets the subclass's content view during onCreate, so subclasses
 * find their views right after super.onCreate, and shows the up button when the parent screen
 * named by getParentClassNamesArray() is reachable.
 */
public abstract class MivorioActivity extends AppCompatActivity {

    /** How long after creation onDelayedAdLoad runs. */
    private static final long AD_LOAD_DELAY_MS = 1000;

    /**
     * Tells whether an activity's parent screen can be reached: the first entry of its parent
     * class names must name another class than the activity itself.
     */
    public static class ParentNavigation {
        public boolean isParentReachable(MivorioActivity activity, String style) {
            final String[] parents = activity.getParentClassNamesArray();
            return (parents.length > 0) && !parents[0].equals(activity.getClass().getName());
        }
    }

    protected abstract String getActivityTitleForAnalytics();

    protected abstract String getActivityTypeForAnalytics();

    protected abstract boolean isDetailActivity();

    protected abstract boolean getHandleCustomWindowColor();

    public abstract String[] getParentClassNamesArray();

    protected abstract boolean isParentReachable();

    protected abstract boolean isToolbarEnabled();

    protected abstract void setContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (isDetailActivity()) {
            getTheme().applyStyle(getDetailOverridesResId(), true);
        }
        super.onCreate(savedInstanceState);
        setContentView();

        final ActionBar actionBar = getSupportActionBar();
        if ((actionBar != null) && isParentReachable()) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    onDelayedAdLoad();
                }
            }
        }, AD_LOAD_DELAY_MS);
    }

    /** The theme overlay for detail activities. */
    protected int getDetailOverridesResId() {
        return R.style.DetailOverrides_UnpinnedNoImage;
    }

    protected void setToolbarTitle(int titleResId) {
        setTitle(titleResId);
    }

    /** Runs once, a moment after the screen is created; subclasses load their ads here. */
    public void onDelayedAdLoad() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if ((item.getItemId() == android.R.id.home) && isParentReachable()) {
            final Intent parent = new Intent();
            parent.setClassName(this, getParentClassNamesArray()[0]);
            parent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(parent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
