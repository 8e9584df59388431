/*
 * Hosts a web form for creating asset transfers and acts as its native bridge under the script
 * name android. Script calls arrive on a background thread and are moved to the UI thread, where
 * they open another screen, start a presenter request or place a call. Native results go back to
 * the page through javascript: urls that call a named page function with JSON. Address picks
 * return through two activity-result launchers. The status and machine lists arrive through the
 * view callbacks, and each is shown in a dialog whose selection is sent to the page. The WebView
 * client switches between the page and the error layout using two flags.
 */
package com.zalvara.tgj.customer.dynamicwebview.transfer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvara.api.UserSession;
import com.zalvara.api.bean.AssetMachineBean;
import com.zalvara.api.bean.AssetTypeOrStatusBean;
import com.zalvara.api.bean.TransferAddressBean;
import com.zalvara.tgj.binding.CreateTransferWebBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.SelectAssetMachineDialog;
import com.zalvara.tgj.common.dialog.SelectAssetTypeDialog;
import com.zalvara.tgj.common.utils.CallUtils;
import com.zalvara.tgj.customer.dynamicwebview.asset.AssetExcelWebActivity;
import com.zalvara.tgj.customer.search.suggestion.SuggestionActivity;
import com.zalvara.tgj.circlemodel.MachineVideoConfig;
import com.zalvara.tgj.circlemodel.UrlProvider;
import com.zalvara.tgj.navigation.geocode.ReverseGeocoder;
import com.zalvara.tgj.search.model.SuggestionItem;
import com.zalvara.tgj.machineowner.assets.parameter.detail.asset.AssetDetailActivity;
import com.zalvara.tgj.machineowner.assets.transfers.address.select.SelectAddressActivity;
import com.zalvara.tgj.common.utils.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateTransferWebActivity extends BaseMvpActivity<CreateTransferPresenter> implements AssetFilterCallback {
    CreateTransferWebBinding binding;
    /**
     * True only after a main-frame load finishes with no reported error.
     */
    boolean isPageLoaded;
    Gson gson;
    /**
     * Raised by an error callback and cleared by the next onPageFinished, which then leaves the
     * error layout showing.
     */
    boolean hasLoadError = false;

    /**
     * Set to 0 when the requested address type equals the literal checked in openSelectAddress and
     * to 1 for any other non-empty type; an empty type keeps the previous value.
     */
    private int addressFlag = 0;


    private void bindReloadButton() {
        binding.errorLayout.setOnClickListener(this::reloadPage);
    }

    private void goBackOrFinish() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }


    /**
     * data is JSON holding type, startAddressId and an endAddressIds array; malformed JSON is only
     * logged and no screen opens.
     */
    private void openSelectAddress(String data) {
        try {
            JSONObject json = new JSONObject(data);
            String title = json.optString("type");
            JSONArray jsonArray = json.optJSONArray("endAddressIds");
            Type type = new TypeToken<List<String>>() {
            }.getType();
            // When endAddressIds is missing, String.valueOf gives the text null, which Gson parses
            // to a null list, so the extra is then null.
            ArrayList<String> strings = gson.fromJson(String.valueOf(jsonArray), type);
            String startAddressId = json.optString("startAddressId");
            /*地址类型*/
            if (!TextUtils.isEmpty(title)) {
                if (title.equals("起运地")) {
                    addressFlag = 0;
                } else {
                    addressFlag = 1;

                }
            }
            Intent intent = new Intent(CreateTransferWebActivity.this,
                    SelectAddressActivity.class);
            // The title is a fixed prefix followed by the type text, so an empty type leaves only
            // the prefix.
            intent.putExtra("title", "选择" + title);
            intent.putExtra("startAddressId", startAddressId);
            intent.putStringArrayListExtra("endAddressId", strings);
            intent.putExtra("addressFlag", addressFlag);
            selectAddressLauncher.launch(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void requestAssetStatus() {
        // Requests statuses of type 2; the list comes back through onAssetTypesLoaded, which opens
        // the status dialog.
        presenter.loadStatuses(2);
    }

    private void requestMachineName() {
        presenter.loadMachines();
    }

    private void reloadPage(View view) {
        binding.webView.reload();
    }

    /**
     * Expects assetId and assetName; optString turns missing keys into empty strings.
     */
    private void openAssetDetail(String data) {
        try {
            JSONObject json = new JSONObject(data);
            String assetId = json.optString("assetId");
            String assetTypeName = json.optString("assetName");
            AssetDetailActivity.start(this, assetTypeName, assetId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void openUnitAssetTable(String data) {
        try {
            JSONObject json = new JSONObject(data);
            String unit_id = json.optString("unitId");
            int type = json.optInt("type");
            // The base address is url provider entry 26. The session udid, uid and token, the unit
            // id and the type are appended as query parameters, and the type is 0 when absent.
            String URL = UrlProvider.getInstance().getUrl(26);
            URL += "?udid=" + UserSession.getInstance(this).getUdid();
            URL += "&uid=" + UserSession.getInstance(this).getUid();
            URL += "&token=" + UserSession.getInstance(this).getToken();
            URL += "&unitId=" + unit_id;
            URL += "&type=" + type;
            AssetExcelWebActivity.launch(this, "", URL);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onMachineSelected(SelectAssetMachineDialog dialog, AssetMachineBean machine) {
        // Sends the picked machine to the page as JSON inside single quotes, then dismisses the
        // dialog in a way that does not throw if the activity state is already saved.
        binding.webView.loadUrl("javascript:appMachineNameCallback('" + gson.toJson(machine) + "')");
        dialog.dismissAllowingStateLoss();
    }

    private void onStatusSelected(SelectAssetTypeDialog dialog, AssetTypeOrStatusBean assetType) {
        binding.webView.loadUrl("javascript:appTransferStatusCallback('" + gson.toJson(assetType) + "')");
        dialog.dismissAllowingStateLoss();
    }

    /**
     * Each call creates a new dialog, and the listener captures that instance so the selection
     * handler dismisses the same dialog.
     */
    private void showMachineDialog(List<AssetMachineBean> names) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        SelectAssetMachineDialog dialog = new SelectAssetMachineDialog();
        dialog.setMachines(names);
        dialog.setSelectListener((machine) -> onMachineSelected(dialog, machine));
        dialog.show(fragmentManager, null);
    }

    private void showStatusDialog(List<AssetTypeOrStatusBean> statuses) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        SelectAssetTypeDialog dialog = new SelectAssetTypeDialog();
        dialog.setTypes(statuses);
        dialog.setSelectListener((assetType) -> onStatusSelected(dialog, assetType));
        dialog.show(fragmentManager, null);
    }

    /**
     * The url extra is read both by loadInitialUrl and by the host check in
     * shouldOverrideUrlLoading.
     */
    public static void start(Context context, String url
    ) {
        Intent intent = new Intent(context, CreateTransferWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void onAssetMachinesLoaded(List<AssetMachineBean> machines) {
        /*设备名称弹框*/
        showMachineDialog(machines);
    }

    /**
     * Registered in a field initializer so that registration happens before the activity starts,
     * as activity result APIs require.
     */
    ActivityResultLauncher<Intent> selectAddressLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    final Intent data = result.getData();
                    final int code = result.getResultCode();
                    // Any result code is accepted as long as data is present; the page receives
                    // the address bean only when its base name is non-empty.
                    if (data != null) {
                        TransferAddressBean bean =
                                (TransferAddressBean) data.getSerializableExtra("addressPath");
                        int isClearAsset = data.getIntExtra("isClearAsset", MachineVideoConfig.StatusCodes.codeSix);
                        if (bean != null && !TextUtils.isEmpty(bean.getBaseName())) {
                            binding.webView.loadUrl("javascript:appAddressCallback('" + gson.toJson(bean) + "')");
                        }
                    }
                }
            });

    @Override
    protected void initViews() {
        // The callbacks that serialize beans for the page use this instance; onDestroy clears it.
        gson = new Gson();
    }

    @Override
    protected boolean shouldReload() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = CreateTransferWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The WebView is set up before the first load so that the client, settings and bridge
        // apply to it.
        setupWebView();
        bindReloadButton();
        loadInitialUrl();
    }

    @Override
    public CreateTransferPresenter createPresenter() {
        return new CreateTransferPresenter();
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void setupWebView() {
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // After an error the flag is only reset, so the error layout stays until a later
                // load finishes cleanly.
                if (!hasLoadError) {
                    isPageLoaded = true;
                    // binding is nulled in onDestroy, so callbacks that arrive late check it
                    // before touching views.
                    if (binding != null) {
                        binding.errorLayout.setVisibility(View.GONE);
                        binding.webView.setVisibility(View.VISIBLE);
                    }
                }
                hasLoadError = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failed main document shows the error layout; failures of subresources are
                // ignored.
                if (!request.isForMainFrame()) {
                    return;
                }
                Log.i("errorerror", error.toString());
                hasLoadError = true;
                isPageLoaded = false;
                if (binding != null) {
                    binding.errorLayout.setVisibility(View.VISIBLE);
                    binding.webView.setVisibility(View.GONE);
                }
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                // Only the host of the page this screen was opened with keeps the bridge; other links open in the browser.
                if (!TextUtils.isEmpty(url) && AppUtils.openOtherHostInBrowser(CreateTransferWebActivity.this, url, getIntent().getStringExtra("url"))) {
                    return true;
                }
                // A null hit-test result loads the url in this WebView and consumes the event; any
                // other case falls back to the default handling.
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
                if (binding != null) {
                    binding.errorLayout.setVisibility(View.VISIBLE);//如果出现错误的话，显示自定义错误界面。
                    binding.webView.setVisibility(View.GONE);
                }
            }
        });


        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (binding != null) {
                    if (newProgress < 100) {
                        binding.progressBar.setVisibility(View.VISIBLE);
                        binding.progressBar.setProgress(newProgress);
                    } else {
                        binding.progressBar.setVisibility(View.GONE);
                    }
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
        // Normal caching is used here; the timestamp parameter added in loadInitialUrl still
        // forces a fresh first page.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Public JavascriptInterface methods become callable from page script as
        // android.methodName; they run on a WebView background thread, so each one that touches
        // the UI posts its work with runOnUiThread.
        binding.webView.addJavascriptInterface(this, "android");
    }

    @JavascriptInterface
    public void backView() {
        runOnUiThread(() ->
                goBackOrFinish()
        );
    }

    @JavascriptInterface
    public void getAddress(String data) {
        runOnUiThread(() ->
                openSelectAddress(data)
        );
    }

    /**
     * Handles the place picked in the suggestion screen: only an OK result with data is used, its
     * coordinates are reverse-geocoded, and the callback builds the JSON sent to the page.
     */
    ActivityResultLauncher<Intent> suggestionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent data = result.getData();
                    if (result.getResultCode() == RESULT_OK && data != null) {
                        // An OK result has to carry the search_element extra, because its
                        // coordinates and address are read without a check.
                        SuggestionItem suggestionItem = (SuggestionItem) data.getSerializableExtra("search_element");
                        ReverseGeocoder reverseGeocoder = new ReverseGeocoder(suggestionItem.getLatitude(), suggestionItem.getLongitude(), new ReverseGeocoder.AddressCallback() {
                            @Override
                            public void setCityInfo(String country, String province, int isChinaCode, String city) {
                                super.setCityInfo(country, province, isChinaCode, city);
                                int isChina;
                                String country1;
                                String province1;
                                String city1;
                                // The place counts as domestic when the country matches either
                                // listed name or the code is 0. It then gets isChina 1 and the
                                // country China, and keeps its province and city; any other place
                                // gets isChina 2, the reported country, and null province and
                                // city.
                                if (TextUtils.equals(country, "中国") || TextUtils.equals(country, "China") || isChinaCode == 0) {
                                    isChina = 1;
                                    country1 = "China";
                                    province1 = province;
                                    city1 = city;
                                } else {
                                    isChina = 2;
                                    country1 = country;
                                    province1 = null;
                                    city1 = null;
                                }
                                try {
                                    // JSONObject.put removes the key when the value is null, so
                                    // foreign places reach the page without province and city
                                    // keys.
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("latitude", suggestionItem.getLatitude());
                                    jsonObject.put("longitude", suggestionItem.getLongitude());
                                    jsonObject.put("address", suggestionItem.getAllAddress());
                                    jsonObject.put("country ", country1);
                                    jsonObject.put("isChina", isChina);
                                    jsonObject.put("province", province1);
                                    jsonObject.put("city", city1);
                                    uploadAddressInfo(jsonObject.toString());
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }

                            }
                        });
                        // Starts the lookup; setCityInfo runs later with the resolved place.
                        reverseGeocoder.geocodeNow();
                    }
                }
            });

    @JavascriptInterface
    public void getAddressInfo() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(CreateTransferWebActivity.this, SuggestionActivity.class);
                Bundle bundle = new Bundle();
                // The session city travels inside a nested bundle stored under the extra name
                // bundle.
                bundle.putString("city", UserSession.getInstance(CreateTransferWebActivity.this).getCity());
                intent.putExtra("bundle", bundle);
                suggestionLauncher.launch(intent
                );
            }
        });
    }


    /**
     * The list comes back through onAssetTypesLoaded, which opens the status dialog.
     */
    @JavascriptInterface
    public void getAssetStatus() {
        runOnUiThread(() ->
                requestAssetStatus()
        );
    }

    /**
     * The list comes back through onAssetMachinesLoaded, which opens the machine dialog.
     */
    @JavascriptInterface
    public void getMachineName() {
        runOnUiThread(() ->
                requestMachineName()
        );
    }

    @JavascriptInterface
    public void jumpAssetDetail(String data) {
        runOnUiThread(() ->
                openAssetDetail(data)
        );
    }

    @JavascriptInterface
    public void jumpTransferAssetTable(String data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject object = new JSONObject(data);
                    String transfer_id = object.optString("transferId");
                    String order_name = object.optString("orderName");
                    // Uses the same base address as the unit table, but with transferId in place
                    // of unitId and type, and the order name serves as the screen title.
                    String URL = UrlProvider.getInstance().getUrl(26);
                    URL += "?udid=" + UserSession.getInstance(CreateTransferWebActivity.this).getUdid();
                    URL += "&uid=" + UserSession.getInstance(CreateTransferWebActivity.this).getUid();
                    URL += "&token=" + UserSession.getInstance(CreateTransferWebActivity.this).getToken();
                    URL += "&transferId=" + transfer_id;
                    AssetExcelWebActivity.launch(CreateTransferWebActivity.this, order_name, URL);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void jumpTransferUnitAssetTable(String data) {
        runOnUiThread(() ->
                openUnitAssetTable(data)
        );
    }


    @JavascriptInterface
    public void makingCalls(String tel) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The number is passed to CallUtils exactly as the page sent it.
                CallUtils.getInstance().callPhoneFromActivity(CreateTransferWebActivity.this, tel);
            }
        });
    }


    @JavascriptInterface
    public void refreshTransferList() {
        // Only sets a shared static value and touches no view, so it needs no move to the UI
        // thread.
        MachineVideoConfig.StatusCodes.codeZero = 1;
    }

    /**
     * Called from the geocoder callback with the address JSON built there.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void uploadAddressInfo(String json_data) {
        // passed as a quoted JS string literal so quotes in the data cannot break the call
        binding.webView.loadUrl("javascript:uploadAddressInfo(" + JSONObject.quote(json_data) + ")");
    }

    @Override
    public void onBackPressed() {
        // The hardware back button walks the page's history first, as backView does, before the
        // normal back handling.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The binding != null checks in the WebView callbacks exist because binding is nulled
        // here.
        binding = null;
        gson = null;
        super.onDestroy();
    }

    /**
     * The status list from the presenter opens the dialog whose choice is sent to the page.
     */
    @Override
    public void onAssetTypesLoaded(List<AssetTypeOrStatusBean> types) {
        /*获取调拨状态弹框*/
        showStatusDialog(types);
    }

    protected void loadInitialUrl() {
        String url = getIntent().getStringExtra("url");
        // An empty or missing url loads nothing. The timestamp parameter is joined with & when the
        // url already has a query and with ? otherwise, so page?x=1 becomes page?x=1&t= followed
        // by the current milliseconds.
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("?")) {
                binding.webView.loadUrl(url + "&t=" + System.currentTimeMillis());

            } else {
                binding.webView.loadUrl(url + "?t=" + System.currentTimeMillis());

            }
        }
    }
}
