/*
 * Generic base fragment that owns a presenter of type T. The presenter is created in onCreate,
 * attached in onResume, unsubscribed in onPause and detached in onDestroyView, so createPresenter
 * must return a non-null object. Reloading is driven by firstLoad, refreshPending and
 * refreshOnResume: the first resume calls loadsDataOnResume, and only if that returned true does
 * the next onStop request another call on the following resume. Around this sit helpers for login
 * state read from UserSession, a location-services prompt, toolbar setup, fullscreen and
 * status-bar padding, fonts, and the empty and error states of EmptyOrErrorLayout.
 */
package com.zalvara.tgj.common.base;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.UserSession;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.common.utils.StatusBarUtils;
import com.zalvara.tgj.common.utils.UserInfoManager;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;
import com.zalvara.tgj.customer.login.verification.LoginRegisterActivity;

public abstract class MvpFragment<T extends BasePresenter> extends BaseFragment {


    public T presenter;
    protected ActionBar actionBar;
    protected UserInfoManager helper;
    public boolean firstLoad = true;
    private boolean refreshOnResume = false;
    /**
     * Public, so other code can also make the next onResume call loadsDataOnResume again.
     */
    public boolean refreshPending = false;
    protected UserSession userInfo;

    /**
     * Returns false by default; subclasses can override it.
     */
    public boolean isRefreshEnabled() {
        return false;
    }

    public abstract T createPresenter();

    /**
     * Called from onResume on the first resume and after a requested refresh. Returning true asks
     * for another call after the fragment is stopped and resumed; returning false stops further
     * calls.
     */
    public abstract boolean loadsDataOnResume();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity();
        helper = UserInfoManager.getInstance(getActivity());
        presenter = createPresenter();
        userInfo = UserSession.getInstance(getContext());
    }

    private ConfirmDialog2 locationDialog;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    protected boolean checkLocationEnabled() {

        // Returns true at once when any provider is on. Otherwise it dismisses any visible earlier
        // prompt so two never stack, shows a new one, and returns false to tell the caller that
        // location is off for now.
        if (!isLocationEnabled()) {
            if (locationDialog != null && locationDialog.isVisible()) {
                locationDialog.dismiss();
            }
            locationDialog = new ConfirmDialog2();
            locationDialog.setButtonTexts(getString(R.string.cancel), getString(R.string.to_set));
            locationDialog.setContent(getString(R.string.open_location));
            if (locationDialog.getDialog() != null) {
                locationDialog.getDialog().setCanceledOnTouchOutside(false);
            }
            locationDialog.setConfirmListener(new ConfirmDialog2.OnConfirmListener() {
                @Override
                public void onResult(boolean value) {
                    // Confirming opens the system location settings; cancelling only closes the
                    // prompt.
                    if (value) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                }
            });
            locationDialog.show(getFragmentManager(), null);
            return false;
        }
        return true;
    }

    private boolean isLocationEnabled() {
        // Without an activity there is no way to check, so location counts as enabled and no
        // prompt appears.
        if (getActivity() == null) {
            return true;
        }
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        gps_enabled = locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        network_enabled = locationManager != null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either GPS or network location is enough. A null LocationManager counts as both being
        // off.
        return gps_enabled || network_enabled;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops presenter work while the fragment is paused and clears both this fragment's and
        // the presenter's loading indicators.
        presenter.unsubscribe();
        hideLoading();
        presenter.hideLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.print(" Name:  " + this.getClass().getSimpleName());
        presenter.attachView(this);
        // Example with loadsDataOnResume returning true: the first resume loads and sets
        // refreshOnResume, onStop sets refreshPending, and the next resume loads again. Once it
        // returns false, refreshOnResume stays false and onStop never sets refreshPending again.
        if (firstLoad || refreshPending) {
            firstLoad = false;
            refreshPending = false;
            refreshOnResume = loadsDataOnResume();
        }

        // With no user id or no user object, all of this app's notifications are cancelled.
        if (TextUtils.isEmpty(userInfo.getUserId()) || userInfo.getUser() == null) {
            NotificationManager manager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancelAll();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (refreshOnResume) {
            refreshPending = true;
        }
    }

    protected boolean isUserLoggedIn() {
        // Counts as logged in only when both the user id and the token are non-empty.
        return !(TextUtils.isEmpty(userInfo.getUserId()) ||
                TextUtils.isEmpty(userInfo.getUserToken()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10 brings back a target screen to open. It is started with the returned
        // bundle under "bundle", and nothing happens if no class came back.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK && data != null) {
            Class target = (Class) data.getSerializableExtra("target_class");
            Bundle bundle = data.getBundleExtra("target_fragment_bundle");
            data.getBooleanExtra("has_login", false);
            if (target != null) {
                Intent intent = new Intent(getActivity(), target);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        }
    }

    public void navigateToLogin() {
        Intent intent = new Intent(requireContext(), LoginRegisterActivity.class);
        intent.putExtra("has_login", true);
        startActivity(intent);
        // Uses requireContext and requireActivity, so the fragment must be attached when this is
        // called.
        requireActivity().overridePendingTransition(R.anim.in_anim, R.anim.out_anim);
    }

    protected void setupToolbar() {
        View view = getView();
        if (view != null) {
            // Installs the layout's toolbar as the host's action bar, so the host must be an
            // AppCompatActivity. The default title is turned off so that the R.id.title text view
            // is what shows.
            Toolbar toolbar = view.findViewById(R.id.toolbar);
            if (toolbar != null) {
                ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
                actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayShowTitleEnabled(false);
                }
            }
        }
    }

    protected void setToolbarTitle(String title) {
        // Expects the fragment view to contain R.id.toolbar. The title text is set only when that
        // toolbar has an R.id.title child.
        setupToolbar();
        View view = getView();
        if (view != null) {
            Toolbar toolbar = view.findViewById(R.id.toolbar);
            TextView titleTv = toolbar.findViewById(R.id.title);
            if (titleTv != null) {
                titleTv.setText(title);
            }
        }
    }

    public void setStatusBarPadding(View root) {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(getContext());
        // Replaces all padding: the top becomes the status bar height and the other sides become
        // 0.
        root.setPadding(0, statusBarHeight, 0, 0);
    }

    public void setFullscreen(Activity activity, boolean enabled) {
        final WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        if (enabled) {
            // Sets or clears only the fullscreen bit and keeps the other window flags.
            // FLAG_LAYOUT_NO_LIMITS is added in both cases and is never removed here.
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        activity.getWindow().setAttributes(attrs);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    public String getUserId() {
        String token = getUserToken();
        String userId = UserSession.getInstance(requireContext()).getUserId();
        // Returns "" unless both the id and the token are stored, the same test as isUserLoggedIn.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) {
            return "";
        }
        return userId;
    }

    public String getUserName() {
        return UserSession.getInstance(requireContext()).getUserName();
    }

    public String getUserToken() {
        return UserSession.getInstance(requireContext()).getUserToken();
    }

    public void setMediumFont(TextView tv) {
        tv.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }

    public void setRegularFont(TextView tv) {
        tv.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    }

    public void showErrorView(EmptyOrErrorLayout layout) {
        // Sets the image and the text ("network error" here, "no data yet" in showEmptyView)
        // before making the layout visible.
        layout.setImgRes(R.drawable.ic_net_server_error);
        layout.setErrorInfo("网络异常");
        layout.setVisibility(View.VISIBLE);
    }

    public void hideErrorLayout(EmptyOrErrorLayout layout) {
        layout.setVisibility(View.GONE);
    }

    public void showEmptyView(EmptyOrErrorLayout layout) {
        layout.setImgRes(R.drawable.img_no_data);
        layout.setErrorInfo("暂无数据");
        layout.setVisibility(View.VISIBLE);
    }

    public void hideEmptyLayout(EmptyOrErrorLayout layout) {
        layout.setVisibility(View.GONE);
    }
}
