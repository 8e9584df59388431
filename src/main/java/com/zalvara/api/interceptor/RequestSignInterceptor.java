/*
 * Rewrites every outgoing OkHttp request before it is sent. intercept first checks connectivity
 * and records the URL in lastUrl, then picks one branch by URL substring and HTTP method.
 * Device-info, upload and log-upload requests go out with at most a new body or target and need no
 * udid. All other requests require a udid stored in UserSession and have their body replaced by a
 * JSON envelope with data and sign fields. RsaHelper fills that envelope for exchange forms and
 * AesKeyHelper fills it otherwise, with form fields first flattened into JSON through decodeUrl
 * and the grouping rules below.
 */
package com.zalvara.api.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.google.gson.JsonObject;
import com.zalvara.api.BaseApiClient;
import com.zalvara.api.UserSession;
import com.zalvara.api.exception.NetworkUnavailableException;
import com.zalvara.api.exception.UdidMissingException;
import com.zalvara.api.util.AesKeyHelper;
import com.zalvara.api.util.CrashHandler;
import com.zalvara.api.util.DeviceInfoHelper;
import com.zalvara.api.util.RsaHelper;
import com.zalvara.common.util.ErrorReporter;

import f.f.a.c;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

import org.apache.log4j.Logger;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestSignInterceptor implements Interceptor {
    private static Logger logger = Logger.getLogger(RequestSignInterceptor.class);
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private Context context;
    /**
     * Written at the start of every intercept call, before any branch, so it also holds URLs of
     * requests that then fail the udid check.
     */
    public String lastUrl;

    public RequestSignInterceptor(Context context) {
        // Only the application context is kept, so the interceptor never holds on to the Activity
        // or Service that created it.
        this.context =  context.getApplicationContext();
    }

    /**
     * Percent-decodes one form value. It would return null only if UTF-8 were unsupported, which
     * the Java platform rules out. For example, "a%20b+c" becomes "a b c".
     */
    private String decodeUrl(String data) {
        try {
            return URLDecoder.decode(data, "utf-8");
        }catch (UnsupportedEncodingException e){
            logger.error(ErrorReporter.getStackTraceString(e));

            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a bracketed, space-separated string from the Build fields and the os.version
     * property, such as "(BRAND MODEL RELEASE KERNEL)".
     */
    private static String buildUserAgent(Context context) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("(");
        buffer.append(Build.BRAND);
        buffer.append(" ");
        buffer.append(Build.MODEL);
        buffer.append(" ");
        buffer.append(Build.VERSION.RELEASE);
        buffer.append(" ");
        buffer.append(System.getProperty("os.version"));
        buffer.append(")");

        return buffer.toString();
    }
    /**
     * 判断网络是否可用
     * @return true可用 false 不可用
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and a missing active network both count as unavailable; a
        // network that is still connecting counts as available.
        NetworkInfo info = connectivityManager != null ?
                connectivityManager.getActiveNetworkInfo() : null;
        return info != null && info.isConnectedOrConnecting();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Checked before anything else, so offline calls fail with NetworkUnavailableException
        // without touching the session or reading any body.
        if(!isNetworkAvailable()){
            throw new NetworkUnavailableException();
        }

        Request originalRequest = chain.request();
        Request.Builder requestBuilder;

        String oldUrl = originalRequest.url().toString();
        lastUrl = oldUrl;
        // Read here but only enforced after the three bypass branches below, so those requests go
        // out even before any udid has been stored.
        String udid = UserSession.getInstance(context).getUdid();
        // Matches any URL containing "/udid". The body is replaced by DeviceInfoHelper's JSON, and
        // nothing is encrypted or signed.
        if (oldUrl.contains("/udid")) {
            String jsonDeviceInfo = DeviceInfoHelper.getInstance(context).getDeviceInfoJson();
            RequestBody newBody = RequestBody.create(MediaType.parse("application/json"), jsonDeviceInfo);
            requestBuilder = originalRequest.newBuilder();
            requestBuilder.post(newBody);
            return chain.proceed(requestBuilder.build());
        } else if(oldUrl.contains("filecenter")){
            // Upload requests are retargeted and sent without udid or encryption; if the fixed URI
            // fails to parse, the request goes out unchanged.
            try {
                HttpUrl url = HttpUrl.get(new URI(System.getProperty("tgj.upload.url", "http://up.example/")));
                HttpUrl.Builder urlBuilder = originalRequest.url().newBuilder();
                urlBuilder.scheme(url.scheme());
                urlBuilder.host(url.host());
                urlBuilder.port(url.port());
                // Every "/filecenter" occurrence is removed from the rebuilt URL text, so a path
                // "/filecenter/img/1" becomes "/img/1".
                String urlString = urlBuilder.build().toString()
                        .replace("/filecenter", "");


                requestBuilder = originalRequest.newBuilder();
                requestBuilder.url(urlString);
                originalRequest = requestBuilder.build();
            }catch (URISyntaxException e){
                e.printStackTrace();
            }

            return chain.proceed(originalRequest);

        } else if (oldUrl.equals(BaseApiClient.BASE_URL + "log/upload")){  // 特殊接口 免登陆
            // Matched with equals, so the same path with a query string or another port falls
            // through to the udid check and encryption.
            return chain.proceed(originalRequest);
        } else if (TextUtils.isEmpty(udid)){
            // 拦截没有udid的网络请求
            logger.info("TextUtils.isEmpty(udid)");
            // The error is reported to CrashHandler and then thrown, so the chain never proceeds
            // without a udid.
            CrashHandler.getInstance().handleThrowable(new UdidMissingException());
            throw new UdidMissingException();
        }
        JsonObject jsonObject = new JsonObject();
        // All three conditions are required; an exchange POST with a JSON body falls through to
        // the generic POST handling below.
        if ((oldUrl.contains("/exchange"))
                && originalRequest.method().equals("POST")
                && originalRequest.body() instanceof FormBody
                ){
            FormBody formBody = (FormBody) originalRequest.body();
            String orderNo = formBody.value(0);

            // orderNo is wrapped as {"key": orderNo}, and that JSON text is what RsaHelper
            // encrypts; the same ciphertext bytes yield both the data string and the sign string.
            JSONObject requestObject = new JSONObject();
            try {
                requestObject.put("key", orderNo);
            }catch (JSONException e){
                e.printStackTrace();
            }
            String requestString = requestObject.toString();

            byte[] rsa2Sign = RsaHelper.rsaEncrypt(requestString);
            String encrypt = f.f.a.a.e(rsa2Sign);
            String rsa2SignHex = c.c(rsa2Sign);

            jsonObject.addProperty("data", encrypt);
            jsonObject.addProperty("sign", rsa2SignHex);

            RequestBody newBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            requestBuilder = originalRequest.newBuilder();
            requestBuilder.post(newBody);
            requestBuilder.addHeader("udid", udid);
            requestBuilder.removeHeader("User-Agent");
            requestBuilder.addHeader("User-Agent", buildUserAgent(context));
            return chain.proceed(requestBuilder.build());
        }

        // Matched by substring, so any longer path containing one of these also matches. The JSON
        // body is AES-encrypted as a whole and no token is added.
        if (oldUrl.contains("app/notice-execute")
                || oldUrl.contains("supplier/transfer/done-truck-loading")
                || oldUrl.contains("supplier/transfer/done-truck-receive")
                || oldUrl.contains("supplier/transfer/unit-exist")
                || oldUrl.contains("supplier/midway/done-midway")
                || oldUrl.contains("supplier/midway/modify-midway")
                || oldUrl.contains("supplier/invoice/submit")
                ){
            // 传入的jsonObject
            AesKeyHelper aesKeyHelper = AesKeyHelper.getInstance(context);

            RequestBody newBody = null;
            RequestBody oldBody = originalRequest.body();
            String signOnNullRequest = null;
            String encryptOnNullRequest = null;
            // With no body, or with a body that is not a JSON object, data and sign stay null and
            // the request is still sent as {"data":null,"sign":null}.
            if (oldBody != null){

                Buffer buffer = new Buffer();
                oldBody.writeTo(buffer);
                Charset charset = UTF8;
                MediaType contentType = oldBody.contentType();
                if (contentType != null) {
                    // Uses the charset declared in the body's content type, falling back to UTF-8
                    // when none is declared.
                    charset = contentType.charset(UTF8);
                }

                String ret = buffer.readString(charset);
                try{
                    // Parsing and re-serializing normalises the JSON text before encryption; a
                    // JSON array body fails here with JSONException.
                    JSONObject oldJsonObject = new JSONObject(ret);

                    String oldJsonString = oldJsonObject.toString();
                    Log.i("jsonjsonjson", oldJsonString);

                    byte[] encrypt = aesKeyHelper.encrypt(oldJsonString);

                    encryptOnNullRequest = f.f.a.a.e(encrypt);
                    signOnNullRequest = c.c(encrypt);

                } catch (JSONException e) {
                    CrashHandler.getInstance().handleThrowable(e);

                    e.printStackTrace();
                }
            }

            jsonObject.addProperty("data", encryptOnNullRequest);
            jsonObject.addProperty("sign", signOnNullRequest);

            newBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonObject.toString());

            requestBuilder = originalRequest.newBuilder();
            requestBuilder.post(newBody);
            requestBuilder.addHeader("udid", udid);
            requestBuilder.removeHeader("User-Agent");
            requestBuilder.addHeader("User-Agent", buildUserAgent(context));
            return chain.proceed(requestBuilder.build());
        }

        // Only POST bodies are transformed; any other method gets an envelope with null data and
        // sign.
        boolean isSupported = originalRequest.method().equals("POST");
        if (isSupported) {
            Map<String, Object> params = new HashMap<>();
            AesKeyHelper aesKeyHelper = AesKeyHelper.getInstance(context);
            // Form bodies are flattened into one JSON object: plain fields become decoded string
            // entries, and fields whose name contains an underscore are gathered into lists.
            if(originalRequest.body() instanceof FormBody){
                FormBody formBody = (FormBody) originalRequest.body();
                String oldParam = "";
                Map<String, ArrayList<String>> multiValueParam = new HashMap<>();
                ArrayList<String> currMultiValueList = null;

                for (int i = 0; i < formBody.size(); i++) {
                    // 转译多选项值
                    // name=[  name_=1&name_=2&name_=3

                    String name = formBody.name(i);
                    // All underscores are removed to form the group key, so "ids_" and "i_ds" both
                    // map to "ids". Grouping follows oldParam, which changes only on underscore
                    // names: for a_=1, b=x, a_=2 the list for "a" ends as [1, 2]. A run under
                    // another key followed by a_ again starts a new list that replaces the earlier
                    // "a" list. A field named just "_" maps to "" and is dropped while no group
                    // has started.
                    if (name.contains("_")) {
                        if (!oldParam.equals(name.replace("_", ""))) {
                            currMultiValueList = new ArrayList<>();
                            oldParam = name.replace("_", "");
                            currMultiValueList.add(decodeUrl(formBody.encodedValue(i)));
                        } else if (currMultiValueList != null) {
                            oldParam = name.replace("_", "");
                            currMultiValueList.add(decodeUrl(formBody.encodedValue(i)));
                        }
                        if (currMultiValueList != null) {
                            multiValueParam.put(oldParam, currMultiValueList);
                        }
                    } else {
                        params.put(name, decodeUrl(formBody.encodedValue(i)));
                    }
                }
                // 转换多值参数
                if (!TextUtils.isEmpty(oldParam) && !multiValueParam.isEmpty()){
                    for (String key : multiValueParam.keySet()) {
                        params.put(key, multiValueParam.get(key));
                    }
                }
                JSONObject jsonObj = new JSONObject(params);
                String jsonStr = jsonObj.toString();
                // Runs only when the text holds both \" and \\" sequences. The chain then removes
                // backslashes before quotes, along with the quotes beside braces and some
                // brackets, so those values are written unquoted.
                if (jsonStr.contains("\\\"") && jsonStr.contains("\\\\\"")){
                    jsonStr = jsonStr.replace("\\\"", "\"")
                            .replace("\\\\\"", "\"")
                            .replace("\"[\"", "[")
                            .replace("]\"", "]")
                            .replace("}\"", "}")
                            .replace("\"{", "{");
                }

                // The same AES ciphertext bytes produce both the data value and the sign value.
                byte[] encrypt = aesKeyHelper.encrypt(jsonStr);
                String fisrtEncrypt = f.f.a.a.e(encrypt);
                String sign = c.c(
                        encrypt
                );

                jsonObject.addProperty("data", fisrtEncrypt);
                jsonObject.addProperty("sign", sign);
            }else {

                // A non-form POST body must already be an envelope whose data field AesKeyHelper
                // can decrypt. That field is decrypted, the UserSession token is added, and the
                // result is encrypted again.
                RequestBody oldBody = originalRequest.body();
                String encryptString = null;
                String sign = null;
                if (oldBody != null) {

                    Buffer buffer = new Buffer();
                    oldBody.writeTo(buffer);
                    Charset charset = UTF8;
                    MediaType contentType = oldBody.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(UTF8);
                    }

                    String ret = buffer.readString(charset);
                    try {
                        JSONObject oldJsonObject = new JSONObject(ret);
                        // A missing or undecryptable data field throws JSONException, which is
                        // reported and leaves data and sign null; the request still proceeds.
                        String encryptedString = (String) oldJsonObject.get("data");
                        String decryptString = aesKeyHelper.decrypt(encryptedString);
                        if (decryptString == null) {
                            throw new JSONException("data could not be decrypted");
                        }

                        JSONObject decryptedObject = new JSONObject(decryptString);
                        // put replaces any token already present in the decrypted JSON, and a null
                        // token removes the key instead.
                        decryptedObject.put("token", UserSession.getInstance(context).getToken());
                        String jsonString = decryptedObject.toString();

                        byte[] encrypt = aesKeyHelper.encrypt(jsonString);
                        encryptString = f.f.a.a.e(encrypt);
                        sign = c.c(
                                encrypt
                        );

                    } catch (JSONException e) {
                        CrashHandler.getInstance().handleThrowable(e);

                        e.printStackTrace();
                    }
                }
                jsonObject.addProperty("data", encryptString);
                jsonObject.addProperty("sign", sign);
            }
        } else {
            // 非POST请求同样以空的data和sign包装
            jsonObject.addProperty("data", (String) null);
            jsonObject.addProperty("sign", (String) null);
        }

        // The final envelope for generic POST and non-POST requests: {"data":"…","sign":"…"} for a
        // form POST, or {"data":null,"sign":null} for a GET.
        RequestBody newBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonObject.toString());

        requestBuilder = originalRequest.newBuilder();
        requestBuilder.post(newBody);
        requestBuilder.addHeader("udid", udid);
        requestBuilder.removeHeader("User-Agent");
        requestBuilder.addHeader("User-Agent", buildUserAgent(context));

        originalRequest = requestBuilder.build();
        return chain.proceed(originalRequest);
    }

}
