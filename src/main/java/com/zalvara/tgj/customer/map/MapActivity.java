/*
 * Shows the map screen full-screen, with no title bar, by adding a MapFragment into the shared
 * activity_common layout. initLayout adds the mapFragment created in initListeners, so
 * initListeners must run first.
 */
package com.zalvara.tgj.customer.map;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

import java.util.Timer;

public class MapActivity extends BaseActivity {
    private MapFragment mapFragment;

    public MapActivity() {
        new Timer();
    }

    @Override
    protected void initListeners() {
        mapFragment = new MapFragment();
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_common);
        FragmentUtils.addFragment(getSupportFragmentManager(), mapFragment, R.id.ui_container);
    }

    @Override
    protected void loadData() {
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns false for every item, so menu selections are not consumed here.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        intent.getBooleanExtra("is_hide_draw", false);
    }

}
