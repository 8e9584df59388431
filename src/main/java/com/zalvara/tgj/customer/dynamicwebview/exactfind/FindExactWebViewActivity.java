/*
 * Hosts a web page in a WebView and connects it to native screens. The page calls methods exposed
 * under the name "android" to open the device list, an address picker, or brand, model or type
 * pickers, or to go back. Results from those screens arrive in onActivityResult and are pushed
 * back into the page by running JavaScript functions with a quoted JSON string argument. A search
 * box above the page asks the presenter for address suggestions, and picking one replaces the
 * shared location field. Views must be bound before the WebView is configured and the first URL is
 * loaded.
 */
package com.zalvara.tgj.customer.dynamicwebview.exactfind;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvara.api.ApiClient;
import com.zalvara.api.UserSession;
import com.zalvara.api.bean.MachineBrandBean;
import com.zalvara.api.bean.TGJLocation;
import com.zalvara.common.util.KeyboardUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.KeyboardVisibilityListener;
import com.zalvara.tgj.customer.map.brand.SelectMachineBrandActivity;
import com.zalvara.tgj.customer.map.newlist.NewDevicesListActivity;
import com.zalvara.tgj.customer.map.type.SelectMachineTypeActivity;
import com.zalvara.tgj.customer.search.suggestion.SuggestionActivity;
import com.zalvara.tgj.navigation.geocode.ReverseGeocoder;
import com.zalvara.tgj.search.model.SuggestionItem;
import com.zalvara.tgj.common.utils.AppUtils;

import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Implements SearchSuggestionView so that the presenter from createPresenter can hand suggestion
 * lists and error callbacks back to this screen.
 */
public class FindExactWebViewActivity extends BaseMvpActivity<SearchSuggestionPresenter> implements SearchSuggestionView {

    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.error_layout_view)
    View errorLayout;
    @BindView(R.id.search_title)
    RelativeLayout searchTitle;
    @BindView(R.id.suggestion_recycler_view)
    RecyclerView mSuggestionRecyclerView;

    private CommonAdapter<SuggestionItem> suggestionAdapter;
    /**
     * Created once and then reused as the adapter's backing list, so it is always updated in place
     * and never reassigned.
     */
    private List<SuggestionItem> suggestions;
    @BindView(R.id.no_address)
    TextView noAddress;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.search_close)
    ImageView searchClose;
    @BindView(R.id.search_label)
    ImageView searchLabel;
    @BindView(R.id.web_root_view)
    RelativeLayout rootView;
    boolean pageLoaded;
    Unbinder unbinder;
    /**
     * Set by the error callbacks and used by the next onPageFinished, which then skips hiding the
     * error view and clears the flag; a failed load keeps the error view until a later load
     * finishes without error.
     */
    boolean hasLoadError = false;
    /**
     * Starts as the intent's "latlng" extra, is replaced when a suggestion is picked, and goes
     * back to the extra when the search text is emptied; it is passed on to the device list and
     * the type picker and may be null.
     */
    private TGJLocation location;
    private String city = "";
    /**
     * Turned off while code writes into searchEt itself, so afterTextChanged does not start a new
     * search for that text.
     */
    private boolean textWatchEnabled = true;
    /**
     * These four fields are stored from the page's request so that onActivityResult can echo them
     * back, because the picker results carry only the selection.
     */
    String machineUid;
    String machineId;
    String title;
    String type;


    @Override
    protected boolean shouldReload() {
        return true;
    }

    @Override
    protected void initViews() {
        ApiClient.getInstance(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initData(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, or the lookups for the required views
        // would find nothing.
        setContentView(R.layout.activity_find_exact_web_view);
        //放开线程策略限制，允许在主线程执行网络等操作
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Must run before initWebView, which uses mWebView and errorLayout; the unbinder is kept
        // so that onDestroy can release the fields.
        unbinder = ButterKnife.bind(this);
        initWebView();
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//设置兼容模式，Https页面不加载Http脚本
        //加载需要显示的网页
        loadInitialUrl();
        bindSearchListeners();

        // Each time the keyboard hides, the page's own softKeyboardClosed function is called, so
        // the loaded page is expected to define it.
        KeyboardVisibilityListener listener = new KeyboardVisibilityListener(rootView);
        listener.addCallback(new KeyboardVisibilityListener.KeyboardVisibilityCallback() {
            @Override
            public void onKeyboardShown(int height) {
            }

            @Override
            public void onKeyboardHidden() {
                mWebView.loadUrl("javascript:softKeyboardClosed()");
            }
        });
    }

    /**
     * 绑定搜索相关监听器
     */
    private void bindSearchListeners(){
        searchClose.setOnClickListener(this::clearSearchInput);
        back.setOnClickListener(this::onBackButtonClick);
        setupSearchInput();
    }

    /**
     * 清除搜索输入框内容并收起键盘
     */
    private void clearSearchInput(View v){
        // Emptying the text fires afterTextChanged with an empty keyword, which hides the list and
        // close button and restores the intent location.
        searchEt.setText("");
        KeyboardUtils.hideKeyboard(searchEt);
        searchEt.clearFocus();
    }

    /**
     * 响应返回按钮点击
     */
    private void onBackButtonClick(View v){
        onBackPressed();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void initWebView() {

        WebSettings webSettings;
        // Tapping the error view reloads the WebView, and the onPageFinished of that reload hides
        // the error view again.
        errorLayout.setOnClickListener(new ReloadClickListener(this));
        //设置WebView属性，能够执行Javascript脚本
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String url) {
                // Example: a main-frame error sets hasLoadError and shows the error view;
                // onPageFinished for that same load skips this block and resets the flag, so the
                // error view stays; a later clean reload then hides it.
                if (!hasLoadError) {
                    pageLoaded = true;
                    // The bound fields are nulled in onDestroy, so callbacks that arrive later
                    // must stop here.
                    if (errorLayout == null){
                        return;
                    }
                    errorLayout.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                }
                hasLoadError = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.i("errorerror", error.toString());
                // Failures of subresources such as images or scripts are only logged; only a
                // main-frame failure switches to the error view.
                if (!request.isForMainFrame()) {
                    return;
                }
                hasLoadError = true;
                pageLoaded = false;
                if (errorLayout == null){
                    return;
                }
                errorLayout.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);

            }

            // This older callback carries no request, so it has no main-frame check and every
            // error it reports shows the error view.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.i("errorerror", "====" + errorCode + description);
                hasLoadError = true;
                pageLoaded = false;
                if (errorLayout == null){
                    return;
                }
                errorLayout.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebView.HitTestResult hit = view.getHitTestResult();
                // Only the host of the page this screen was opened with keeps the bridge; other links open in the browser.
                if (!TextUtils.isEmpty(url) && AppUtils.openOtherHostInBrowser(FindExactWebViewActivity.this, url, getIntent().getStringExtra("url"))) {
                    return true;
                }
                // When the hit test gives no result, the URL is loaded explicitly in this same
                // WebView; otherwise the default handling decides.
                if (!TextUtils.isEmpty(url) && hit == null) {
                    view.loadUrl(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // With the "progress" extra true, a progress bar follows the load. Otherwise each
                // update below 100 shows a loading toast: updates of 10, 50 and 80 make three
                // toast calls, and 100 makes none.
                if (getIntent().getBooleanExtra("progress", false)) {
                    if (progress == null) return;
                    if (newProgress < 100) {
                        progress.setVisibility(View.VISIBLE);
                        progress.setProgress(newProgress);
                    } else {
                        progress.setVisibility(View.GONE);
                    }
                } else {
                    if (newProgress < 100) {
                        ToastUtils.getInstance().showToast(FindExactWebViewActivity.this, R.string.loading, true);
                    }
                }
            }
        });

        webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);//缩放功能
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setGeolocationEnabled(true);//WebView设置启用地理定位
        webSettings.setDisplayZoomControls(false);
        webSettings.setDefaultTextEncodingName("UTF-8");//设置编码格式
        // Together with the timestamp that loadInitialUrl adds, this makes each start fetch the
        // page fresh.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        // Makes the @JavascriptInterface methods of this activity callable from page scripts as
        // window.android.
        mWebView.addJavascriptInterface(this, "android");
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void uploadAddressInfo(String res) {
        //以JS字符串字面量传入，避免内容中的引号破坏脚本
        mWebView.loadUrl("javascript:uploadAddressInfo(" + JSONObject.quote(res) + ")");
    }

    private void sendMachineBrandModelToWeb(String res) {
        // Called from onActivityResult for request codes 188 and 300, using the same quoting as
        // uploadAddressInfo.
        mWebView.loadUrl("javascript:getMachineBrandModel(" + JSONObject.quote(res) + ")");
    }

    /**
     * Bridge methods run on a WebView background thread, so each one moves to the UI thread before
     * it touches views or starts activities.
     */
    @JavascriptInterface
    public void searchMachine(String uid) {
        //搜索结果页
        runOnUiThread(() -> openMachineList(uid));

    }

    /**
     * 打开设备列表
     */
    private void openMachineList(String uid){
        Intent intent = new Intent(FindExactWebViewActivity.this, NewDevicesListActivity.class);
        Bundle bundle = new Bundle();
        // Passes the current location, which is null when no "latlng" extra was given and no
        // suggestion was picked.
        bundle.putSerializable("latlng", location);
        bundle.putString("parameter", uid);
        intent.putExtra("bundle", bundle);
        FindExactWebViewActivity.this.startActivity(intent);
    }

    //获取地址信息
    @JavascriptInterface
    public void getAddressInfo() {
        //跳转到搜索页
        runOnUiThread(() -> openAddressSuggestion());
    }

    /**
     * 打开地址选择页面
     */
    private void openAddressSuggestion(){
        Intent intent = new Intent(FindExactWebViewActivity.this, SuggestionActivity.class);
        Bundle bundle = new Bundle();
        // Uses the session's city rather than the city field; request code 200 is handled in
        // onActivityResult.
        bundle.putString("city", UserSession.getInstance(FindExactWebViewActivity.this).getCity());
        intent.putExtra("bundle", bundle);
        startActivityForResult(intent, 200);
    }

    //网页调用的返回操作
    @JavascriptInterface
    public void backView() {
        runOnUiThread(() -> goBackOrFinish());
    }

    /**
     * 如果WebView可以后退，则执行后退逻辑，否则关闭当前Activity
     */
    private void goBackOrFinish(){
        // Uses the same rule as onBackPressed: walk back through the page history first, then
        // close the screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    //获取机械型号、机械品牌
    @JavascriptInterface
    public void searchMachineBrandModel(String msg) {
        runOnUiThread(() -> handleMachineBrandModelRequest(msg));
    }

    /**
     * 处理机械品牌/机型/类型请求
     */
    private void handleMachineBrandModelRequest(String msg){
        // Malformed JSON is caught and logged, and then no picker opens. Title, uid and id are
        // stored before branching; title is never null because optString falls back to "".
        try {
            JSONObject jsonObject = new JSONObject(msg);
            title = jsonObject.optString("title", "");
            machineUid = jsonObject.optString("machineUid", "");
            machineId = jsonObject.optString("machineId", "");
            // A title that matches none of the three strings still updates the stored fields but
            // opens nothing.
            if (title.equals("机械品牌") || title.equals("机械型号")) {
                type = jsonObject.optString("type");
                JSONArray jsonArray = jsonObject.optJSONArray("checkedList");
                // A missing checkedList gives length 0, so the brand picker gets an empty list.
                // Example: [{"id":"1","name":"A"}] yields one bean with id 1, name A and enable
                // false.
                int length = jsonArray != null ? jsonArray.length() : 0;
                ArrayList<MachineBrandBean> machineBrandBeans = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    MachineBrandBean machineBrandBean = new MachineBrandBean();
                    JSONObject object = jsonArray.getJSONObject(i);
                    machineBrandBean.setId(object.optString("id", ""));
                    machineBrandBean.setName(object.optString("name", ""));
                    machineBrandBean.setEnable(object.optBoolean("enable", false));
                    machineBrandBeans.add(machineBrandBean);
                }
                SelectMachineBrandActivity.start(FindExactWebViewActivity.this, machineUid, machineId, type, machineBrandBeans, title);
            } else if (title.equals("机械类型")) {
                // Request code 300 matches the case in onActivityResult that reads the two type
                // extras.
                SelectMachineTypeActivity.launchForResult(FindExactWebViewActivity.this, "findExact", city, location, 300, "FindExactWebViewActivity");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns before super.onActivityResult, so the base class never sees cancelled results.
        if (resultCode == RESULT_CANCELED){
            return;
        }
        switch (requestCode) {
            case 188:
                // Rebuilds the page payload from the stored uid, id and title plus the id and name
                // of each selected brand; the enable flag is not sent back.
                ArrayList<MachineBrandBean> machineBrandList = data.getParcelableArrayListExtra("machineBrandList");
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("machineUid", machineUid);
                    jsonObject.put("machineId", machineId);
                    jsonObject.put("title", title);
                    JSONArray arr = new JSONArray();
                    for (int i = 0; i < machineBrandList.size(); i++) {
                        JSONObject brandObj = new JSONObject();
                        brandObj.put("id", machineBrandList.get(i).getId());
                        brandObj.put("name", machineBrandList.get(i).getName());
                        arr.put(brandObj);
                    }
                    jsonObject.put("checkedList", arr);
                    sendMachineBrandModelToWeb(jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 200:
                // Only this case checks for RESULT_OK and non-null data.
                if (resultCode == RESULT_OK && data != null) {
                    final SuggestionItem item = (SuggestionItem) data.getSerializableExtra("search_element");
                    // Reverse-geocodes the picked point; the callback builds the address payload
                    // and sends it to the page.
                    ReverseGeocoder rg = new ReverseGeocoder(item.getLatitude(), item.getLongitude(),
                            new ReverseGeocoder.AddressCallback() {
                                @Override
                                public void setCityInfo(String country, String city, int cityLevel, String district) {
                                    super.setCityInfo(country, city, cityLevel, district);
                                    boolean isChinaStatus = false;
                                    // Example: "中国", "China" or cityLevel 0 gives isChina 1,
                                    // province set to city and city set to district. "France"
                                    // gives isChina 2, and both values become null, so
                                    // JSONObject.put removes those keys.
                                    if (TextUtils.equals(country, "中国") || TextUtils.equals(country, "China") || cityLevel == 0) {
                                        isChinaStatus = true;
                                        country = "China";
                                    } else {
                                        city = null;
                                        district = null;
                                    }
                                    try {
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("latitude", item.getLatitude());
                                        jsonObject.put("longitude", item.getLongitude());
                                        jsonObject.put("address", item.getAllAddress());
                                        jsonObject.put("country ", country);
                                        jsonObject.put("isChina", isChinaStatus ? 1 : 2);
                                        jsonObject.put("province", city);
                                        jsonObject.put("city", district);
                                        uploadAddressInfo(jsonObject.toString());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            });
                    // Starts the lookup; the payload reaches the page only when setCityInfo is
                    // called.
                    rg.geocodeNow();
                }
                break;
            case 300:
                // The type picker's two strings overwrite the uid and id that came from the page,
                // and they are sent back together with the stored title.
                machineUid = data.getStringExtra("machineType1");
                machineId = data.getStringExtra("machineType2");
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("machineUid", machineUid);
                    jsonObject.put("machineId", machineId);
                    jsonObject.put("title", title);
                    sendMachineBrandModelToWeb(jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The back key walks the page history first and leaves the screen only when there is none.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls every bound field, which is why the WebView callbacks check errorLayout and
        // progress for null.
        unbinder.unbind();
    }


    @Override
    protected void onResume() {
        super.onResume();
        searchTitle.setVisibility(View.VISIBLE);
        // Reads the extra only while location is null, so a picked suggestion survives a pause and
        // resume; city is overwritten on every resume when the extra is present.
        if (location == null) {
            location = (TGJLocation) getIntent().getSerializableExtra("latlng");
        }
        String intentCity = getIntent().getStringExtra("city");
        if (intentCity != null) {
            city = intentCity;
        }
    }

    @Override
    public SearchSuggestionPresenter createPresenter() {
        return new SearchSuggestionPresenter();
    }

    @Override
    public void showApiError(String msg) {
        hideLoading();
    }

    @Override
    public void showServerOrNetworkError() {
        hideLoading();
    }

    @Override
    public void showNetworkNotConnected() {
        hideLoading();
    }

    @Override
    public void showSearchSuggestion(boolean fromCache, List<SuggestionItem> suggestions) {
        if (this.suggestions == null) {
            this.suggestions = new ArrayList<>();
        }
        // If the presenter passes back this same list instance, clearing it first would empty
        // both, so the copy is skipped.
        if (this.suggestions != suggestions) {
            this.suggestions.clear();
            this.suggestions.addAll(suggestions);
        }
        if (suggestions.size() > 0){
            noAddress.setVisibility(View.GONE);
        } else {
            noAddress.setVisibility(View.VISIBLE);
        }
        // The adapter is built on the first call only; later calls just refresh the existing list.
        if(suggestionAdapter != null){
            mSuggestionRecyclerView.getAdapter().notifyDataSetChanged();
            return;
        }
        mSuggestionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        (suggestionAdapter = new CommonAdapter<SuggestionItem>(this, R.layout.search_history_suggestion_list_item, this.suggestions) {
            @Override
            protected void convert(ViewHolder holder, SuggestionItem item, int position) {
                holder.setText(R.id.dest_name,item.getDestName());
                holder.setText(R.id.address,item.getAddress());
                // Hides the divider on the last row: with 3 items, position 2 has no line.
                if (FindExactWebViewActivity.this.suggestions.size() - 1 == position) {
                    holder.setVisible(R.id.line,false);
                } else {
                    holder.setVisible(R.id.line,true);
                }
            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                SuggestionItem item = FindExactWebViewActivity.this.suggestions.get(position);
                mSuggestionRecyclerView.setVisibility(View.GONE);
                // Watching is turned off around setText so that the filled-in text does not start
                // another search.
                textWatchEnabled = false;
                // Address and place name are joined with no separator.
                searchEt.setText(item.getAddress()+ item.getDestName());
                location = new TGJLocation(item.getLatitude(), item.getLongitude());
                searchEt.clearFocus();
                textWatchEnabled = true;
                FindExactWebViewActivity.this.suggestions.clear();
                suggestionAdapter.notifyDataSetChanged();
                KeyboardUtils.hideKeyboard(searchEt);
            }
        });
        mSuggestionRecyclerView.setAdapter(suggestionAdapter);
    }

    private void setupSearchInput() {
        searchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus alone runs a search with an empty keyword for the current city, so
                // suggestions appear before anything is typed.
                if (hasFocus) {
                    searchClose.setVisibility(View.VISIBLE);
                    presenter.search(city, "", false, false);
                    mSuggestionRecyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textWatchEnabled == false) {
                    return;
                }
                String keyword = s.toString();
                if (!TextUtils.isEmpty(keyword)) {
                    searchClose.setVisibility(View.VISIBLE);
                    presenter.search(city, keyword, false, false);
                    mSuggestionRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    mSuggestionRecyclerView.setVisibility(View.GONE);
                    // An empty box undoes a picked suggestion by restoring the location from the
                    // intent.
                    location = (TGJLocation) getIntent().getSerializableExtra("latlng");
                    searchClose.setVisibility(View.GONE);
                    noAddress.setVisibility(View.GONE);
                }
                textWatchEnabled = true;
            }
        });
    }

    /**
     * A missing or empty "url" extra loads nothing. Otherwise the current time in milliseconds is
     * appended so every load has a distinct URL: "p?a=1" becomes "p?a=1&t=<millis>", and "p"
     * becomes "p?t=<millis>".
     */
    protected void loadInitialUrl() {
        String url = getIntent().getStringExtra("url");

        if (!TextUtils.isEmpty(url)) {
            if (url.contains("?")) {
                mWebView.loadUrl(url + "&t=" + System.currentTimeMillis());
            } else {
                mWebView.loadUrl(url + "?t=" + System.currentTimeMillis());
            }
        }
    }
}
