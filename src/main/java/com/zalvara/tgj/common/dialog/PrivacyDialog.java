/*
 * Shows a full-window dialog with a WebView that loads the page
 * `UrlProvider.getInstance().getUrl(4)` returns, plus a positive and a negative button. The
 * WebView client switches between the page and an error layout, using the `loadFailed` and
 * `pageLoaded` flags. Each of the three click listeners holds this fragment and reads its
 * package-private fields when clicked. The error layout's listener reloads `webView`. The button
 * listeners dismiss the dialog and report the choice through `choiceListener`. `dismissible` is
 * read in `onCreate` and `onCreateView`, so `setDismissible` only has an effect when called before
 * those run.
 */
package com.zalvara.tgj.common.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.circlemodel.UrlProvider;

import java.util.Objects;

public class PrivacyDialog extends AppCompatDialogFragment {

    /**
     * Defaults to true. `onCreate` passes its negation to `setCancelable`, and `onCreateView`
     * hides the button row when it is false.
     */
    private boolean dismissible = true;
    /**
     * A null or empty value here or in `negativeText` leaves the label from the layout unchanged.
     */
    private String positiveText;
    private String negativeText;
    /**
     * Read by the button listeners when a button is clicked. When it is null, the dialog still
     * dismisses but no choice is reported.
     */
    OnChoiceListener choiceListener;
    WebView webView;
    private View errorLayout;
    /**
     * Set by either error callback and always cleared by `onPageFinished`, so one failed load does
     * not hide the page after a later successful reload.
     */
    boolean loadFailed = false;
    /**
     * Becomes true only when a page finishes without an error reported since the previous finish.
     */
    boolean pageLoaded;

    public PrivacyDialog() {
        // Set in the constructor so the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.FullWindowDialog);
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebView.HitTestResult hit = view.getHitTestResult();
                // Loads a non-empty URL into this same WebView only when `getHitTestResult()`
                // returned null. Every other case is left to the default handling.
                if(!TextUtils.isEmpty(url)&&hit == null){
                    view.loadUrl(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // `onPageFinished` still runs after a failed load, so this flag is what stops it
                // from showing the WebView again.
                loadFailed = true;
                pageLoaded = false;
                errorLayout.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                // Same handling as the older overload, so the error layout appears whichever
                // callback the platform calls. Sub-resource failures leave the page shown.
                if (!request.isForMainFrame()) {
                    return;
                }
                loadFailed = true;
                pageLoaded = false;
                errorLayout.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Example: a load fails, so `loadFailed` becomes true and the error layout shows.
                // Its `onPageFinished` skips this block and resets the flag. A later successful
                // reload then shows the page.
                if (!loadFailed) {
                    pageLoaded = true;
                    errorLayout.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
                loadFailed = false;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                // Progress updates arrive repeatedly, so this can call `showToast` many times
                // during one load. The `getActivity()` check skips the toast once the fragment is
                // detached.
                if (progress < 100 && getActivity() != null) {
                    ToastUtils.getInstance().showToast(getActivity(), R.string.loading, true);
                }
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // No cache, so every open and every reload fetches the page again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The load starts immediately, so `webView` and `errorLayout` must be assigned before
        // `initWebView` runs, as `onCreateView` does.
        webView.loadUrl(UrlProvider.getInstance().getUrl(4));
    }


    public interface OnChoiceListener {
        void onChoice(boolean isPositive);
    }

    /**
     * Read at click time, so it may be set at any point before a button is pressed.
     */
    public void setChoiceListener(OnChoiceListener choiceListener) {
        this.choiceListener = choiceListener;
    }

    public void setDismissible(boolean dismissible) {
        // Has an effect only when called before the fragment's `onCreate` and `onCreateView`.
        this.dismissible = dismissible;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void applyStatusBarColor(@ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Relies on `getDialog()` being non-null, which holds once `DialogFragment` has built
            // its dialog before `onCreateView`.
            Window window = getDialog().getWindow();
            // `setStatusBarColor` only takes effect when the window draws the system bar
            // backgrounds.
            Objects.requireNonNull(window).addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(color);
        }
        // A light status bar gives dark icons, so they stay visible on the white colour passed in
        // from `onCreateView`.
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(!dismissible);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_fragment_privacy, container, false);
        applyStatusBarColor(getResources().getColor(R.color.white));
        // Clears the dim flag on the host activity's window, not on the dialog's window.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        webView = root.findViewById(R.id.webview);
        errorLayout = root.findViewById(R.id.error_layout);
        // Each listener gets the fragment itself rather than its views, and reads `webView` and
        // `choiceListener` from it on every click.
        errorLayout.setOnClickListener(new ReloadClickListener(this));
        initWebView();

        Button negativeButton = root.findViewById(R.id.negative_btn);
        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton.setText(negativeText);
        }
        negativeButton.setOnClickListener(new CancelClickListener(this));

        Button positiveButton = root.findViewById(R.id.positive_btn);
        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton.setText(positiveText);
        }
        positiveButton.setOnClickListener(new ConfirmClickListener(this));

        FrameLayout buttonLayout = root.findViewById(R.id.button_layout);
        // When not dismissible, both buttons are hidden, so neither choice can be made through
        // them.
        if (!dismissible) {
            buttonLayout.setVisibility(View.GONE);
        }

        return root;
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
