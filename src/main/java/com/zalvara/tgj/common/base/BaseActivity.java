/*
 * Base of the screens that are not MVP: onCreate runs initListeners, then initLayout, then
 * loadData. It also keeps the current user's session in activityHelper, sets the toolbar title
 * and switches full screen on and off.
 */
package com.zalvara.tgj.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalvara.api.UserSession;
import com.zalvara.tgj.R;

public abstract class BaseActivity extends AppCompatActivity {
    protected UserSession activityHelper;
    protected ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityHelper = UserSession.getInstance(this);
        initListeners();
        initLayout(savedInstanceState);
        loadData();
    }

    protected abstract void initListeners();

    protected abstract void initLayout(Bundle savedInstanceState);

    protected abstract void loadData();

    // Puts the layout's toolbar in the action bar's place, with a back arrow and the given title.
    protected void setToolbarTitle(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        TextView titleView = toolbar.findViewById(R.id.title);
        if (titleView != null) {
            titleView.setText(title);
        } else {
            toolbar.setTitle(title);
        }
    }

    public void full(Activity activity, boolean enable) {
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        if (enable) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        activity.getWindow().setAttributes(attrs);
    }
}
