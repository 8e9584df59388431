/*
 * Shows a web page in a WebView and exposes this screen to the page's scripts under the name
 * android, so the page can navigate back or ask to join an enterprise by id. initData inflates the
 * layout, pushes the activity onto a shared activity stack, configures the WebView, reads the url
 * extra and loads it. The WebView client switches between the page and a tappable error layout
 * using two flags. joinCompany hands the id to the presenter, whose success path shows a notice
 * and finishes every activity in that stack.
 */
package com.zalvara.tgj.customer.dynamicwebview.joinenterprise;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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

import androidx.annotation.RequiresApi;

import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.WebviewJoinEnterpriseBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.ActivityStack2;
import com.zalvara.tgj.common.utils.StatusBarUtils;
import com.zalvara.tgj.common.utils.AppUtils;

public class JoinEnterpriseH5WebViewActivity extends BaseMvpActivity<JoinEnterprisePresenter> implements JoinEnterpriseView {
    WebviewJoinEnterpriseBinding binding;
    private String url;
    /**
     * True only after a main-frame load finishes with no reported error; both error callbacks
     * clear it.
     */
    boolean isPageLoaded;
    /**
     * Set by either error callback and consumed by the next onPageFinished, which leaves the error
     * layout showing and resets the flag so that a later reload can succeed.
     */
    boolean hasLoadError = false;

    @Override
    protected void initViews() {

    }

    /**
     * Bound to taps on the error layout; reloading lets the client callbacks decide again which
     * view to show.
     */
    private void reloadPage(View view) {
        binding.webView.reload();
    }

    @Override
    protected boolean shouldReload() {
        return true;
    }

    /**
     * The url extra is read both by initData and by the host check in shouldOverrideUrlLoading,
     * which compares each link against it.
     */
    public static void start(Context context, String url
    ) {
        Intent intent = new Intent(context, JoinEnterpriseH5WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    @RequiresApi(api = 21)
    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = WebviewJoinEnterpriseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Pushed here and removed in onDestroy, so the finishAll call in showPleaseWait also
        // closes this screen.
        ActivityStack2.getInstance().push(this);
        setupWebView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets the WebView load some insecure subresources on a secure
            // page.
            binding.webView.getSettings().setMixedContentMode(android.webkit.WebSettings.
                    MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        Bundle bundle = getIntent().getExtras();
        // With no extras url stays null; with extras that lack the url key it becomes an empty
        // string.
        if (bundle != null) {
            url = bundle.getString("url", "");
        }
        loadUrl();
    }

    @Override
    public JoinEnterprisePresenter createPresenter() {
        return new JoinEnterprisePresenter();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = 21)
    protected void setupWebView() {
        binding.errorLayout.setOnClickListener(this::reloadPage);

        // A load that reports an error still reaches onPageFinished, and the hasLoadError check
        // there keeps that finish from hiding the error layout again.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (!hasLoadError) {
                    if (binding.errorLayout == null) {
                        return;
                    }
                    isPageLoaded = true;
                    binding.errorLayout.setVisibility(View.GONE);
                    binding.webView.setVisibility(View.VISIBLE);
                }
                hasLoadError = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.i("errorerror", error.toString());
                // Failures of subresources such as images or scripts are ignored; only a failed
                // main document switches to the error layout.
                if (!request.isForMainFrame()) {
                    return;
                }
                hasLoadError = true;
                isPageLoaded = false;
                if (binding.errorLayout == null) {
                    return;
                }
                binding.errorLayout.setVisibility(View.VISIBLE);
                binding.webView.setVisibility(View.GONE);

            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                // Only the host of the page this screen was opened with keeps the bridge; other links open in the browser.
                if (!TextUtils.isEmpty(url) && AppUtils.openOtherHostInBrowser(JoinEnterpriseH5WebViewActivity.this, url, getIntent().getStringExtra("url"))) {
                    return true;
                }
                // When the hit-test result is null, the url is loaded directly in this WebView and
                // the event is consumed; otherwise the default handling applies.
                if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                    //重定向
                    webView.loadUrl(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.i("errorerror", "====" + errorCode + description);
                hasLoadError = true;
                isPageLoaded = false;
                if (binding.errorLayout == null) {
                    return;
                }
                binding.errorLayout.setVisibility(View.VISIBLE);//如果出现错误的话，显示自定义错误界面。
                binding.webView.setVisibility(View.GONE);
            }
        });


        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar shows while progress is below 100 and hides at 100, so a finished load
                // always removes it.
                if (newProgress < 100) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.progressBar.setProgress(newProgress);
                } else {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
        });
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);  // 允许使用js
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);  // 自适应屏幕
        webSettings.setBuiltInZoomControls(true);   // 设置内置的缩放控件
        webSettings.setDisplayZoomControls(false);  //隐藏原生的缩放控件
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setGeolocationEnabled(true);  //启用地理定位
        webSettings.setDisplayZoomControls(false);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Bypassing the cache makes every load and reload fetch the page again from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);  //不启用本地缓存
        webSettings.setDomStorageEnabled(true);
        // Each public method marked JavascriptInterface becomes callable from page script as
        // android.methodName; these calls arrive on a WebView background thread, which is why the
        // handlers below post their work with runOnUiThread.
        binding.webView.addJavascriptInterface(this, "android");
    }

    @Override
    public void showPleaseWait() {
        ToastUtils
                .getInstance()
                .showToast(this, getString(R.string.notify_enterprise_manager_pelase_wait), false);
        ActivityStack2.getInstance().finishAll();
    }

    protected void loadUrl() {
        binding.webView.loadUrl(url);
    }

    @JavascriptInterface
    public void backView() {
        // Goes back in the page's history first and closes the screen only when there is no
        // history left.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack(); // 返回H5前一个页面网页
                } else {
                    finish();
                }
            }
        });
    }

    @JavascriptInterface
    public void joinCompany(String enterpriseId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The server's answer comes back through showPleaseWait; while the request runs,
                // the presenter's loader is shown.
                presenter.joinEnterprise(enterpriseId);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The hardware back button behaves like backView: page history first, then the normal
        // activity back handling.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack2.getInstance().remove(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.getInstance().setTransparentLightStatusBar(this);
    }
}
