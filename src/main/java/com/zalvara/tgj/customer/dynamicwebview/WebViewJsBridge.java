/*
 * Calls back into the page shown in a WebView by loading javascript: URLs. One call reports an
 * uploaded image's public and private paths, and the other shows an error toast and signals the
 * failure to the page.
 */
package com.zalvara.tgj.customer.dynamicwebview;

import android.text.TextUtils;
import android.webkit.WebView;

import com.zalvara.common.util.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class WebViewJsBridge {

    static void callAddImagesResult(final WebView view, String publicUrl, String privateUrl) {
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            // Only the public path is URL-encoded as UTF-8, and the private path is inserted
            // unchanged.
            jsonObject.put("publicPath", URLEncoder.encode(publicUrl, "UTF-8"));
            jsonObject.put("privacyPath", privateUrl);
            jsonArray.put(jsonObject);
            // pass the json text as an escaped js string literal
            final String jsCmd = "javascript:addImagesResult(" + JSONObject.quote(jsonArray.toString()) + ")";
            view.loadUrl(jsCmd);
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    static void showErrorAndNotify(final WebView view, String error) {
        if (TextUtils.isEmpty(error)) {
            // An empty or null error falls back to this fixed message.
            ToastUtils.getInstance().showToast(view.getContext(), "请检查网络", false);
        } else {
            ToastUtils.getInstance().showToast(view.getContext(), error, false);
        }
        // Posted to the view's queue so that loadUrl runs on the WebView's UI thread even when
        // this method is called from another thread.
        view.post(new Runnable() {
            @Override
            public void run() {
                view.loadUrl("javascript:requestFailure()");
            }
        });
    }

}
