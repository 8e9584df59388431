/*
 * Shows an information page in a WebView and acts as that page's native bridge. initData reads the
 * extras set by start or startWithToolbar, configures the WebView, then loads the URL with the
 * session token and the status-bar height appended. Page JavaScript calls the methods exposed
 * under the name "android"; most of them hop to the UI thread to preview or save images, dial a
 * number, close the page or hand over the token. Image saving branches on the source and the
 * Android version, and every branch reports back through onSuccessful.
 */
package com.zalvara.tgj.home.homepage.information.detail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureContentResolver;
import com.luck.picture.lib.PictureMediaScannerConnection;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.dialog.PictureLoadingDialog;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.luck.picture.lib.tools.CameraFileUtils;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.luck.picture.lib.tools.ValueOf;
import com.zalvara.api.UserSession;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.InformationDetailBinding;
import com.zalvara.tgj.circlemodel.UrlProvider;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.CallDialog;
import com.zalvara.tgj.common.utils.ActivityStack2;
import com.zalvara.tgj.common.utils.AppUtils;
import com.zalvara.tgj.common.utils.CallUtils;
import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.common.utils.PermissionRequester;
import com.zalvara.tgj.common.utils.StatusBarUtils;
import com.zalvara.tgj.customer.login.verification.LoginRegisterActivity;

import f.f.d.c;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.blankj.molihuan.utilcode.util.LogUtils;

/**
 * 咨询详情
 */
public class InformationDetailActivity extends BaseMvpActivity<InformationDetailPresenter> {
    InformationDetailBinding binding;
    private UserSession userManager;

    private String title;
    /**
     * Default page when the launching Intent carries no "url" extra; initData falls back to the
     * same provider value.
     */
    private String url = UrlProvider.getInstance().getUrl(21);
    /**
     * Pending WebView upload callback, kept between onShowFileChooser and onActivityResult for
     * request code 1001 and cleared once answered.
     */
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * Set by a main-frame error so that the onPageFinished call which still follows a failed load
     * keeps the error layout showing instead of the WebView.
     */
    boolean loadFailed = false;
    boolean pageLoaded ;
    boolean showToolbar = true;
    /**
     * True while the login screen opened by injectTokenOrLogin is in front; onResume clears it and
     * retries the token hand-over once.
     */
    boolean waitingForLogin = false;

    /**
     * Created lazily and reused by showPleaseDialog and dismissDialog.
     */
    protected PictureLoadingDialog pictureLoadingDialog;

    @Override
    protected void initViews() {
        // Paired with the remove in onDestroy, so the stack only holds activities that are still
        // alive.
        ActivityStack2.getInstance().push(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = InformationDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                String informationId = bundle.getString("informationId");
                title = bundle.getString("title");
                // A bundle without "url" keeps the default page, and one without "isShowToolbar"
                // keeps the toolbar visible.
                url = bundle.getString("url", UrlProvider.getInstance().getUrl(21));
                showToolbar = bundle.getBoolean("isShowToolbar", true);
            }
        }

        // The status bar is made transparent in onResume, so this top padding keeps the toolbar
        // contents below it.
        binding.toolbarLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        userManager = UserSession.getInstance(this);
        initWebView();
        // Must follow initWebView so the clients, settings and the JavaScript bridge are in place
        // before the first request.
        loadUrl();
    }

    @Override
    public InformationDetailPresenter createPresenter() {
        return new InformationDetailPresenter();
    }

    public static void start(Context context, String informationId, String title, String url) {
        Intent intent = new Intent(context, InformationDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("informationId", informationId);
        bundle.putString("title", title);
        bundle.putString("url", url);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same as start but also sets toolbar visibility; start omits the flag, which initData then
     * reads as true.
     */
    public static void startWithToolbar(Context context, String informationId, String title, String url, boolean isShowToolbar) {
        Intent intent = new Intent(context, InformationDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("informationId", informationId);
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putBoolean("isShowToolbar", isShowToolbar);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void initWebView() {
        // Tapping the error layout reloads the current page, which reruns the onReceivedError and
        // onPageFinished checks below.
        binding.errorLayout.getRoot().setOnClickListener(v -> reloadPage(v));
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (!InformationDetailActivity.this.loadFailed) {
                    pageLoaded = true;
                    binding.errorLayout.getRoot().setVisibility(View.GONE);
                    binding.webview.setVisibility(View.VISIBLE);
                }
                // Reset after every finish so a failed load does not hide the next, successful
                // one; after an error the order is error (flag set), finish (view kept hidden,
                // flag cleared).
                InformationDetailActivity.this.loadFailed = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors for images, scripts and other sub-resources are ignored; only a failed
                // main document swaps in the error layout.
                if(request.isForMainFrame()){
                    InformationDetailActivity.this.loadFailed = true;
                    pageLoaded = false;
                    binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
                    binding.webview.setVisibility(View.GONE);
                }
            };


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebView.HitTestResult hitTestResult = view.getHitTestResult();

                if (!TextUtils.isEmpty(url)) {
                    // Covers both http and https links; other schemes fall through to the default
                    // WebView handling.
                    if (url.startsWith("http")) {
                        LogUtils.i("shouldOverrideUrlLoading url :" + url);
                        // Links that the helper opens in the browser, judged against the page URL
                        // loaded here, are consumed; the rest load inside this WebView so back
                        // navigation can return to them.
                        if (AppUtils.openOtherHostInBrowser(InformationDetailActivity.this, url, InformationDetailActivity.this.url)) {
                            return true;
                        }
                        view.loadUrl(url);

                        return true;
                    }
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

        });
        binding.webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // The bar stays visible while loading, e.g. at 40, and disappears once progress
                // reaches 100.
                if (newProgress < 100) {
                    binding.progress.setVisibility(View.VISIBLE);
                    binding.progress.setProgress(newProgress);
                } else {
                    binding.progress.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                InformationDetailActivity.this.filePathCallback = filePathCallback; // 记录下来，等用户选择完文件后，给webview回调结果
                // 这一步很关键，默认WebView是不支持文件上传（选择相册文件或者拍照），需要自己来设置处理
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");    // 类型 所有
                // 打开文件选择对话框，第二个入参会在 onActivityResult 里面收到
                startActivityForResult(Intent.createChooser(intent, "选择文件"), 1001);
                return true;
            }
        });

        WebSettings webSettings = binding.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webSettings.setUseWideViewPort(true); //将图片调整到适合WebView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        webSettings.setBuiltInZoomControls(true); //放大缩小按钮
        webSettings.setDisplayZoomControls(false); // 隐藏原生的缩放控件

        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setGeolocationEnabled(true); //定位
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);

        // Page scripts can only reach this activity's methods annotated with JavascriptInterface,
        // through a global object called "android".
        binding.webview.addJavascriptInterface(this, "android");
    }

    @JavascriptInterface
    public void previewImage(String imageJson) {
        // Bridge calls arrive off the UI thread, so this and the other bridge methods post their
        // work with runOnUiThread before touching views or dialogs.
        runOnUiThread(() -> previewImages(imageJson));
    }


    @JavascriptInterface
    public void saveImage(String imageJson) {
        runOnUiThread(() -> saveImageWithPermission(imageJson));
    }

    @JavascriptInterface
    public void makingCalls(String phone) {
        runOnUiThread(() -> showCallDialog(phone));
    }

    @JavascriptInterface
    public void backView() {
        runOnUiThread(() -> finishPage());
    }

    private void finishPage(){
        finish();
    }


    @JavascriptInterface
    public void getToken() {
        runOnUiThread(() -> injectTokenOrLogin());
    }

    @JavascriptInterface
    public void showTokenTimeOutAlertView() {
        showTipLogin();
    }

    private void injectTokenOrLogin(){
        String token = userManager.getToken();
        if (!TextUtils.isEmpty(token) && hasToken()) {
            // JSONObject.quote wraps the token in double quotes and escapes it, so it reaches the
            // page's setToken as a valid JavaScript string literal.
            binding.webview.loadUrl("javascript:setToken(" + JSONObject.quote(token) + ")");
            waitingForLogin = false;
        } else {
            // Set before leaving so that onResume, on return from login, knows to call getToken
            // again and deliver the new token to the page.
            waitingForLogin = true;
            Intent intent = new Intent(InformationDetailActivity.this, LoginRegisterActivity.class);
            intent.putExtra("has_login", true);
            startActivity(intent);
            overridePendingTransition(R.anim.in_anim, R.anim.out_anim);
        }
    }

    protected void loadUrl() {
        String token = userManager.getToken();
        // In the first branch the parameters are joined with "&", in the second they start a query
        // with "?"; e.g. a page "a/b" becomes "a/b?token=T&statusHeight=H".
        if (c.a(url, '?')) {
            url = url + "&token=" + token + "&statusHeight=" + StatusBarUtils.getStatusBarHeight(this);
        } else {
            url = url + "?token=" + token + "&statusHeight=" + StatusBarUtils.getStatusBarHeight(this);
        }

        // the token is masked so it does not end up in the log
        LogUtils.i("webview loadurl :" + (TextUtils.isEmpty(token) ? url : url.replace(token, "***")));
        binding.webview.loadUrl(url);
    }

    @Override
    protected boolean shouldReload() {
        return false;
    }

    /**
     * 点击刷新重新载入当前界面
     *
     * @param view
     */
    private void reloadPage(View view) {
        binding.webview.reload();
    }


    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first and only closes the activity when no
        // earlier page is left.
        if (binding.webview.canGoBack()) {  //点击返回按钮改为时在webview上实现
            binding.webview.goBack();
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
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home button follows the same history-first back behaviour.
            case android.R.id.home:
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
        StatusBarUtils.getInstance().setTransparentLightStatusBar(this);
        // A missing title becomes an empty string so the toolbar is never given null.
        String t = TextUtils.isEmpty(title) ? "" : title;
        initToolbarWithTitle(t);
        if (showToolbar) {
            binding.toolbarLayout.setVisibility(View.VISIBLE);
        } else {
            binding.toolbarLayout.setVisibility(View.GONE);
        }
        // Cleared before checking, so returning from login without a session does not retry again
        // on a later resume.
        if(waitingForLogin){
            waitingForLogin = false;
            if (!TextUtils.isEmpty(userManager.getToken()) && hasToken()) {
                getToken();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1001) {
            if (null == filePathCallback) {
                return;
            }
            // Cancelling or returning no data passes null, which still answers the WebView's
            // pending request.
            Uri[] results = resultCode == RESULT_OK && data != null ? new Uri[]{data.getData()} : null;

            // 这里没有对选择的文件做任何的处理，如果需要上传的话，可以将文件上传到服务，然后获取到服务里文件的Uri传递给filePathCallBack

            filePathCallback.onReceiveValue(results);

            // Dropped after answering so that a later chooser stores a fresh callback and a stray
            // result is ignored by the null check above.
            filePathCallback = null;
        }
    }

    /**
     * 显示提示loading
     */
    protected void showPleaseDialog() {
        try {
            if (isFinishing()) {
                return;
            }
            // Any dialog already showing is dismissed and shown again, so repeated calls leave a
            // single visible dialog.
            if (pictureLoadingDialog == null) {
                pictureLoadingDialog = new PictureLoadingDialog(this);
            }
            if (pictureLoadingDialog.isShowing()) {
                pictureLoadingDialog.dismiss();
            }
            pictureLoadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏提示loading
     */
    protected void dismissDialog() {
        if (isFinishing()) {
            return;
        }
        try {
            if (pictureLoadingDialog != null
                    && pictureLoadingDialog.isShowing()) {
                pictureLoadingDialog.dismiss();
            }
        } catch (Exception e) {
            // Discarding the dialog after a failed dismiss makes the next showPleaseDialog build a
            // new one.
            pictureLoadingDialog = null;
            e.printStackTrace();
        }

    }

    /**
     * Expects JSON such as {"index":2,"list":["u1","u2","u3"]}; a missing index reads as 0, and
     * the list is turned into Java strings with Gson before opening the viewer at that position.
     */
    private void previewImages(String imageJson) {
        try {
            JSONObject jsonObject = new JSONObject(imageJson);
            int index = jsonObject.optInt("index");
            JSONArray images = jsonObject.optJSONArray("list");
            Gson gson = new Gson();
            List<String> stringList = gson.fromJson(images.toString(), new TypeToken<List<String>>() {
            }.getType());
            ImageLoader.previewImagesFromList(InformationDetailActivity.this, index, stringList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void saveImageWithPermission(String imageJson) {
        try {
            JSONObject jsonObject = new JSONObject(imageJson);
            String image = jsonObject.optString("image");
            // From Android Q on, saving goes through MediaStore and no storage permission is
            // requested; below it both storage permissions must be granted, and a denial simply
            // does nothing.
            if (SdkVersionUtils.isQ()) {
                saveImageToDevice(image);
            } else {
                List<String> list = new ArrayList<>();
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                PermissionRequester.requestActivityPermissions(InformationDetailActivity.this, list, new PermissionRequester.PermissionCallback() {

                    @Override
                    public void onGranted(List<String> grantedPermissions, List<String> deniedPermissions) {
                        saveImageToDevice(image);
                    }

                    @Override
                    public void onDenied(List<String> grantedPermissions, List<String> deniedPermissions) {
                    }

                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fixes the MIME type and file suffix of every saved image, whatever the source format.
     */
    private String imageMimeType = "image/jpeg";
    public void saveImageToDevice(String path) {
        // Remote images are downloaded on an IO thread behind the loading dialog; the path or null
        // that comes back goes to onSuccessful, where null shows the error toast.
        if (PictureMimeType.isHasHttp(path)) {
            showPleaseDialog();
            PictureThreadUtils.executeByIo(new PictureThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() {
                    return showLoadingImage(path);
                }

                @Override
                public void onSuccess(String result) {
                    PictureThreadUtils.cancel(PictureThreadUtils.getIoPool());
                    onSuccessful(result);
                    dismissDialog();
                }
            });
        } else if (isAppPrivate(path)) {
            // The app's own files and content stay out of the shared gallery.
            onSuccessful("");
        } else {
            if (SdkVersionUtils.isQ()) {
                Uri uri;
                // A content URI is used as it is, while a plain path is wrapped as a file URI so
                // both reach the same MediaStore copy.
                if (PictureMimeType.isContent(path)) {
                    uri = Uri.parse(path);
                } else {
                    uri = Uri.fromFile(new File(path));
                }
                savePictureAlbumAndroidQ(uri);
            } else {
                saveImageLegacy(path);
            }
        }
    }

    /**
     * Decides whether a path belongs to this app: a content URI counts when its authority resolves
     * to a provider of this package, a file path when its canonical form lies under the data
     * directory or under the parent of the external files directory.
     */
    private boolean isAppPrivate(String path) {
        if (PictureMimeType.isContent(path)) {
            ProviderInfo provider = getPackageManager().resolveContentProvider(String.valueOf(Uri.parse(path).getAuthority()), 0);
            return provider != null && getPackageName().equals(provider.packageName);
        }
        try {
            // Canonical form resolves ".." and symbolic links, e.g.
            // "/data/user/0/pkg/files/../files/a.jpg" becomes "/data/user/0/pkg/files/a.jpg"
            // before the prefix checks.
            String file = new File(path).getCanonicalPath();
            File external = getExternalFilesDir(null);
            // The trailing separator keeps a sibling such as ".../pkg2/x" from matching the prefix
            // ".../pkg".
            return file.startsWith(new File(getApplicationInfo().dataDir).getCanonicalPath() + File.separator)
                    || (external != null && file.startsWith(external.getParentFile().getCanonicalPath() + File.separator));
        } catch (IOException e) {
            // A path that cannot be resolved is treated as private, so it is not copied.
            return true;
        }
    }

    /**
     * Inserts a new DCIM/Camera image row, then copies the source bytes into it on an IO thread;
     * onSuccessful gets the new file path, or an empty string when the copy fails.
     */
    private void savePictureAlbumAndroidQ(final Uri sourceUri) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, DateUtils.getCreateFileName("IMG_"));
        values.put(MediaStore.Images.Media.DATE_TAKEN, ValueOf.toString(System.currentTimeMillis()));
        values.put(MediaStore.Images.Media.MIME_TYPE, imageMimeType);
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera");
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // Without a row to write into, the save stops here with the error toast and no background
        // work starts.
        if (uri == null) {
            ToastUtils.s(this, getString(R.string.picture_save_error));
            return;
        }
        PictureThreadUtils.executeByIo(new PictureThreadUtils.SimpleTask<String>() {

            @Override
            public String doInBackground() {
                try {
                    if (PictureFileUtils.writeFileFromIS(PictureContentResolver.getContentResolverOpenInputStream(InformationDetailActivity.this, sourceUri),
                            PictureContentResolver.getContentResolverOpenOutputStream(InformationDetailActivity.this, uri))) {
                        return PictureFileUtils.getPath(InformationDetailActivity.this, uri);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onSuccess(String result) {
                PictureThreadUtils.cancel(PictureThreadUtils.getIoPool());
                onSuccessful(result);
            }
        });
    }

    private void saveImageLegacy(String path) {
        // Below Q, the target is DCIM/Camera on mounted external storage, otherwise the app's own
        // Pictures directory without a Camera subfolder.
        String suffix = PictureMimeType.getLastImgSuffix(imageMimeType);
        String state = Environment.getExternalStorageState();
        File rootDir = state.equals(Environment.MEDIA_MOUNTED)
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                : getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (rootDir != null) {
            if (!rootDir.exists()) {
                rootDir.mkdirs();
            }
        }
        // No usable directory means nothing can be written, so the error toast is shown.
        if (rootDir == null) {
            onSuccessful("");
            return;
        }
        String folderPath;
        if (SdkVersionUtils.isQ() || !state.equals(Environment.MEDIA_MOUNTED)) {
            folderPath = rootDir.getAbsolutePath();
        } else {
            folderPath = rootDir.getAbsolutePath() + File.separator + "Camera" + File.separator;
        }
        File folderDir = new File(folderPath);
        if (!folderDir.exists() && folderDir.mkdirs()) {
        }
        // Names come from a timestamped "IMG_" prefix plus the suffix for the fixed JPEG type.
        String newFileName = DateUtils.getCreateFileName("IMG_") + suffix;
        File file = new File(folderDir, newFileName);
        PictureFileUtils.copyFile(path, file.getAbsolutePath());
        onSuccessful(file.getAbsolutePath());
    }

    /**
     * An empty or null path means failure; a real path is handed to the media scanner so galleries
     * list the new image, and is shown in the success toast.
     */
    private void onSuccessful(String path) {
        if (TextUtils.isEmpty(path)) {
            com.zalvara.common.util.ToastUtils.getInstance().showToast(InformationDetailActivity.this, getString(R.string.picture_save_error),false);
        } else {
            new PictureMediaScannerConnection(this, path, null);
            com.zalvara.common.util.ToastUtils.getInstance().showToast(InformationDetailActivity.this, getString(R.string.picture_save_success) + "\n" + path,false);
        }
    }

    /**
     * 下载网络图片到相册
     *
     * @param path
     * @return
     */
    public String showLoadingImage(String path) {
        OutputStream outputStream = null;
        InputStream inputStream = null;
        Uri imageUri = null;
        try {
            if (SdkVersionUtils.isQ()) {
                // On Q and later the target is a MediaStore URI; below Q it is a timestamped file
                // in DCIM/Camera or the app's Pictures directory, wrapped as a file URI.
                imageUri = CameraFileUtils.createImageUri(this, "", imageMimeType);
            } else {
                String suffix = PictureMimeType.getLastImgSuffix(imageMimeType);
                String state = Environment.getExternalStorageState();
                File rootDir = state.equals(Environment.MEDIA_MOUNTED)
                        ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                        : getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (!rootDir.exists()) {
                    rootDir.mkdirs();
                }
                String folderPath;
                if (state.equals(Environment.MEDIA_MOUNTED)) {
                    folderPath = rootDir.getAbsolutePath() + File.separator + "Camera" + File.separator;
                } else {
                    folderPath = rootDir.getAbsolutePath();
                }
                File folderDir = new File(folderPath);
                if (!folderDir.exists() && folderDir.mkdirs()) {
                }
                String newFileName = DateUtils.getCreateFileName("IMG_") + suffix;
                File file = new File(folderDir, newFileName);
                imageUri = Uri.fromFile(file);
            }
            outputStream = PictureContentResolver.getContentResolverOpenOutputStream(this, imageUri);
            URL imageUrl = new URL(path);
            inputStream = imageUrl.openStream();
            if (PictureFileUtils.writeFileFromIS(inputStream, outputStream)) {
                return PictureFileUtils.getPath(this, imageUri);
            }
        } catch (Exception e) {
            // The MediaStore entry made for a failed download is deleted on Q and later so an
            // empty image is not left in the gallery.
            if (SdkVersionUtils.isQ()) {
                MediaUtils.deleteUri(this, imageUri);
            }
        } finally {
            // Both streams are closed in finally so a failed download does not leave the
            // connection or the output file open.
            PictureFileUtils.close(inputStream);
            PictureFileUtils.close(outputStream);
        }
        return null;
    }

    private void showCallDialog(String phone) {
        CallDialog callDialog = new CallDialog();
        callDialog.setPhoneNumber("呼叫  " + phone);
        callDialog.setCallActionListener(new CallDialog.OnCallActionListener() {
            @Override
            public void onCallAction(int type) {
                // Every action reported by the dialog dials the number; the action type is not
                // checked.
                CallUtils.getInstance().callPhoneFromActivity(InformationDetailActivity.this, phone);
            }
        });
        callDialog.show(getSupportFragmentManager(), null);
    }

}
