/*
 * Hosts an H5 page in a WebView and exposes this activity to the page's script as the "android"
 * JavaScript object. Through it the page can pick and upload images or videos, delete uploaded
 * images, choose an address or a machine brand, submit machine and business forms, and fetch token
 * and device info. Most bridge calls move to the UI thread through runOnUiThread or a WebView post
 * before they touch views or the presenter. Replies go back as javascript: URLs that call page
 * functions. Image uploads first make sure a cached STS credential is fresh and then upload
 * through OssUtils; results for public uploads collect in shared fields until a whole batch has
 * reported. onActivityResult request codes 100, 120, 188 and 200 complete the picker, brand and
 * address flows.
 */
package com.zalvara.tgj.customer.dynamicwebview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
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

import androidx.annotation.RequiresApi;

import com.alibaba.sdk.android.oss.model.CannedAccessControlList;
import com.hjq.permissions.XXPermissions;
import com.jhon.cameralibrary.util.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.zalvara.api.ApiClient;
import com.zalvara.api.UserSession;
import com.zalvara.api.bean.MachineBrandBean;
import com.zalvara.api.bean.StsModelView;
import com.zalvara.api.exception.ApiException;
import com.zalvara.api.exception.NetworkUnavailableException;
import com.zalvara.common.util.CacheStore;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.binding.WebviewNoActionbarBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.PermissionDescriptionDialog;
import com.zalvara.tgj.common.dialog.TipDialogFragment;
import com.zalvara.tgj.common.utils.AppUtils;
import com.zalvara.tgj.common.utils.GalleryPicker;
import com.zalvara.tgj.common.utils.KeyboardVisibilityListener;
import com.zalvara.tgj.common.utils.OssUtils;
import com.zalvara.tgj.common.utils.PermissionRequester;
import com.zalvara.tgj.common.utils.StsTokenManager;
import com.zalvara.tgj.customer.dynamicwebview.business.BusinessH5WebViewActivity;
import com.zalvara.tgj.customer.login.verification.LoginRegisterActivity;
import com.zalvara.tgj.customer.map.brand.SelectMachineBrandActivity;
import com.zalvara.tgj.customer.search.suggestion.SuggestionActivity;
import com.zalvara.tgj.circlemodel.UrlProvider;
import com.zalvara.tgj.navigation.geocode.ReverseGeocoder;
import com.zalvara.tgj.search.model.SuggestionItem;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.home.find.business.status.SubmitStatusActivity;
import com.zalvara.tgj.machineowner.admin.examinedetail.ExamineDetailFragment;
import com.zalvara.tgj.machineowner.admin.newdetail.NewAdminMachineFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DynamicH5WebViewActivity extends BaseMvpActivity<DynamicWebPresenter> implements DynamicWebView, DialogInterface.OnDismissListener {


    /**
     * These are values of the "toolbar" intent extra. onResume acts only on TITLETOOLBAR, which
     * shows the title bar, and SYSTEM_BAR_TRANSPARENT, which hides it and calls full.
     */
    public static final int FINDMACHINETOOLBAR = 1;
    public static final int TITLETOOLBAR = 0;
    public static final int SYSTEM_BAR_TRANSPARENT = 2;
    /**
     * Set to the newest instance in initData and cleared in onDestroy. It is null before initData
     * runs and after the activity is destroyed.
     */
    public static DynamicH5WebViewActivity dynamicH5WebViewActivity;
    /**
     * The legacy onReceivedError sets this, and the next onPageFinished consumes it. That
     * onPageFinished then leaves the WebView hidden and clears the flag, so a later successful
     * load is shown.
     */
    boolean loadError = false;
    boolean pageLoaded;
    String mode;
    private ApiClient apiService;
    String machineParentType, machineChildType;
    WebviewNoActionbarBinding binding;
    String machineParentName, machineChildName;
    private List<SuggestionItem> searchSuggestions;
    String machineType;
    String title;
    /**
     * These are pending file-chooser callbacks. clearFileCallbacks answers each with null and
     * drops it.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private File cameraFile;
    private GalleryPicker pictureSelectorHelper = new GalleryPicker();
    /**
     * The number of images the page asked for, set by addImages or getPhotoNumber.
     * openPictureSelector opens the gallery only for values from 1 to 9.
     */
    private int imageNum = 0;
    /**
     * A value of 1 routes uploads to upImagePrivateAction; any other value routes them to the
     * public upImageAction.
     */
    private int uploadType;
    private String requestUrl = "";
    /**
     * Holds the URLs of successful public uploads in the current batch, while uploadedCount counts
     * the failed ones. When their sum reaches the batch size, notifyImageResults runs and resets
     * both.
     */
    private ArrayList<String> uploadedImagePaths = new ArrayList<>();
    private int uploadedCount = 0;
    private int settledImageType = -1; // -1 means uploading addImages array

    /**
     * Collects STS refresh subscriptions so that onDestroy can unsubscribe them all at once.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void initViews() {
        // Provides the getStsModel call used by CheckSts and deleteImage to refresh the STS
        // credential.
        apiService = ApiClient.getInstance(this);
    }

    @Override
    protected boolean shouldReload() {
        return true;
    }



    /**
     * Loads the "url" extra with the current time in milliseconds appended, so each open requests
     * a distinct URL. Nothing loads when the extra is null or empty.
     */
    protected void loadUrlFromIntent() {
        String url = this.getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("?")) {
                binding.webView.loadUrl(url + "" + System.currentTimeMillis());

            } else {
                binding.webView.loadUrl(url + "" + System.currentTimeMillis());

            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initData(Bundle savedInstanceState) {
        // The binding must exist before initWebView and every later view access, because all of
        // them go through binding.
        binding = WebviewNoActionbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Turns off StrictMode thread-policy checks for the main thread, so disk or network work
        // on it is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        dynamicH5WebViewActivity = this;

        // Must run before loadUrlFromIntent so that the clients, the settings and the "android"
        // bridge are in place for the first load.
        initWebView();

        // Lets an https page load some http subresources. This setting needs API 21, which is the
        // reason for the RequiresApi annotation.
        binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        loadUrlFromIntent();
        initExtras();

        // Each time the soft keyboard hides, the page's softKeyboardClosed() function is called.
        // Showing the keyboard does nothing.
        KeyboardVisibilityListener listener = new KeyboardVisibilityListener(binding.getRoot());
        listener.addCallback(new KeyboardVisibilityListener.KeyboardVisibilityCallback() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
            }

            @Override
            public void onKeyboardHidden() {
                binding.webView.loadUrl("javascript:softKeyboardClosed()");
            }
        });

    }

    private void initExtras() {
    }
    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    /**
     * The subtitle is set only when both names are non-empty and is shown as "parent-child". For
     * example, "Excavator" and "Mini" give "Excavator-Mini". An empty rightTitle hides the right
     * view; otherwise it opens onHelpClick.
     */
    @SuppressLint("")
    protected void setupToolbar(String title, String parentName, String childName, String rightTitle) {
        // Setup back button
        binding.backButton.setOnClickListener(this::onBackClick);

        // Setup title
        binding.titleView.setText(title);

        if (!TextUtils.isEmpty(parentName) && !TextUtils.isEmpty(childName)) {
            // Setup subtitle
            String subtitle = parentName + "-" + childName;
            binding.subtitleView.setText(subtitle);
        }


        // Setup right title
        if (TextUtils.isEmpty(rightTitle)) {
            binding.rightTitleView.setVisibility(View.GONE);
        } else {
            binding.rightTitleView.setVisibility(View.VISIBLE);
            binding.rightTitleView.setOnClickListener(this::onHelpClick);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Opens a new instance of this activity on a URL from UrlProvider, with the progress bar
     * turned on and the title bar hidden through SYSTEM_BAR_TRANSPARENT.
     */
    private void onHelpClick(View view) {
        Intent intent = new Intent(this, DynamicH5WebViewActivity.class);
        String url = UrlProvider.getInstance().getUrl(18);
        intent.putExtra("progress", true);
        intent.putExtra("url", url);
        intent.putExtra("toolbar", DynamicH5WebViewActivity.SYSTEM_BAR_TRANSPARENT);
        startActivity(intent);
    }

    /**
     * Opens the machine brand selection requested by the web page.
     *
     * @param message the web event message
     */
    private void handleSearchMachineBrand(String message) {
        // Convert message string to JSON object.
        try {
            // Keeps title, machineUid and machineId in fields because case 188 of onActivityResult
            // sends them back to the page together with the chosen brands. Malformed JSON is
            // printed, and nothing opens.
            JSONObject webEvent = new JSONObject(message);
            title = webEvent.optString("title", "");
            machineParentType = webEvent.optString("machineUid", "");
            machineChildType = webEvent.optString("machineId", "");
            if (title.equals("") || title.equals("")) {
                // Search machine brand
                machineType = webEvent.optString("type");

                // Get selected machine brand/Model list.
                JSONArray array = webEvent.optJSONArray("checkedList");
                // A missing checkedList counts as zero items, so the selection screen opens with
                // nothing preselected.
                int count = array != null ? array.length() : 0;
                ArrayList<MachineBrandBean> brandArrayList = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    MachineBrandBean brandBean = new MachineBrandBean();
                    JSONObject brandModelItem = array.getJSONObject(i);
                    brandBean.setId(brandModelItem.optString("", ""));
                    brandBean.setName(brandModelItem.optString("name", ""));
                    brandBean.setEnable(brandModelItem.optBoolean("enable", false));
                    brandArrayList.add(brandBean);
                }
                SelectMachineBrandActivity.start(this, machineParentType, machineChildType, machineType, brandArrayList, title);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Send basic information back to WebView.
     */
    private void sendBasicInfo() {
        // Replies with udid, version and token. It adds "type" only when the machineType extra is
        // present, with -100 marking an absent extra; for example, an extra of 3 adds "type":3.
        // The token is empty when the session lacks a token or user id.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject object = new JSONObject();
                    object.put("udid", getUdid());
                    object.put("version", AppUtils.getVersion(DynamicH5WebViewActivity.this));
                    object.put("token", getToken());
                    if(getIntent().getIntExtra("machineType",-100) != -100){
                        object.put("type",getIntent().getIntExtra("machineType",0));
                    }
                    uploadBasicInfo(object.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private String getUdid() {
        return UserSession.getInstance(this).getUdid();
    }

    private String getSessionUserId() {
        return UserSession.getInstance(this).getUserId();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void initWebView() {
        // Tapping the error layout reloads the page through the fast-click check in
        // DebouncedClickListener.
        binding.errorLayout.setOnClickListener(new DebouncedClickListener(this));
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // A load that reported a legacy error keeps the error layout visible. The flag is
                // cleared here, so the next finished load, such as a retry from the error layout,
                // shows the page.
                if (!loadError) {
                    pageLoaded = true;
                    binding.errorLayout.setVisibility(View.GONE);
                    binding.webView.setVisibility(View.VISIBLE);

                }
                loadError = false;
            }

            @Override
            public void onReceivedError(WebView view,
                                        WebResourceRequest request, WebResourceError error) {
                Log.i("errorerror", error.toString());
                // Hands a failed page (not a failed image or script) on to the older form below.
                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                // Only the host of the page this screen was opened with keeps the bridge; other links open in the browser.
                if (!TextUtils.isEmpty(url) && AppUtils.openOtherHostInBrowser(DynamicH5WebViewActivity.this, url, getIntent().getStringExtra("url"))) {
                    return true;
                }
                // A URL not sent to the browser is loaded here only when getHitTestResult returned
                // null. Otherwise WebViewClient's default handling decides.
                if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                    view.loadUrl(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.i("errorerror", "====" + errorCode + description);
                // This older callback is the one that switches the screen to the error layout.
                // Because it sets loadError, the following onPageFinished leaves the WebView
                // hidden.
                loadError = true;
                pageLoaded = false;
                binding.errorLayout.setVisibility(View.VISIBLE);
                binding.webView.setVisibility(View.GONE);

            }

        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // With the "progress" extra set to true, progress below 100 shows and updates the
                // bar, and 100 hides it. Without it, every update below 100 shows the loading
                // toast, so progress reports of 10, 50 and 80 request the toast three times.
                if (getIntent().getBooleanExtra("progress", false)) {
                    if (newProgress < 100) {
                        // Show a progress bar if needed
                        binding.progressBar.setVisibility(View.VISIBLE);
                        binding.progressBar.setProgress(newProgress);
                    } else {
                        // Hide the progress bar
                        binding.progressBar.setVisibility(View.GONE);
                    }
                } else {
                    if (newProgress < 100) {
                        ToastUtils.getInstance().showToast(DynamicH5WebViewActivity.this, R.string.loading, true);
                    }
                }
            }
        });

        WebSettings settings = binding.webView.getSettings();
        // enable javascript
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        /* 设置自适应屏幕 */
        settings.setLoadWithOverviewMode(true);
        //放大缩小
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        settings.setGeolocationEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setDefaultTextEncodingName("UTF-8");
        // 不使用缓存，只从网络获取数据
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置可以使用localStorage
        settings.setDomStorageEnabled(true);

        // Exposes every @JavascriptInterface method of this activity to page script as
        // window.android, for example android.addImages(json). The WebView calls these methods on
        // a background thread, not on the UI thread.
        binding.webView.addJavascriptInterface(this, "android");
    }

    @JavascriptInterface
    public void addBusiness(String message) {
        // Hands the raw JSON to the presenter on the UI thread. The outcome returns through
        // uploadBusinessOrderSuccess or uploadBusinessOrderFailed.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.log(message);
                presenter.uploadBusinessOrder(message);
            }
        });
    }

    @JavascriptInterface
    public void addImages(String message) {
        // Reads imageNum and the upload type. For example, {"imageNum":3,"type":1} allows three
        // images uploaded privately. Malformed JSON leaves the previous values in place, and the
        // picker flow still starts.
        try {
            JSONObject jsonObject = new JSONObject(message);
            imageNum = jsonObject.optInt("imageNum", 0);
            uploadType = jsonObject.optInt("type", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        runOnUiThread(() -> showPhotoPathSelectDialog());
    }

    @JavascriptInterface
    public void addVideos(String message) {
        // Parses the JSON and starts the permission request on the bridge thread; only opening the
        // gallery moves to the UI thread. A missing maxNumber becomes 0.
        try {
            JSONObject jsonObject = new JSONObject(message);
            int number = jsonObject.optInt("maxNumber", 0);
            jsonObject.optInt("type", 0);
            openVideoSelector(number);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void backView() {
        // Mirrors onBackPressed: it steps back through WebView history first and closes the screen
        // only when no history is left.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }


    /**
     * Generates new custom UUID.
     *
     * @return the UUID
     */
    public String creatUUID() {
        // Returns a random UUID with its dashes removed, giving 32 hex characters. For example,
        // 123e4567-e89b-12d3-a456-426614174000 becomes 123e4567e89b12d3a456426614174000. Uploads
        // use it as a unique object name.
        UUID uuid = UUID.randomUUID();
        String str = uuid.toString();
        return str.replace("-", "");
    }

    private void clearFileCallbacks() {
        // Answering with null tells WebView that the file choice was cancelled. Setting the field
        // to null afterwards means the callback is not answered twice.
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
    }

    private void openVideoSelector(int maxNumber) {
        // Picked videos go to presenter.uploadMoreVideos. If the user denies permission or cancels
        // the picker, the page receives no reply.
        PermissionRequester.requestStoragePermission(this, new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted(List<String> grantedPermissions, List<String> deniedPermissions) {
                runOnUiThread(() -> {
                    openGallery(maxNumber);
                });
            }

            @Override
            public void onDenied(List<String> grantedPermissions, List<String> deniedPermissions) {
            }

            private void openGallery(int maxNumber) {
                pictureSelectorHelper.openVideoGallery(DynamicH5WebViewActivity.this, maxNumber, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        presenter.uploadMoreVideos(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }


        });
    }

    private void requestStoragePermission(List permissionList) {
        // Reached from the permission description dialog. When permission is granted, it goes
        // straight to openPictureSelector; when denied, it does nothing.
        PermissionRequester.requestActivityPermissions(this, permissionList, new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted(List<String> grantedPermissions, List<String> deniedPermissions) {
                openPictureSelector();
            }

            @Override
            public void onDenied(List<String> grantedPermissions, List<String> deniedPermissions) {
            }
        });
    }

    @Override
    public void showApiError(String message) {
        hideLoading();
        WebViewJsBridge.showErrorAndNotify(binding.webView, "");
    }

    public void showErrorServer() {
        hideLoading();
        LogUtils.log("showErrorServer");
        WebViewJsBridge.showErrorAndNotify(binding.webView, getString(R.string.server_or_network_error));
    }

    @Override
    public void showNetworkNotConnected() {
        hideLoading();
        WebViewJsBridge.showErrorAndNotify(binding.webView, getString(R.string.network_not_connected));
    }

    @Override
    public void showServerOrNetworkError() {
        hideLoading();
        WebViewJsBridge.showErrorAndNotify(binding.webView, getString(R.string.server_or_network_error));
    }

    protected void handleError(Throwable err) {
        // An ApiException shows the API error for any code except 206, and code 306 also opens
        // login. A NetworkUnavailableException shows the no-network text, and any other error
        // shows the generic text. For example, code 306 both shows the error and starts
        // LoginRegisterActivity.
        if (err instanceof ApiException) {
            ApiException apiError = (ApiException) err;
            if (apiError.getCode() != 206) {
                showApiError(apiError.getMsg());
            }
            if (apiError.getCode() == 306) {
                navigateToLogin();
                startActivity(new Intent(this, LoginRegisterActivity.class));
            }
            return;
        } else if (err instanceof NetworkUnavailableException) {
            showNetworkNotConnected();
            return;
        }

        showServerOrNetworkError();
    }
    
    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void getPhotoNumber() {
        // Asks the page for its photo count and stores it in imageNum. An empty or "null" result
        // becomes 0, which openPictureSelector rejects. The callback arrives later, on the UI
        // thread.
        binding.webView.evaluateJavascript("javascript:getPhotoNumber()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                imageNum = TextUtils.isEmpty(value) || value.equals("null") ? 0 : Integer.valueOf(value);
            }
        });
    }

    @JavascriptInterface
    public void publishMachine(String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Sets the mode before handing the form JSON to the presenter on the UI thread.
                mode = "publish";
                presenter.submitPublish(message);
            }
        });
    }

    @JavascriptInterface
    public void editMachine(String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Sets the mode to "edit" before passing the form JSON to the presenter.
                mode = "edit";
                presenter.submitEdit(message);
            }
        });
    }

    @JavascriptInterface
    public void searchMachineBrandModel(String message) {
        runOnUiThread(() -> handleSearchMachineBrand(message));
    }

    @JavascriptInterface
    public void getBasicInfo() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A "form" extra equal to "edit" selects getEditBasicInfo. A null or empty extra,
                // or any other value such as "publish", selects sendBasicInfo.
                String form = getIntent().getStringExtra("form");
                if(TextUtils.isEmpty(form)){
                    form = "";
                }else{
                    form = getIntent().getStringExtra("form");
                }
                if (form.equals("edit")) {
                    getEditBasicInfo();
                } else {
                    sendBasicInfo();
                }
            }
        });
    }

    @JavascriptInterface
    public void getEditBasicInfo() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The edit reply adds "mid" from the intent, and unlike sendBasicInfo it never
                    // includes "type".
                    JSONObject object = new JSONObject();
                    object.put("token", getToken());
                    object.put("udid", getUdid());
                    object.put("mid", getIntent().getStringExtra(""));
                    object.put("version", AppUtils.getVersion(DynamicH5WebViewActivity.this));
                    uploadBasicInfo(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @JavascriptInterface
    public void getAddressInfo() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The city is passed inside a nested Bundle under "bundle". The chosen place comes
                // back as request code 200 in onActivityResult, which geocodes it and replies
                // through uploadAddressInfo.
                Intent intent = new Intent(DynamicH5WebViewActivity.this, SuggestionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("city", UserSession.getInstance(DynamicH5WebViewActivity.this).getCity());
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 200);
            }
        });
    }

    @Override
    public DynamicWebPresenter createPresenter() {
        return new DynamicWebPresenter();
    }

    private String getToken() {
        // Returns the token only when both the token and the user id are non-empty; otherwise it
        // returns an empty string.
        String userId = getSessionUserId();
        String token = UserSession.getInstance(this).getToken();
        if(TextUtils.isEmpty(token) || TextUtils.isEmpty(userId)){
            return "";
        }
        return token;
    }

    @Override
    public void hintEditSuccess() {
        ToastUtils.getInstance().showToast(this, R.string.success_update_str, false);
        // If isOwner is 0, it goes to HomeActivity tab 1. Otherwise it closes this screen and
        // refreshes any live NewAdminMachineFragment and ExamineDetailFragment through their
        // static references.
        if (activityHelper.getUser().getIsOwner() == 0) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("currentItem", 1);
            startActivity(intent);
        } else {
            finish();
            NewAdminMachineFragment instance = NewAdminMachineFragment.instance;
            if (instance != null) {
                instance.refreshData();
            }
            ExamineDetailFragment current = ExamineDetailFragment.current;
            if (current != null) {
                current.finishAndRefreshList();
            }
        }


    }

    @Override
    public void hintPublishSuccess() {
        TipDialogFragment tipDialogFragment = new TipDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("tip_content", getString(R.string.publish_success));
        arguments.putString("button_text", getString(R.string.i_know));
        tipDialogFragment.setArguments(arguments);
        // Navigation waits until the tip dialog closes. It then opens home tab 1 and marks the
        // cached user as owner, so a later hintEditSuccess takes the finish-and-refresh branch.
        tipDialogFragment.setCloseListener(new TipDialogFragment.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(DynamicH5WebViewActivity.this, HomeActivity.class);
                intent.putExtra("currentItem", 1);
                startActivity(intent);
                activityHelper.getUser().setIsOwner(1);
            }
        });
        tipDialogFragment.show(getSupportFragmentManager(), null);
    }

    @Override
    public void uploadBusinessOrderSuccess(String requestID) {
        SubmitStatusActivity.start(this, requestID);
        // Finishing after starting the status screen means pressing back from it does not return
        // to the submitted form.
        finish();
    }

    @Override
    public void uploadBusinessOrderFailed() {
        LogUtils.log("uploadBusinessOrderFailed");
        // Calls the page's requestFailure() so the page itself handles the failed submission.
        binding.webView.loadUrl("javascript:requestFailure()");
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void uploadAddressInfo(String param) {
        // Escaped for the single-quoted script string, so an apostrophe in the address stays text.
        binding.webView.loadUrl("javascript:uploadAddressInfo('" + BusinessH5WebViewActivity.escapeJs(param) + "')");
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void uploadBasicInfo(String param) {
        // Posting runs the load on the UI thread, after any work already queued on the WebView.
        binding.webView.post(new Runnable() {
            @Override
            public void run() {
                binding.webView.loadUrl("javascript:uploadBasicInfo('" + param + "')");
            }
        });
    }

    @Override
    public void showSearchSuggestion(boolean showServerSuggestion, List<SuggestionItem> serverSuggestionList) {
        // Only stores the list; no view is updated here.
        this.searchSuggestions = serverSuggestionList;
    }

    public void showPhotoPathSelectDialog() {
        // Check storage permission
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // If either storage permission is missing, a description dialog explains the need first,
        // and the permissions are requested only after the user confirms it. Otherwise the picker
        // opens at once.
        if (!XXPermissions.isGranted(this, permissionList)) {
            PermissionDescriptionDialog permissionDescriptionDialog = new PermissionDescriptionDialog();
            permissionDescriptionDialog.setIconResId(R.mipmap.icon_permission_store);
            permissionDescriptionDialog.setTitle("");
            permissionDescriptionDialog.setMessage("此应用需要访问相册进行选择照片上传及发布信息，否则部分功能可能无法使用");
            permissionDescriptionDialog.setCallback(new PermissionDescriptionDialog.Callback() {
                @Override
                public void callback() {
                    requestStoragePermission(permissionList);
                }
            });
            permissionDescriptionDialog.show(getSupportFragmentManager(), "");
        } else {
            openPictureSelector();
        }
    }

    private void openPictureSelector() {
        // Opens the gallery for 1 to 9 images under request code 100, which onActivityResult
        // handles. For example, imageNum 0 from a missing field, or 10, shows a toast instead.
        if (imageNum > 0 && imageNum <= 9) {
            pictureSelectorHelper.openImageGallery(this, imageNum, 100);
        } else {
            ToastUtils.getInstance().showToast(this, "", false);
        }
    }

    public void compressVideoDone(String filePath) {
    }

    @Override
    public void uploadMoreVideoSDone(Map<String, String> pathList) {
        // An empty map sends nothing to the page.
        if (pathList.isEmpty())
            return;
        binding.webView.post(() -> {
            notifyVideoResults(pathList);
        });
    }

    public void CheckSts(String filePath, boolean isLast, int count) {
        // Makes sure a fresh STS credential is in CacheStore before each upload. If the cached one
        // has expired, it fetches, caches and then uploads; otherwise it uploads at once. A failed
        // fetch goes to handleError, whose error views hide the loading that was shown here.
        showLoading();
        CacheStore cacheStore = CacheStore.getInstance(TGJApplication.getInstance());
        StsModelView stsModelView = (StsModelView) cacheStore.get("StsModelView");
        if (StsTokenManager.getInstance(this).isStsExpired(stsModelView)) {
            requestUrl = "http://api.example:5566/" + "";
            requestUrl += "?token=" + getToken();
            subscriptions.add(apiService.getStsModel().subscribe(new Observer<StsModelView>() {

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    handleError(e);
                }

                @Override
                public void onNext(StsModelView bean) {
                    cacheStore.put("StsModelView", bean);
                    if (uploadType == 1) {
                        // The upload starts only after the new credential is cached, so OssUtils
                        // reads the fresh one.
                        upImagePrivateAction(filePath, isLast, count);
                    } else
                        upImageAction(filePath, isLast, count);

                }
            }));
        } else if (uploadType == 1) {
            upImagePrivateAction(filePath, isLast, count);
        } else {
            upImageAction(filePath, isLast, count);
        }
    }

    public void upImagePrivateAction(String filePath, boolean isLast, int count) {
        // Uploads to "privacy" with a private ACL. Each file notifies the page separately through
        // notifyPrivateImageUrl, so isLast and count do not batch anything on this path.
        OssUtils.getInstance().uploadFileWithAclAlt(TGJApplication.getInstance(), new OssUtils.UrlCallback() {
            @Override
            public void onUrl(String url) {
            }

            @Override
            public void onFailure() {
                notifyPrivateImageUrl("");

            }

            @Override
            public void onProgress(long currentSize, long totalSize) {

            }

            @Override
            public void onSuccess(String url) {
                notifyPrivateImageUrl(url);
            }
        }, "privacy", creatUUID() + ".jpg", filePath, CannedAccessControlList.Private);

    }

    public void upImageAction(String filePath, boolean isLast, int count) {
        OssUtils.getInstance().uploadPublicFile(TGJApplication.getInstance(), new OssUtils.UrlCallback() {

            @Override
            public void onUrl(String url) {

            }

            @Override
            public void onProgress(long currentSize, long totalSize) {

            }

            @Override
            public void onSuccess(String url) {
                uploadedImagePaths.add(url);

                // Whichever callback brings successes plus failures up to count sends the batch.
                // For example, with count 3, two successes and one failure, the last callback
                // finds 1+2=3, toasts that 1 failed and sends the two URLs.
                if (uploadedCount + uploadedImagePaths.size() == count) {
                    int unUploadedCount = count - uploadedImagePaths.size();
                    if (unUploadedCount > 0) {
                        ToastUtils.getInstance().showToast(getApplicationContext(), "" + unUploadedCount + "张图片上传失败", false);
                    }
                    notifyImageResults();
                }
            }

            @Override
            public void onFailure() {
                // A failure adds no URL, but it still counts toward completing the batch, so a
                // batch never waits for a file that failed.
                uploadedCount++;
                if (uploadedCount + uploadedImagePaths.size() == count) {
                    int unUploadedCount = count - uploadedImagePaths.size();
                    if (unUploadedCount > 0) {
                        ToastUtils.getInstance().showToast(getApplicationContext(), "" + unUploadedCount + "张图片上传失败", false);
                    }
                    notifyImageResults();
                }
            }
        }, "machine", creatUUID() + ".jpg", filePath);
    }

    private void notifyImageResults() {
        // Runs on the UI thread. The reply is sent before the shared state is reset and loading is
        // hidden, so the next batch starts from zero.
        binding.webView.post(new Runnable() {
            @Override
            public void run() {
                if (settledImageType == -1) {
                    // This was a standard multi-image upload via addImages
                    JSONArray array = new JSONArray();
                    for (int i = 0; i < uploadedImagePaths.size(); i++) {
                        array.put(uploadedImagePaths.get(i));
                    }
                    binding.webView.loadUrl("javascript:addImagesResult('" + array.toString() + "')");
                } else {
                    JSONObject data = new JSONObject();
                    try {
                        data.put("imageType", settledImageType);
                        data.put("path", uploadedImagePaths.get(0));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    binding.webView.loadUrl("javascript:addSettledResult('" + data.toString() + "')");
                }
                uploadedImagePaths.clear();
                uploadedCount = 0;
                hideLoading();
                settledImageType = -1; // reset
            }
        });
    }

    private void notifyVideoResults(Map pathList) {
        // Sends the map's values as a JSON array to addVideoResult, in the map's iteration order.
        // The keys are not sent.
        JSONArray array = new JSONArray();
        Set<String> keySet = pathList.keySet();
        for (String key : keySet) {
            array.put(pathList.get(key));
        }
        binding.webView.loadUrl("javascript:" + "addVideoResult" + "('" + array.toString() + "')");
    }

    private void notifyPrivateImageUrl(String url) {
        binding.webView.post(new Runnable() {
            @Override
            public void run() {
                // Only an https URL is turned into a signed URL for the page. Empty, failed or
                // other URLs reply with empty values. Loading is hidden on every branch.
                if (!TextUtils.isEmpty(url) && url.length() >= 4 && url.startsWith("https://")) {
                    String path = url.substring(url.indexOf("") + 4);
                    OssUtils.getInstance().getSignedUrl(DynamicH5WebViewActivity.this, path, new OssUtils.UploadCallback() {
                        @Override
                        public void onUrlsReady(String url, List<String> urls) {
                            WebViewJsBridge.callAddImagesResult(binding.webView, url, path);
                            hideLoading();

                        }

                        @Override
                        public void onFailure() {
                            WebViewJsBridge.callAddImagesResult(binding.webView, "", path);

                            hideLoading();
                        }
                    });
                } else {
                    WebViewJsBridge.callAddImagesResult(binding.webView, "", "");
                    hideLoading();
                }
            }
        });
    }

    @JavascriptInterface
    @SuppressLint("SetJavaScriptEnabled")
    public void deleteImage(String path) {
        // Only showing the loading indicator moves to the UI thread. The STS check and the delete
        // request run on the calling bridge thread, using the same refresh-then-act pattern as
        // CheckSts.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading();
            }
        });
        CacheStore cacheStore = CacheStore.getInstance(TGJApplication.getInstance());
        StsModelView stsModelView = (StsModelView) cacheStore.get("StsModelView");
        if (StsTokenManager.getInstance(this).isStsExpired(stsModelView)) {
            requestUrl = "http://api.example:5566/" + "";
            Log.i("P_STSSERVER", requestUrl);
            requestUrl += "?token=" + getToken();

            subscriptions.add(apiService.getStsModel().subscribe(new Observer<StsModelView>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    handleError(e);
                }

                @Override
                public void onNext(StsModelView bean) {
                    cacheStore.put("StsModelView", bean);
                    deleteRemoteImage(path);
                }
            }));
        } else {
            deleteRemoteImage(path);
        }
    }

    private void deleteRemoteImage(String path) {
        String name;
        // An https path is shortened with substring before the delete; any other path is used as
        // the object name unchanged.
        if (path.startsWith("https:")) {
            name = path.substring(path.indexOf("") + 4);
        } else {
            name = path;
        }
        OssUtils.getInstance().deleteObject(TGJApplication.getInstance(), new OssUtils.DeleteCallback() {
            @Override
            public void onSuccess() {
                Log.i("delete", "success");
                // The page receives 200 on success and 600 on failure through deleteImageResult.
                notifyDeleteResult(200);
            }

            @Override
            public void onFailure() {
                Log.i("delete", "onFailure");
                notifyDeleteResult(600);
            }
        }, name);
    }

    private void notifyDeleteResult(int status) {
        binding.webView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject returnCodeObject = new JSONObject();
                    returnCodeObject.put("status", status);
                    binding.webView.loadUrl("javascript:deleteImageResult('" + returnCodeObject.toString() + "')");
                    // Also clears uploadedImagePaths, which the upload batches use.
                    uploadedImagePaths.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hideLoading();
            }
        });

    }

    private void getMachineBrandModel(String bundle) {
        // Escaped for the single-quoted script string, as in uploadAddressInfo.
        binding.webView.loadUrl("javascript:getMachineBrandModel('" + BusinessH5WebViewActivity.escapeJs(bundle) + "')");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelling request 100 or 120 answers the pending file callbacks with null. Every
        // cancelled result returns here without reaching super.
        if (resultCode == RESULT_CANCELED) {
            if (requestCode == 100) {
                clearFileCallbacks();
            } else if (requestCode == 120) {
                clearFileCallbacks();
            }
            return;
        }

        switch (requestCode) {
            case 120:
                // Uploads cameraFile as a one-file batch with count 1, and then the case 100
                // handling runs as well.
                CheckSts(cameraFile.getAbsolutePath(), true, 1);
                // falls through to the picture result handling
            case 100:
                // Each picked file, using its compressed path when there is one, goes through
                // CheckSts with the list size as the batch count. For example, three images give
                // count 3, and isLast is true only for the third.
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                if (list != null) {
                    Uri[] dataUri = new Uri[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        LocalMedia media = list.get(i);
                        String path = "";
                        if (media.isCompressed()) {
                            path = media.getCompressPath();
                        } else {
                            path = media.getPath();
                        }
                        Log.i("mUploadMessageMessage", "path:" + path);
                        CheckSts(path, i == list.size() - 1, list.size());

                    }
                }
                break;
            case 200:
                if (resultCode == RESULT_OK && data != null) {
                    SuggestionItem searchData = (SuggestionItem) data.getSerializableExtra("search_element");
                    ReverseGeocoder geocoder = new ReverseGeocoder(searchData.getLatitude(), searchData.getLongitude(), new ReverseGeocoder.AddressCallback() {
                        @Override
                        public void setCityInfo(String country, String province, int isChina, String city) {
                            super.setCityInfo(country, province, isChina, city);
                            String combineCountry = country;
                            String combineProvince = null;
                            String combineCity = null;
                            // A country equal to "China", an empty country, or isChina 0 is
                            // treated as China, sending province, city and isChina 1. Any other
                            // country sends isChina 2 with a null province and city.
                            if (TextUtils.equals(country, "") || TextUtils.equals(country, "China") || isChina == 0) {
                                combineCountry = "China";
                                combineProvince = province;
                                combineCity = city;
                                isChina = 1;
                            } else {
                                isChina = 2;
                            }

                            try {
                                JSONObject object = new JSONObject();
                                object.put("latitude", searchData.getLatitude());
                                object.put("longitude", searchData.getLongitude());
                                object.put("address", searchData.getAllAddress());
                                object.put("country ", combineCountry);
                                object.put("isChina", isChina);
                                object.put("province", combineProvince);
                                object.put("city", combineCity);
                                uploadAddressInfo(object.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    geocoder.geocodeNow();
                }
                break;
            case 188:
                // Rebuilds the reply from the fields saved by handleSearchMachineBrand plus the
                // chosen brands, then passes it to getMachineBrandModel.
                ArrayList<MachineBrandBean> checkedList = data.getParcelableArrayListExtra("machineBrandList");
                try {

                    JSONObject object = new JSONObject();
                    object.put("machineUid", machineParentType);
                    object.put("machineId", machineChildType);
                    object.put("title", title);
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < checkedList.size(); i++) {
                        JSONObject obj = new JSONObject();
                        obj.put("", checkedList.get(i).getId());
                        obj.put("name", checkedList.get(i).getName());
                        jsonArray.put(obj);
                    }
                    object.put("checkedList", jsonArray);
                    getMachineBrandModel(object.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }


                break;
            default:
        }
        // super receives every result that was not cancelled, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back steps through WebView history before leaving the screen.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();

        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops pending STS callbacks from reaching this activity after it is
        // destroyed.
        subscriptions.unsubscribe();
        dynamicH5WebViewActivity = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the extras on every resume, with TITLETOOLBAR as the default. In that mode, the
        // machine type fields are reset from the intent, which overwrites values stored by
        // handleSearchMachineBrand.
        int currentType = getIntent().getIntExtra("toolbar", TITLETOOLBAR);
        if (currentType == TITLETOOLBAR) {
            binding.toolbarView.setVisibility(View.VISIBLE);
            String title = getIntent().getStringExtra("title");
            String text = getIntent().getStringExtra("right_text");
            machineParentType = getIntent().getStringExtra("machineParentType");
            machineChildType = getIntent().getStringExtra("machineChildType");
            machineParentName = getIntent().getStringExtra("machineParentName");
            machineChildName = getIntent().getStringExtra("machineChildName");
            setupToolbar(TextUtils.isEmpty(title) ? "" : title, machineParentName, machineChildName, TextUtils.isEmpty(text) ? "" : text);
        } else if (currentType == SYSTEM_BAR_TRANSPARENT) {
            binding.toolbarView.setVisibility(View.GONE);
            full(this, false);
        }
    }
}
