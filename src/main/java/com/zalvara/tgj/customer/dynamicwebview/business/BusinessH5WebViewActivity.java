/*
 * Shows the web page from the intent's "url" extra and registers this activity on it as a
 * JavaScript object named "android", so the page can ask for photos, an address, session info,
 * going back and order submission. Each bridge method moves to the UI thread and starts a native
 * step: a dialog, the camera, the gallery, the suggestion screen or a presenter call.
 * onActivityResult or a presenter callback then hands the outcome back by loading a javascript:
 * URL built with escapeJs. The "toolbar" extra, read in onResume, picks a titled toolbar, no bars,
 * or a native address search box fed by the presenter. Load errors swap the page for a
 * tap-to-reload layout.
 */
package com.zalvara.tgj.customer.dynamicwebview.business;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.jhon.cameralibrary.util.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalvara.api.ApiClient;
import com.zalvara.api.UserSession;
import com.zalvara.api.bean.TGJLocation;
import com.zalvara.common.util.KeyboardUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.ThreeChoiceDialog;
import com.zalvara.tgj.common.utils.AppUtils;
import com.zalvara.tgj.common.utils.GalleryPicker;
import com.zalvara.tgj.common.utils.ImageCaptureUtils;
import com.zalvara.tgj.common.utils.KeyboardVisibilityListener;
import com.zalvara.tgj.common.utils.OssUtils;
import com.zalvara.tgj.common.utils.PermissionRequester;
import com.zalvara.tgj.customer.search.suggestion.SuggestionActivity;
import com.zalvara.tgj.home.find.business.status.SubmitStatusActivity;
import com.zalvara.tgj.navigation.geocode.ReverseGeocoder;
import com.zalvara.tgj.search.model.SuggestionItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class BusinessH5WebViewActivity extends BaseMvpActivity<BusinessH5Presenter> implements BusinessView, DialogInterface.OnDismissListener {

    @BindView(R.id.suggestion_recycler_view)
    RecyclerView mSuggestionRecyclerView;

    /**
     * This is the list handed to the suggestion adapter. showSearchSuggestion refills this same
     * instance instead of replacing it, so the adapter always sees current data.
     */
    private List<SuggestionItem> suggestions;
    private CommonAdapter<SuggestionItem> suggestionAdapter;

    @BindView(R.id.webview)
    WebView mWebView;

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.no_address)
    TextView noAddress;

    /**
     * At most one picker dialog is kept, because showPhotoPathSelectDialog dismisses the previous
     * one before creating another.
     */
    private ThreeChoiceDialog photoDialog;
    private GalleryPicker imagePicker = new GalleryPicker();
    /**
     * Set by startCamera and read back when request 120 returns, so the photo written to this file
     * is the one uploaded.
     */
    private File cameraFile;
    /**
     * Number of images the page asked for in addImages; pickImagesFromGallery accepts only 1 to 9.
     */
    private int imageCount;
    private Uri imageUri;

    private ValueCallback<Uri> filePathCallback;
    private ValueCallback<Uri[]> filePathCallbacks;

    /**
     * Answers each pending file-chooser callback with null and drops it, so a callback is answered
     * at most once. Called when a capture or gallery pick is cancelled, or when the dialog's third
     * choice is taken.
     */
    private void clearFileCallbacks() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
        if (filePathCallbacks != null) {
            filePathCallbacks.onReceiveValue(null);
            filePathCallbacks = null;
        }
    }

    /**
     * Position chosen in the native search box. It is set when a suggestion is tapped and reset to
     * the intent's "latlng" extra when the text is cleared.
     */
    private TGJLocation selectedLocation;
    /**
     * City that scopes suggestion searches. It stays empty until onResume copies the "city" extra
     * in search-box mode. The geocoder callback in onActivityResult declares a local of the same
     * name, which leaves this field untouched.
     */
    private String cityName = "";

    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.error_layout_view)
    View errorLayout;

    @BindView(R.id.web_root_view)
    RelativeLayout rootView;

    /**
     * Returns the session token only when both the token and the user id are non-empty, and an
     * empty string otherwise, so the page sees a logged-out user as having no token.
     */
    private String getToken() {
        String mid = getSessionUserId();
        String token = UserSession.getInstance(this).getToken();
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(mid)) {
            return "";
        }
        return token;
    }

    /**
     * Sends udid, app version and token as JSON to the page through uploadBasicInfo; a JSON error
     * is printed and nothing is sent.
     */
    private void sendBasicInfo() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("udid", getUdid());
            jsonObject.put("version", AppUtils.getAppVersion(this));
            jsonObject.put("token", getToken());
            Log.i("udidudidudid", getUdid());
            // -100 is the default that marks "machineType" as absent. An extra of 3 sends type 3,
            // a missing extra omits the key, and an extra of exactly -100 is also treated as
            // missing.
            if (getIntent().getIntExtra("machineType", -100) != -100) {
                jsonObject.put("type", getIntent().getIntExtra("machineType", 0));
            }

            uploadBasicInfo(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private String getUdid() {
        return UserSession.getInstance(this).getUdid();
    }

    private String getSessionUserId() {
        return UserSession.getInstance(this).getUserId();
    }

    /**
     * Request code 100 routes the picker result to the gallery branch of onActivityResult. For
     * example, imageNum 0 or 12 from the page gives the toast and opens no picker.
     */
    private void pickImagesFromGallery() {
        if (imageCount <= 0 || imageCount > 9) {
            ToastUtils.getInstance().showToast(this, "请选择正确的图片张数", false);
            return;
        }
        imagePicker.openImageGallery(BusinessH5WebViewActivity.this, imageCount, 100);
    }

    private void startCamera() {
        cameraFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");
        imageUri = Uri.fromFile(cameraFile);
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", cameraFile);
        }
        ImageCaptureUtils.startCapture(this, imageUri, 120);
    }

    /**
     * Turned off around the programmatic setText in the suggestion click handler, so writing the
     * chosen address into the box does not start a new search.
     */
    private boolean textWatcherEnabled = true;

    private void setupSearchListeners() {

        // Gaining focus runs a search with an empty keyword in cityName and shows the list, so
        // suggestions appear before anything is typed; losing focus does nothing.
        searchEt.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                searchClose.setVisibility(View.VISIBLE);
                searchLabel.setVisibility(View.GONE);
                presenter.search(cityName, "", false, false);
                mSuggestionRecyclerView.setVisibility(View.VISIBLE);

            }
        });

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (textWatcherEnabled) {
                    String keyword = editable.toString();
                    // Non-empty text starts a search on every change. Clearing the box hides the
                    // list and the "no address" label and restores the intent's "latlng" as the
                    // selected position.
                    if (!TextUtils.isEmpty(keyword)) {
                        searchClose.setVisibility(View.VISIBLE);
                        searchLabel.setVisibility(View.GONE);
                        presenter.search(cityName, keyword, false, false);
                        mSuggestionRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        mSuggestionRecyclerView.setVisibility(View.GONE);
                        selectedLocation = (TGJLocation) getIntent().getSerializableExtra("latlng");
                        searchLabel.setVisibility(View.VISIBLE);
                        searchClose.setVisibility(View.GONE);
                        noAddress.setVisibility(View.GONE);
                    }

                    textWatcherEnabled = true;
                }

            }
        });
    }

    @BindView(R.id.search_et)
    EditText searchEt;

    @BindView(R.id.search_close)
    ImageView searchClose;

    @BindView(R.id.search_title)
    RelativeLayout searchTitle;

    @BindView(R.id.toolbarView)
    View toolbarView;

    @BindView(R.id.search_label)
    ImageView searchLabel;

    @Override
    protected  void initViews(){
            ApiClient.getInstance(this);
    }
    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = 21)
    @Override
    protected void initData(Bundle savedInstanceState) {

        // The layout must be set before ButterKnife.bind, which looks up each @BindView id in it;
        // binding first would fail to find the views.
        setContentView(R.layout.activity_webview_business);
        int SDK_INT = android.os.Build.VERSION.SDK_INT;
        if (SDK_INT > 9) {
            // Lifts every StrictMode check for the thread running initData.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        unbinder = ButterKnife.bind(this);
        // Clients, settings and the "android" bridge are installed before loadUrlFromIntent starts
        // the first load, so the page finds the bridge and errors on that load are caught.
        setupWebView();
        if (SDK_INT >= 21) {
            // Compatibility mode lets an HTTPS page load some HTTP content instead of blocking all
            // of it.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        loadUrlFromIntent();
        bindListeners();

        // When the soft keyboard closes, the page's global softKeyboardClosed() is called; opening
        // the keyboard does nothing.
        new KeyboardVisibilityListener(rootView).addCallback(new KeyboardVisibilityListener.KeyboardVisibilityCallback() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
            }

            @Override
            public void onKeyboardHidden() {
                mWebView.loadUrl("javascript:softKeyboardClosed()");
            }
        });
    }

    private void bindListeners() {
        //搜索框清除
        searchClose.setOnClickListener(new SearchClearClickListener(this));
        //toolbar返回
        back.setOnClickListener(new BackClickListener(this));
        // 搜索框监听器
        setupSearchListeners();
    }

    /**
     * True after a load finishes without error, false after a main-frame error.
     */
    boolean pageLoaded;
    /**
     * The WebView calls bridge methods off the UI thread, so the dialog is posted with
     * runOnUiThread. imageCount comes from "imageNum" and defaults to 0. If the JSON fails to
     * parse, the previous count stays and the dialog still opens.
     */
    @JavascriptInterface
    public void addImages(String jsonParam) {
        Log.i("imageNum", jsonParam);
        try {
            JSONObject jsonObject = new JSONObject(jsonParam);
            imageCount = jsonObject.optInt("imageNum", 0);
            int type = jsonObject.optInt("type", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showPhotoPathSelectDialog();
            }
        });
    }

    /**
     * Goes back in page history when there is any; otherwise it closes the screen.
     */
    @JavascriptInterface
    public void backView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * The raw JSON from the page goes to the presenter unchanged. The outcome returns through
     * uploadBusinessOrderSuccess or uploadBusinessOrderFailed.
     */
    @JavascriptInterface
    public void addBusiness(String jsonParam) {
        LogUtils.log(jsonParam);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final String param = jsonParam;
                presenter.uploadBusinessOrder(param);
            }
        });
    }

    /**
     * Opens the address suggestion screen with the session city inside a nested "bundle" extra.
     * Request code 200 sends its result to the reverse-geocoding branch of onActivityResult.
     */
    @JavascriptInterface
    public void getAddressInfo() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(BusinessH5WebViewActivity.this, SuggestionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("city", UserSession.getInstance(BusinessH5WebViewActivity.this).getCity());
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 200);
            }
        });
    }

    @JavascriptInterface
    public void getBasicInfo() {
        // "form" is read on the calling thread, and a missing or empty extra becomes "", so the
        // equals check never meets null. Only "edit" selects the edit payload.
        String form_type = TextUtils.isEmpty(getIntent().getStringExtra("form")) ?
                "" : getIntent().getStringExtra("form");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (form_type.equals("edit")) {
                    getEditBasicInfo();
                } else {
                    sendBasicInfo();
                }
            }
        });
    }

    /**
     * Edit payload: token, udid, version and "mid" from the intent's "id" extra, with no "type".
     * The page can also call this method directly.
     */
    @JavascriptInterface
    public void getEditBasicInfo() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    JSONObject jsonObject=new JSONObject();
                    jsonObject.put("token",getToken());
                    jsonObject.put("udid",getUdid());
                    jsonObject.put("mid",getIntent().getStringExtra("id"));
                    jsonObject.put("version", AppUtils.getAppVersion(BusinessH5WebViewActivity.this));
                    Log.i("jsonObjectjsonObje",jsonObject.toString());
                    uploadBasicInfo(jsonObject.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public BusinessH5Presenter createPresenter() {
        return new BusinessH5Presenter();
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    public static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void uploadAddressInfo(String param) {
        // Calls the page's global uploadAddressInfo with the JSON inside single quotes.
        mWebView.loadUrl("javascript:uploadAddressInfo('" + escapeJs(param) + "')");
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void uploadBasicInfo(String param) {
        // Posting to the WebView queues the load on the UI thread, after whatever is running there
        // now.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:uploadBasicInfo('" + escapeJs(param) + "')");
            }
        });
    }

    /**
     * Uploads every path and tells the page once all uploads have ended. The counter is a
     * one-element array so the anonymous callback can increment it. Success and failure both move
     * to the UI thread, so the counter and the array change on one thread. Example: three paths
     * with one failure send a two-URL array after the third callback, with URLs in completion
     * order. An empty list starts no upload, so the page is never called.
     */
    private void uploadImages(List<String> paths) {
        WebView webView = mWebView;
        JSONArray urls = new JSONArray();
        int[] finished = {0};
        for (String path : paths) {
            OssUtils.getInstance().uploadPublicFile(this, new OssUtils.UrlCallback() {
                @Override
                public void onSuccess(String url) {
                    runOnUiThread(() -> imageFinished(url));
                }

                @Override
                public void onUrl(String url) {
                }

                @Override
                public void onProgress(long currentSize, long totalSize) {
                }

                @Override
                public void onFailure() {
                    runOnUiThread(() -> imageFinished(null));
                }

                // Once every image is done, the page gets the addresses of those uploaded.
                private void imageFinished(String url) {
                    if (url != null) {
                        urls.put(url);
                    }
                    if (++finished[0] == paths.size()) {
                        webView.loadUrl("javascript:addImagesResult('" + escapeJs(urls.toString()) + "')");
                    }
                }
            }, "business", UUID.randomUUID().toString().replace("-", "") + ".jpg", path);
        }
    }

    /**
     * Opens the submission status screen for the returned order id and closes this one.
     */
    @Override
    public void uploadBusinessOrderSuccess(String orderId) {
        SubmitStatusActivity.start(this, orderId);
        finish();
    }

    @Override
    public void uploadBusinessOrderFailed() {
        LogUtils.log("uploadBusinessOrderFailed");
        ToastUtils.getInstance().showToast(BusinessH5WebViewActivity.this, "提交失败，请重新提交", false);
        mWebView.loadUrl("javascript:requestFailure()");
    }

    /**
     * A cancelled result ends here for every request code and skips super; for camera and gallery
     * it also clears pending file callbacks.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_CANCELED) {
            if (requestCode == 120) {
                clearFileCallbacks();
            } else if (requestCode == 100) {
                clearFileCallbacks();
            }

            return;
        }
        switch (requestCode) {
            case 200: {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The chosen suggestion is reverse-geocoded. Its coordinates and full address,
                    // plus the resolved country data, go to the page.
                    final SuggestionItem searchElement = (SuggestionItem) data.getSerializableExtra("search_element");
                    new ReverseGeocoder(searchElement.getLatitude(), searchElement.getLongitude(),
                            new ReverseGeocoder.AddressCallback() {
                                @Override
                                public void setCityInfo(String country, String province, int postalCode, String city) {
                                    super.setCityInfo(country, province, postalCode, city);
                                    String proviceName;
                                    String cityName;
                                    int isChina;
                                    // China is assumed when the country matches either spelling or
                                    // the postal code is 0, and country is then sent as "China".
                                    // Otherwise isChina is 2 and province and city are null.
                                    // org.json's put with a null value removes the key, so those
                                    // two keys are absent. Example: France with postal code 75001
                                    // gives isChina 2 and no province or city.
                                    if (TextUtils.equals(country, "中国") ||
                                            TextUtils.equals(country, "China") ||
                                            postalCode == 0) {
                                        proviceName = province;
                                        cityName = city;
                                        isChina = 1;
                                        country = "China";
                                    } else {
                                        proviceName = null;
                                        cityName = null;
                                        isChina = 2;
                                    }
                                    try{
                                        JSONObject jsonObject=new JSONObject();
                                        jsonObject.put("latitude",searchElement.getLatitude());
                                        jsonObject.put("longitude",searchElement.getLongitude());
                                        jsonObject.put("address",searchElement.getAllAddress());
                                        jsonObject.put("country ",country);
                                        jsonObject.put("isChina",isChina);
                                        jsonObject.put("province",proviceName);
                                        jsonObject.put("city",cityName);
                                        uploadAddressInfo(jsonObject.toString());
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                }
                            }).geocodeNow();
                }
                break;
            }
            case 120:
            case 100: {
                // The photo taken or the images picked are uploaded, and their addresses go to the page.
                List<String> paths = new ArrayList<>();
                // Camera results use the file made in startCamera. Gallery results take the
                // compressed path when the picker compressed the item.
                if (requestCode == 120) {
                    paths.add(cameraFile.getAbsolutePath());
                } else {
                    for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                        paths.add(media.isCompressed() ? media.getCompressPath() : media.getPath());
                    }
                }
                uploadImages(paths);
                break;
            }

        }
        // Reached only for results that were not cancelled, after the request-code handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private List<Uri> mSelected = new ArrayList<>();

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in initData.
        unbinder.unbind();
    }

    Unbinder unbinder;

    @Override
    public void onDismiss(DialogInterface dialog) {
        LogUtils.log("Dialog is Dismiss");
    }

    String defaultRightText;

    @Override
    protected void onResume() {
        super.onResume();


        if (getIntent().getIntExtra("toolbar", 0) == 0) {
            toolbarView.setVisibility(View.VISIBLE);
            searchTitle.setVisibility(View.GONE);
            String title = getIntent().getStringExtra("title");
            String rightText = getIntent().getStringExtra("right_text");
            setupToolbar(TextUtils.isEmpty(title) ? "" : title, TextUtils.isEmpty(rightText) ? "" : rightText, defaultRightText);

        } else if (getIntent().getIntExtra("toolbar", 0) == 2) {

            searchTitle.setVisibility(View.GONE);
            toolbarView.setVisibility(View.GONE);
            full(this, false);

        } else {
            searchTitle.setVisibility(View.VISIBLE);
            toolbarView.setVisibility(View.GONE);
            TGJLocation tgjLocation = (TGJLocation) getIntent().getSerializableExtra("latlng");
            cityName = getIntent().getStringExtra("city");
        }


    }

    /**
     * Links an error to the onPageFinished that follows it. While true, the error layout stays
     * visible, and the flag is reset after each finish so the next clean load shows the page.
     * Example: a load fails and the layout appears, and the finish keeps it; a tap reloads, the
     * load finishes cleanly, and the page shows.
     */
    boolean errorOccurred = false;

    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = 21)
    protected void setupWebView() {

        // Tapping the error layout reloads the page through ReloadClickListener.
        errorLayout.setOnClickListener(new ReloadClickListener(this));

        mWebView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links to a host other than the intent's url leave for the browser. Otherwise a
                // null hit test result makes this view load the url itself, and every other case
                // falls to the default handling.
                WebView.HitTestResult result = view.getHitTestResult();

                // Only the host of the page this screen was opened with keeps the bridge; other links open in the browser.
                if (!TextUtils.isEmpty(url) && AppUtils.openOtherHostInBrowser(BusinessH5WebViewActivity.this, url, getIntent().getStringExtra("url"))) {
                    return true;
                }
                if (!TextUtils.isEmpty(url) && result == null) {
                    view.loadUrl(url);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (errorOccurred) {

                } else {
                    if (errorLayout == null) {
                        return;
                    }
                    pageLoaded = true;
                    errorLayout.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                }

                errorOccurred = false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.i("errorerror", "====" + errorCode + description);
                errorOccurred = true;
                pageLoaded = false;
                if (errorLayout == null) {
                    return;
                }
                errorLayout.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.i("errorerror", error.toString());
                // Subresource failures are ignored; only a failed main document swaps in the error
                // layout.
                if (!request.isForMainFrame()) {
                    return;
                }
                errorOccurred = true;
                pageLoaded = false;
                if (errorLayout == null) {
                    return;
                }
                errorLayout.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);

            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                // With the "progress" extra true, the bar follows the load and hides at 100.
                // Without it, a loading toast is shown on each update below 100.
                if (getIntent().getBooleanExtra("progress", false)) {
                    if (BusinessH5WebViewActivity.this.progress == null) {
                        return;
                    }
                    if (progress < 100) {
                        BusinessH5WebViewActivity.this.progress.setVisibility(View.VISIBLE);
                        BusinessH5WebViewActivity.this.progress.setProgress(progress);
                    } else {
                        BusinessH5WebViewActivity.this.progress.setVisibility(View.GONE);
                    }

                } else {
                    if (progress < 100) {
                        ToastUtils.getInstance().showToast(BusinessH5WebViewActivity.this, R.string.loading, true);
                    }
                }
            }


        });

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        settings.setGeolocationEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setDefaultTextEncodingName("UTF-8");
        // No cache, together with the t parameter added in loadUrlFromIntent, so each open fetches
        // the page fresh.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        // The page reaches every @JavascriptInterface method of this activity as window.android.
        mWebView.addJavascriptInterface(this, "android");


    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void showPhotoPathSelectDialog() {
        if (photoDialog != null) {
            photoDialog.dismiss();
        }
        photoDialog = new ThreeChoiceDialog();
        photoDialog.setListener(new ThreeChoiceDialog.ChoiceListener() {
            @Override
            public void onChoice(int id) {
                if (id == 2) {
                    List<String> permissions = new ArrayList();
                    permissions.add("android.permission.READ_EXTERNAL_STORAGE");
                    permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
                    PermissionRequester.requestActivityPermissions(BusinessH5WebViewActivity.this, permissions, new PermissionRequester.PermissionCallback() {
                        @Override
                        public void onGranted(List<String> grantedPermissions, List<String> missingPermissions) {
                            pickImagesFromGallery();
                        }

                        @Override
                        public void onDenied(List<String> missingPermissions, List<String> requestingPermissions) {

                        }
                    });
                } else if (id == 1) {
                    PermissionRequester.requestActivityPermission(BusinessH5WebViewActivity.this, Manifest.permission.CAMERA, new PermissionRequester.PermissionCallback() {
                        @Override
                        public void onGranted(List<String> grantedPermissions, List<String> missingPermissions) {
                            startCamera();
                        }

                        @Override
                        public void onDenied(List<String> missingPermissions, List<String> requestingPermissions) {

                        }
                    });

                } else if (id==3){
                    clearFileCallbacks();
                }
            }
        });
        photoDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void showNetworkNotConnected() {
        hideLoading();
        uploadBusinessOrderFailed();
    }

    @Override
    public void showServerOrNetworkError() {
        hideLoading();
        uploadBusinessOrderFailed();
    }

    @Override
    public void showApiError(String errorCode) {
        hideLoading();
        uploadBusinessOrderFailed();
    }

    @Override
    public void hintEditSuccess() {

    }

    @Override
    public void showSearchSuggestion(boolean showProgress, List<SuggestionItem> suggestions) {
        // The incoming list is copied into the field unless it is the same instance, because
        // clearing it first would also empty the source. The adapter is created once, and later
        // calls only notify it. An empty result shows the "no address" label.
        if (this.suggestions == null) {
            this.suggestions = new ArrayList<>();
        }
        if (this.suggestions != suggestions) {
            this.suggestions.clear();
            this.suggestions.addAll(suggestions);
        }
        if (suggestions.size() > 0) {
            noAddress.setVisibility(View.GONE);
        } else {
            noAddress.setVisibility(View.VISIBLE);
        }

        if (suggestionAdapter != null) {
            mSuggestionRecyclerView.getAdapter().notifyDataSetChanged();
            return;
        }

        mSuggestionRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        (suggestionAdapter = new CommonAdapter<SuggestionItem>(this, R.layout.search_history_suggestion_list_item, this.suggestions) {
            @Override
            protected void convert(ViewHolder holder, SuggestionItem entity, int position) {
                holder.setText(R.id.dest_name, entity.getDestName());
                holder.setText(R.id.address, entity.getAddress());
                // The last row hides its divider.
                if (BusinessH5WebViewActivity.this.suggestions.size() - 1 == position) {
                    holder.setVisible(R.id.line, false);
                } else {
                    holder.setVisible(R.id.line, true);
                }

            }

        })

                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }

                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                        // Choosing a row hides the list and writes address plus name into the box
                        // with the watcher off, so no search starts. It then stores the row's
                        // coordinates and empties the list.
                        SuggestionItem entity = BusinessH5WebViewActivity.this.suggestions.get(position);

                        mSuggestionRecyclerView.setVisibility(View.GONE);
                        textWatcherEnabled = false;
                        searchEt.setText(entity.getAddress() + entity.getDestName());
                        selectedLocation = new TGJLocation(entity.getLatitude(), entity.getLongitude());
                        searchEt.clearFocus();
                        textWatcherEnabled = true;
                        BusinessH5WebViewActivity.this.suggestions.clear();
                        suggestionAdapter.notifyDataSetChanged();
                        KeyboardUtils.hideKeyboard(searchEt);
                    }
                });
        mSuggestionRecyclerView.setAdapter(suggestionAdapter);
    }

    protected void loadUrlFromIntent() {
        // A t parameter holding the current time is appended after ? or &. For example,
        // .../page?a=1 becomes .../page?a=1&t= followed by the time, so each open requests a
        // distinct URL. An empty url loads nothing.
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("?")) {
                mWebView.loadUrl(url + "&t=" + System.currentTimeMillis());
            } else {
                mWebView.loadUrl(url + "?t=" + System.currentTimeMillis());
            }
        }
    }

    /**
     * Only the title text is written. The right button becomes visible when rightText is non-empty
     * and opens another instance of this screen through TitleRightClickListener.
     */
    protected void setupToolbar(String title, String rightText, String defaultRightText) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false);
            }
            TextView titleView = toolbar.findViewById(R.id.title);
            titleView.setText(title);
            LottieAnimationView titleRight = toolbar.findViewById(R.id.title_right);
            if (!TextUtils.isEmpty(rightText)) {
                titleRight.setVisibility(View.VISIBLE);
                titleRight.setOnClickListener(new TitleRightClickListener(BusinessH5WebViewActivity.this));

            } else {
                titleRight.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected boolean shouldReload() {
        return true;
    }
}
