/*
 * Shows a web page in a WebView, taking the URL and title from intent extras, and adds a timestamp
 * query parameter so each open fetches fresh content. When the main page fails to load, an error
 * layout replaces the WebView, and tapping that layout reloads the page. Pages can call backView
 * through the "android" JavaScript bridge. When system auto-rotate is off and the device's
 * physical rotation changes, a rotate button appears for about 3 seconds and lets the user flip
 * between portrait and landscape by hand. The handler and the rotation listener are started in
 * initData and released in onDestroy.
 */
package com.zalvara.tgj.customer.dynamicwebview.asset;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.AssetExcelWebBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.orientation.DisplayRotationListener;
import com.zalvara.tgj.common.utils.AppUtils;

public class AssetExcelWebActivity extends BaseMvpActivity<AssetExcelPresenter> {

    /**
     * Set by either onReceivedError callback and reset in onPageFinished, which still runs after a
     * failed load, so that callback does not hide the error layout that was just shown.
     */
    boolean loadFailed = false;
    AssetExcelWebBinding binding;
    String title;

    DisplayRotationListener orientationListener;
    int lastOrientation;
    /**
     * Starts at construction time, so rotations reported in the first 2 seconds after creation are
     * ignored by the rotation listener below.
     */
    long lastOrientationChangeTime = System.currentTimeMillis();

    /**
     * Created with the activity on the UI thread, so hideRotateTask and other posted work run
     * there, where views may be touched.
     */
    Handler handler = new Handler();
    int autoRotate;
    boolean pageLoaded;

    /**
     * Posted 500 ms after an accepted rotation; it shows the rotate button, and showRotateIcon
     * then hides it again after 3 seconds.
     */
    Runnable hideRotateTask = () -> {
        showRotateIcon();
    };

    private void bindClickListeners(){
        binding.imgSwitch.setOnClickListener(this::toggleOrientation);
        binding.backBtn.setOnClickListener(this::closeActivity);
        binding.errorLayout.getRoot().setOnClickListener(this::reloadPage);
    }
    private void goBackOrFinish(){
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            finish();
        }
    }

    //切换横竖屏
    private void toggleOrientation(View view){
        // Any orientation other than portrait, including undefined, leads to a portrait request.
        int current = getResources().getConfiguration().orientation;
        if (current == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Cancels a pending show so the button does not reappear right after the user has switched
        // by hand.
        handler.removeCallbacks(hideRotateTask);
        binding.imgSwitch.setVisibility(View.GONE);
    }
    private void closeActivity(View view) {
        finish();
    }
    private void reloadPage(View view) {
          binding.webview.reload();
    }


    private void hideRotateIcon() {
        binding.imgSwitch.setVisibility(View.GONE);
    }
    private void showRotateIcon() {
        binding.imgSwitch.setVisibility(View.VISIBLE);
        // This delay goes through a fresh Handler, not the shared one, so removeCallbacks and
        // onDestroy do not cancel it; if the button is shown twice within 3 s, the first timer
        // still hides it.
        new Handler().postDelayed(()->{
            hideRotateIcon();
        }, 3000);
    }

    /**
     *
     * @param context
     * @param title 页面标题
     * @param url 用于显示网页的url资源
     */
    public static void launch(Context context, String title, String url) {
        // The "progress" extra is not set here, so activities launched this way fall back to the
        // loading toast in onProgressChanged.
        Intent intent = new Intent(context, AssetExcelWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            // Read here so that initData can use it for the toolbar; a missing or empty title
            // falls back to the other_asset_list string.
            title = getIntent().getStringExtra("title");
        }
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // The binding is created here, so every method that touches binding, including the WebView
        // callbacks and onDestroy, relies on initData having run.
        binding = AssetExcelWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //WebView设置
        initWebView();
        Glide.with(this).load(R.drawable.rotate).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.imgSwitch);
        //注册各个按键
        bindClickListeners();
        //从intent 里面加载请求的URL地址
        loadUrlFromIntent();

        initToolbarWithTitle(TextUtils.isEmpty(title) ? getResources().getString(R.string.other_asset_list) : title);

        orientationListener = new DisplayRotationListener(this) {
            @Override
            public void applyRotation(int rotation) {
               // Read again on every callback, so a change to the system setting takes effect
               // without restarting the screen.
               autoRotate = Settings.System.getInt(getApplicationContext().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
               if (autoRotate == 0) {
                   // 禁止了自动旋转，就显示旋转按钮
                   if (lastOrientation != rotation) {
                       long curTime = System.currentTimeMillis();
                       // Example: rotation goes from 0 to 1 three seconds after the last accepted
                       // change, so the show is posted and 1 is recorded. If the change came
                       // within 2 s, it is ignored and lastOrientation keeps its old value, so a
                       // later callback with the same rotation after the 2 s can still trigger it.
                       if (curTime - lastOrientationChangeTime > 2 * 1000) {
                           handler.removeCallbacks(hideRotateTask);
                           handler.postDelayed(hideRotateTask,500);
                           lastOrientation = rotation;
                           lastOrientationChangeTime = System.currentTimeMillis();
                       }
                   }
               } else {
                   // With auto-rotate on, the system turns the screen itself, so the manual button
                   // stays hidden.
                   binding.imgSwitch.setVisibility(View.GONE);
               }
            }
        };
        orientationListener.enable();
    }

    @Override
    public AssetExcelPresenter createPresenter() {
        return new AssetExcelPresenter();
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebView() {

        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Only a load without an error clears the error layout and marks the page loaded.
                if (!loadFailed) {
                    pageLoaded = true;
                    binding.errorLayout.getRoot();
                    binding.errorLayout.getRoot().setVisibility(View.GONE);
                    binding.webview.setVisibility(View.VISIBLE);
                }
                loadFailed = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.i("errorerror", error.toString());
                // Errors of images, scripts and other subresources are ignored; only a failed main
                // document swaps in the error layout.
                if (!request.isForMainFrame()) {
                    return;
                }
                loadFailed = true;
                pageLoaded = false;
                binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
                binding.webview.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                // Only the host of the page this screen was opened with keeps the bridge; other links open in the browser.
                if (!TextUtils.isEmpty(url) && AppUtils.openOtherHostInBrowser(AssetExcelWebActivity.this, url, getIntent().getStringExtra("url"))) {
                    return true;
                }
                // A null hit-test result leads to loading the URL in this same WebView; otherwise
                // the WebView's default handling decides.
                if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                    view.loadUrl(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.i("errorerror", "====" + errorCode + description);
                loadFailed = true;
                pageLoaded = false;
                binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
                binding.webview.setVisibility(View.GONE);
            }
        });


        binding.webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // With the "progress" extra true the progress bar tracks the load and is hidden at
                // 100; otherwise a loading toast is shown on each update below 100.
                if (getIntent().getBooleanExtra("progress", false)) {
                    if (binding.progress == null) {
                        return;
                    }
                    if (newProgress < 100) {
                        binding.progress.setVisibility(View.VISIBLE);
                        binding.progress.setProgress(newProgress);
                    } else {
                        binding.progress.setVisibility(View.GONE);
                    }
                } else {
                    if (newProgress < 100) {
                        ToastUtils.getInstance().showToast(AssetExcelWebActivity.this, R.string.loading, true);
                    }
                }
            }
        });


        WebSettings webSettings = binding.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Together with the t= parameter from loadUrlFromIntent, this makes every open fetch the
        // page from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        //兼容模式，Https页面不加载Http脚本
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Exposes this activity to page scripts as window.android; only methods marked
        // @JavascriptInterface, here backView, are callable.
        binding.webview.addJavascriptInterface(this, "android");
    }




    @Override
    protected boolean shouldReload() {
        return false;
    }

    //供JS调用：返回上一页，无法返回时关闭当前页面
    @JavascriptInterface
    public void backView() {
        // Bridge calls arrive off the UI thread, and WebView navigation must run on it, hence
        // runOnUiThread.
        runOnUiThread(this::goBackOrFinish);
    }


    protected void loadUrlFromIntent() {
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
                if (url.contains("?")) {
                     binding.webview.loadUrl(url + "&t=" + System.currentTimeMillis());
                } else {
                     binding.webview.loadUrl(url + "?t=" + System.currentTimeMillis());
                }
        }
    }

    @Override
    public void onBackPressed() {
        // Walks back through the WebView history before leaving the screen, the same rule backView
        // applies for page scripts.
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending hideRotateTask so it cannot touch views after the WebView is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        binding.webview.destroy();
        super.onDestroy();
        // Stops rotation callbacks, which would otherwise keep reaching this activity's binding.
        orientationListener.disable();
    }
}
