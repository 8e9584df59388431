/*
 * Shows a web page whose URL comes in the "url" intent extra, and lets that page's script open
 * native screens through this activity, which is registered as the JavaScript object "android".
 * Main-frame load results switch the screen between the WebView and an error layout. loadFailed
 * carries a failure into the page-finished callback so a broken load is not treated as loaded. The
 * integer "type" extra decides whether the confirm button is visible and which type authView
 * passes on. Taps on the error layout and on the confirm button go through ReloadClickListener and
 * SignatureClickListener, which read webView and orderId from this activity.
 */
package com.zalvara.tgj.common.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.circlemodel.UrlProvider;
import com.zalvara.tgj.common.utils.ActivityStack2;
import com.zalvara.tgj.common.utils.CallUtils;
import com.zalvara.tgj.common.utils.WechatShareHelper;
import com.zalvara.tgj.customer.authentication.AuthenticationActivity;
import com.zalvara.tgj.customer.detail.DetailActivity;
import com.zalvara.tgj.customer.order.signature.SignatureActivity;
import com.zalvara.tgj.machineowner.admin.userdetail.UserDetailActivity;
import com.zalvara.tgj.common.utils.AppUtils;

public class H5WebViewActivity extends BaseActivity {

    protected WebView webView;

    private View errorLayoutView;
    private ProgressBar progressBar;
    private TextView confirmButton;
    String orderId;
    boolean loadFailed = false;
    boolean pageLoaded;

    /**
     * Points at the most recent instance. onDestroy clears it only while it still points at this
     * instance, so destroying an older copy leaves a newer one in place.
     */
    public static H5WebViewActivity h5WebViewActivity;


    @Override
    protected void initListeners() {

    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = 21)
    protected void initLayout(Bundle savedInstanceState) {
        h5WebViewActivity = this;
        orderId = getIntent().getStringExtra("orderId");
        // Sets the field declared further down next to authView. The value 0, which is also the
        // default when the extra is absent, hides the confirm button, and any other value shows
        // it.
        type = getIntent().getIntExtra("type",0);
        setContentView(R.layout.activity_webview_h5);
        initViews();
        // initViews must run first because it installs the WebView clients and the JavaScript
        // bridge, and the page only sees the bridge if it is added before loading starts.
        loadUrlFromIntent();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = 21)
    protected void initViews() {
        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progress);
        confirmButton = findViewById(R.id.affirm);
        errorLayoutView = findViewById(R.id.error_layout_view);
        // Tapping the error layout reloads the current page, subject to the repeated-tap guard in
        // the listener.
        errorLayoutView.setOnClickListener(new ReloadClickListener(this));

        confirmButton.setOnClickListener(new SignatureClickListener(this));

        if (type == 0) {
            confirmButton.setVisibility(View.GONE);
        } else {
            confirmButton.setVisibility(View.VISIBLE);
        }

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // onReceivedError sets loadFailed when the main-frame request fails, so in that
                // case the error layout stays visible and the button stays hidden.
                if (!loadFailed) {
                    pageLoaded = true;
                    errorLayoutView.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    if (type == 0) {
                        confirmButton.setVisibility(View.GONE);
                    } else {
                        confirmButton.setVisibility(View.VISIBLE);
                    }
                }
                // Cleared after every finish so the next load, such as a reload from the error
                // layout, does not inherit the old failure.
                loadFailed = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failures of sub-resources are ignored; only a failed main document swaps the
                // page for the error layout.
                if (request.isForMainFrame()) {
                    loadFailed = true;
                    pageLoaded = false;
                    errorLayoutView.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                    confirmButton.setVisibility(View.GONE);

                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.getHitTestResult();
                if (!TextUtils.isEmpty(url)) {
                    // Only the host of the page this screen was opened with keeps the bridge; other links open in the browser.
                    if (AppUtils.openOtherHostInBrowser(H5WebViewActivity.this, url, getIntent().getStringExtra("url"))) {
                        return true;
                    }
                    // Links that stay on the same host load inside this WebView and are consumed
                    // by returning true; an empty URL falls through to the default handling.
                    view.loadUrl(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The boolean "progress" extra picks the display. When it is true, a progress bar
                // is shown and hidden at 100; otherwise a loading toast is shown on every update
                // below 100.
                if (getIntent().getBooleanExtra("progress", false)) {
                    if (newProgress < 100) {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    if (newProgress < 100) {
                        ToastUtils.getInstance().showToast(H5WebViewActivity.this, R.string.loading, true);
                    }
                }
            }
        });
        WebSettings settings = webView.getSettings();
        // JavaScript has to be on for page script to reach the bridge added at the end of this
        // method.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        settings.setGeolocationEnabled(true);
        // 缓存
        settings.setDefaultTextEncodingName("UTF-8");
        // Every load goes to the network rather than the cache, so reopening the page shows
        // current content.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Exposes each @JavascriptInterface method of this activity to page script as
        // android.<name>(...). Those calls arrive on a WebView thread, not the UI thread, which is
        // why each bridge method posts its work with runOnUiThread.
        webView.addJavascriptInterface(this, "android");
    }


    @Override
    protected void loadData() {
        // Pairs with the remove call in onDestroy, so this instance stays in ActivityStack2 only
        // while it is alive.
        ActivityStack2.getInstance().push(this);
    }

    protected void loadUrlFromIntent() {

        String url = getIntent().getStringExtra("url");

        Log.i("urlurl", url);

        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's own history and leaves the activity only when no earlier
        // page remains. backView follows the same rule but calls finish instead.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack2.getInstance().remove(this);
        if (h5WebViewActivity == this) {
            h5WebViewActivity = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home arrow behaves the same as the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String title = getIntent().getStringExtra("title");
        // A missing or empty "title" extra leaves the toolbar title blank.
        title = TextUtils.isEmpty(title) ? "" : title;
        setToolbarTitle(title);
        full(this,false);
    }


    /**
     * Starts a call to the given number through CallUtils, on the UI thread.
     */
    @JavascriptInterface
    public void callView(final String phone) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showCall(phone);
            }
        });
    }

    @JavascriptInterface
    public void loadView(int viewType, final String id) {
        final int type = viewType;
        // For viewType 3, the id sent by the page is replaced by UrlProvider entry 12, which then
        // becomes the share content. All other types use the id as given.
        final String targetId = viewType == 3 ? UrlProvider.getInstance().getUrl(12) : id;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = null;
                // Here type is the local copy of viewType, not the field. Types 1 and 2 open a
                // detail screen with the id under "id". Types 3 to 5 hand off to the other bridge
                // methods and leave intent null. Any other value does nothing.
                switch (type) {
                    case 1:
                        intent = new Intent(H5WebViewActivity.this, DetailActivity.class);
                        intent.putExtra("id", targetId);
                        break;
                    case 2:
                        intent = new Intent(H5WebViewActivity.this, UserDetailActivity.class);
                        intent.putExtra("id", targetId);
                        break;
                    case 3:
                        shareView(targetId);
                        break;
                    case 4:
                        // callView posts to the UI thread again, so the call starts one message
                        // later.
                        callView(targetId);
                        break;
                    case 5:
                        authView();

                        break;
                }
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
    }

    // 关闭
    @JavascriptInterface
    public void backView() {
        // Runs on the UI thread because WebView methods must be called there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @JavascriptInterface
    public void signatureView(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reads orderId from the intent again instead of using the field. The id travels
                // inside a nested Bundle under "bundle", the same shape that
                // SignatureClickListener builds.
                String orderId = getIntent().getStringExtra("orderId");
                Intent intent = new Intent(H5WebViewActivity.this, SignatureActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Holds the "type" extra set in initLayout. A value of 2 makes authView send type 1 to
     * AuthenticationActivity; every other value sends 0.
     */
    private int type = 0;
    @JavascriptInterface
    public void authView(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(H5WebViewActivity.this, AuthenticationActivity.class);
                Bundle bundle = new Bundle();
                if (type == 2) {
                    bundle.putInt("type", 1);
                } else {
                    bundle.putInt("type", 0);
                }
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });
    }

    @JavascriptInterface
    public void shareView(final String content) {
        runOnUiThread(new Runnable() {
           @Override
           public void run() {
               // Passes the page's content string to WechatShareHelper together with this
               // activity.
               WechatShareHelper.getInstance().shareAuthorizationLetter(content, H5WebViewActivity.this);
           }
       });
    }

    public void showCall(String phone) {
        CallUtils.getInstance().callPhoneFromActivity(this, phone);
    }

}
