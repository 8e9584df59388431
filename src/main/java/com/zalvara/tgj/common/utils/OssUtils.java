/*
 * Wraps an object-storage client for one bucket. It turns stored object keys into time-limited
 * signed URLs for display or for callers, uploads local files or content Uris with a chosen access
 * setting, and deletes objects. Every public method follows the same path: it asks StsTokenManager
 * to refresh temporary credentials, and only inside onStsReady does it lazily build the shared
 * ossClient through initOssClient and then issue the request. Results return through the nested
 * callback interfaces, and failures are reported to CrashHandler and Bugly. Upload keys are either
 * a fixed prefix plus fileName or relativePath + "/" + fileName.
 */
package com.zalvara.tgj.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.StrictMode;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.CannedAccessControlList;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.StsModelView;
import com.zalvara.api.util.CrashHandler;
import com.zalvara.common.util.CacheStore;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.TGJApplication;
import com.tencent.bugly.crashreport.CrashReport;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * State such as ossClient lives only as long as the caller keeps its OssUtils object. A fresh
 * object builds its own client from whatever credentials are cached when its first onStsReady
 * runs.
 */
public class OssUtils {

    // instance is never assigned, so every call creates a new OssUtils
    public static OssUtils getInstance() {
        if (instance == null) {
            return new OssUtils();
        }
        return instance;
    }

    private static OssUtils instance;

    /**
     * Callback used by every upload that reports an unsigned URL. It gets progress in between and
     * exactly one of the success methods or onFailure once the put finishes.
     */
    public interface UrlCallback {
        /**
         * Receives the unsigned public URL of the uploaded key. Every UrlCallback upload calls it
         * except uploadPublicFileAlt.
         */
        void onSuccess(String url);

        /**
         * Called only by uploadPublicFileAlt, in place of onSuccess, with the same kind of URL.
         * An implementation used with that method must handle this one to see it finish.
         */
        void onUrl(String url);

        /**
         * Fires only when the put itself fails. When credentials cannot be obtained, the upload
         * methods show a toast and never call this.
         */
        void onFailure();

        /**
         * Values are passed through unchanged from the SDK progress callback. For example, 512000
         * of 2048000 means a quarter has been sent.
         */
        void onProgress(long currentSize, long totalSize);
    }


    /**
     * Created by initOssClient with a yyyyMMdd pattern and kept for the life of the instance.
     */
    private SimpleDateFormat dateFormat;


    /**
     * Null until the first onStsReady on this instance, then shared by every method of it. Each
     * method checks for null before use, so initOssClient runs at most once per instance as long
     * as building succeeds.
     */
    OSS ossClient;


    /**
     * Builds the client from the credential triple stored in CacheStore. It must run after that
     * entry exists, which is why every caller invokes it only from onStsReady and never at
     * construction.
     */
    @SuppressLint("SimpleDateFormat")
    final void initOssClient(Context context) {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(3); // 失败后最大重试次数3次
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // The cached object is cast to StsModelView; its access key id, secret and security token
        // feed the provider on the next line.
        StsModelView stsModelView = (StsModelView) CacheStore.getInstance(TGJApplication.getInstance()).get("StsModelView");
        // The provider reads the cached triple again whenever a request is signed, so a later
        // cache refresh also reaches a client already built.
        OSSStsTokenCredentialProvider credetialProvider = new OSSStsTokenCredentialProvider(stsModelView.getAccessKeyId(), stsModelView.getAccessKeySecret(), stsModelView.getSecurityToken()) {
            @Override
            public OSSFederationToken getFederationToken() {
                StsModelView current = (StsModelView) CacheStore.getInstance(TGJApplication.getInstance()).get("StsModelView");
                return new OSSFederationToken(current.getAccessKeyId(), current.getAccessKeySecret(), current.getSecurityToken(), Long.MAX_VALUE);
            }
        };
        // Using the application context keeps the client from holding on to an Activity passed in
        // as context. The endpoint is a regional address; the system property tgj.oss.endpoint
        // points the app at another object store.
        ossClient = new OSSClient(context.getApplicationContext(), System.getProperty("tgj.oss.endpoint", "https://oss-cn-beijing.aliyuncs.com"), credetialProvider, conf);
        // The null guard keeps a single formatter per instance if initOssClient ever runs again.
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyyMMdd");
        }
    }

    /**
     * Shows either a full URL or a bucket object key in imageView. Object keys are signed first,
     * so loading waits for credentials even when path is already a URL.
     */
    public void loadImage(Context context, String path, ImageView imageView) {
        // Returns silently for an empty path or a missing context or view, before any credential
        // refresh is requested.
        if (TextUtils.isEmpty(path) || context == null || imageView == null) {
            return;
        }

        // The work runs inside onStsReady because the non-URL branch needs ossClient to sign the
        // key.
        StsTokenManager.getInstance(context).refreshSts(new StsTokenManager.StsCallback() {
            @Override
            public void onStsReady() {
                if (ossClient == null) {
                    initOssClient(context);
                }
                try {
                    if (path.startsWith("https://") || path.startsWith("http://")) {
                        // Both branches pass bg_machine_default to the same two option setters.
                        // For the bitmap transformation, this branch passes a fixed 20, while the
                        // signed branch passes 2 converted by DensityUtils.dp2px.
                        RequestOptions options = RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(20));
                        Glide.with(context).load(path).apply(
                                options
                                        .error(R.drawable.bg_machine_default)
                                        .placeholder(R.drawable.bg_machine_default)
                        ).into(imageView);
                        // The scale type is set right after the request starts. FIT_XY stretches
                        // the image to the view bounds without keeping its aspect ratio.
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    } else {
                        // The signed URL is valid for 30 * 60 = 1800 seconds, i.e. 30 minutes.
                        // After that Glide can only reuse what it has already cached.
                        String signedUrl = ossClient.presignConstrainedObjectURL("demo-bucket", path,
                                30 * 60);

                        RequestOptions options = RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(DensityUtils.dp2px(context, 2)));
                        Glide.with(context).load(signedUrl).apply(
                                options
                                        .error(R.drawable.bg_machine_default)
                                        .placeholder(R.drawable.bg_machine_default)
                        ).into(imageView);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                } catch (ClientException e) {
                    // A signing error is only reported, and the view keeps whatever it showed
                    // before.
                    CrashHandler.getInstance().handleThrowable(e);
                    CrashReport.postCatchedException(e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onStsFailed() {
                // A credential failure is only logged. The view is not touched, so it keeps its
                // previous content.
                CrashHandler.getInstance().saveCustomMessage("MyOSSUtils line 1434 getStsFailed");
                CrashReport.postCatchedException(new ClientException("MyOSSUtils line 1434 getStsFailed"));
            }
        });
    }

    /**
     * Same source handling as loadImage, but it loads a Bitmap and rounds it itself through a
     * custom target instead of a transformation argument.
     */
    public void loadRoundedImage(Context context, String path, ImageView imageView) {
        if (TextUtils.isEmpty(path) || context == null || imageView == null) {
            return;
        }

        StsTokenManager.getInstance(context).refreshSts(new StsTokenManager.StsCallback() {
            @Override
            public void onStsReady() {
                if (ossClient == null) {
                    initOssClient(context);
                }
                try {
                    if (path.startsWith("https://") || path.startsWith("http://")) {

                        // Options are built fresh on every call with a transformation, and
                        // bg_machine_default is passed to both setters.
                        RequestOptions options = new RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop());
                        options.error(R.drawable.bg_machine_default);
                        options.placeholder(R.drawable.bg_machine_default);

                        // asBitmap is required because the BitmapImageViewTarget below only
                        // receives a Bitmap, which it then wraps.
                        Glide.with(context)
                                .asBitmap()
                                .load(path)
                                .apply(options)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .into(new BitmapImageViewTarget(imageView) {
                                    @Override
                                    protected void setResource(Bitmap resource) {
                                        super.setResource(resource);
                                        RoundedBitmapDrawable circularBitmapDrawable =
                                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                        circularBitmapDrawable.setCornerRadius(DensityUtils.dp2px(context, 2));
                                        imageView.setImageDrawable(circularBitmapDrawable);
                                    }
                                });
                    } else {
                        // Signs the object key exactly as loadImage does, with the same 30-minute
                        // lifetime.
                        String signedUrl = ossClient.presignConstrainedObjectURL("demo-bucket", path,
                                30 * 60);
                        RequestOptions options = new RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop());
                        options.error(R.drawable.bg_machine_default);
                        options.placeholder(R.drawable.bg_machine_default);

                        Glide.with(context)
                                .asBitmap()
                                .load(signedUrl)
                                .apply(options)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .into(new BitmapImageViewTarget(imageView) {
                                    @Override
                                    protected void setResource(Bitmap resource) {
                                        super.setResource(resource);
                                        RoundedBitmapDrawable circularBitmapDrawable =
                                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                        circularBitmapDrawable.setCornerRadius(DensityUtils.dp2px(context, 2));
                                        imageView.setImageDrawable(circularBitmapDrawable);
                                    }
                                });
                    }
                } catch (ClientException e) {
                    // Signing failure is only reported; no drawable is set on the view.
                    CrashHandler.getInstance().handleThrowable(e);
                    CrashReport.postCatchedException(e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onStsFailed() {
                // Credential failure is only logged, matching loadImage.
                CrashHandler.getInstance().saveCustomMessage("MyOSSUtils line 1434 getStsFailed");
                CrashReport.postCatchedException(new ClientException("MyOSSUtils line 1434 getStsFailed"));
            }
        });
    }

    /**
     * Converts many paths at once and delivers them through onUrlsReady as a list. Full URLs are
     * passed through, and everything else is signed for 30 minutes.
     */
    public void getSignedUrls(Context context, final List<String> imgPaths, UploadCallback uploadCallback) {
        // Filled in the same order as imgPaths, so index i of the result matches index i of the
        // input.
        final List<String> signedUrls = new ArrayList<>();
        // An empty list returns before any credential request and without calling uploadCallback,
        // so a caller waiting on a callback receives none.
        if (imgPaths.isEmpty()) {
            return;
        }
        StsTokenManager.getInstance(context).refreshSts(new StsTokenManager.StsCallback() {
            @Override
            public void onStsReady() {
                if (ossClient == null) {
                    initOssClient(context);
                }
                try {
                    for (int i = 0; i < imgPaths.size(); i++) {
                        if (imgPaths.get(i).startsWith("https://") || imgPaths.get(i).startsWith("http://")) {
                            signedUrls.add(imgPaths.get(i));
                        } else {
                            String signedUrl = ossClient.presignConstrainedObjectURL("demo-bucket", imgPaths.get(i),
                                    30 * 60);
                            signedUrls.add(signedUrl);
                        }
                    }
                    // The single-URL argument is an empty string here; the list carries all
                    // results.
                    uploadCallback.onUrlsReady("", signedUrls);
                } catch (ClientException e) {
                    CrashHandler.getInstance().handleThrowable(e);
                    CrashReport.postCatchedException(e);
                    e.printStackTrace();
                    // A signing error on any element abandons the whole batch: onFailure fires
                    // and the partly filled list is never delivered.
                    uploadCallback.onFailure();
                }
            }

            @Override
            public void onStsFailed() {
                // Credential failure is only logged; uploadCallback gets neither onUrlsReady nor
                // onFailure.
                CrashHandler.getInstance().saveCustomMessage("MyOSSUtils line 1507 getStsFailed");
                CrashReport.postCatchedException(new ClientException("MyOSSUtils line 1507 getStsFailed"));
            }
        });
    }

    /**
     * Single-path form of getSignedUrls. It returns the URL in the first argument of onUrlsReady
     * and passes null for the list.
     */
    public void getSignedUrl(Context context, final String imgPath, UploadCallback uploadCallback) {
        if (TextUtils.isEmpty(imgPath)) {
            // An empty or null path is recorded in the crash logs, and the method returns without
            // calling uploadCallback.
            CrashHandler.getInstance().saveCustomMessage("MyOSSUtils line 1443 imgPath is null");
            CrashReport.postCatchedException(new ClientException("MyOSSUtils line 1443 getStsFailed"));
            return;
        }

        StsTokenManager.getInstance(context).refreshSts(new StsTokenManager.StsCallback() {
            @Override
            public void onStsReady() {
                if (ossClient == null) {
                    initOssClient(context);
                }
                try {
                    if (imgPath.startsWith("https://") || imgPath.startsWith("http://")) {
                        // A full URL comes back unchanged without touching the client's signing.
                        uploadCallback.onUrlsReady(imgPath, null);
                    } else {
                        String signedUrl = ossClient.presignConstrainedObjectURL("demo-bucket", imgPath,
                                30 * 60);
                        // The signed URL is valid for 1800 seconds, i.e. 30 minutes.
                        uploadCallback.onUrlsReady(signedUrl, null);
                    }
                } catch (ClientException e) {
                    CrashHandler.getInstance().handleThrowable(e);
                    CrashReport.postCatchedException(e);
                    e.printStackTrace();
                    // onFailure fires after the error has been reported to both crash logs.
                    uploadCallback.onFailure();
                }
            }

            @Override
            public void onStsFailed() {
                // Credential failure is only logged; uploadCallback receives nothing on this path.
                CrashHandler.getInstance().saveCustomMessage("MyOSSUtils line 1470 getStsFailed");
                CrashReport.postCatchedException(new ClientException("MyOSSUtils line 1470 getStsFailed"));
            }
        });
    }

    // 删除单个文件
    public void deleteObject(Context context, DeleteCallback deleteCallback, String objectKey) {
        // Deletes one object asynchronously once credentials are ready. objectKey is used as
        // given, with no prefix added, so pass the full key an upload produced, for example
        // images/a.jpg rather than a.jpg.
        StsTokenManager.getInstance(context).refreshSts(new StsTokenManager.StsCallback() {
            @Override
            public void onStsReady() {
                if (ossClient == null) {
                    initOssClient(context);
                }
                // 创建删除文件请求对象
                DeleteObjectRequest objectRequest = new DeleteObjectRequest("demo-bucket", objectKey);
                // 异步删除文件
                ossClient.asyncDeleteObject(objectRequest, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
                    @Override
                    public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                        // Success carries no data back; the result object is ignored.
                        deleteCallback.onSuccess();
                    }

                    @Override
                    public void onFailure(DeleteObjectRequest request, ClientException clientExcepion,
                                          ServiceException serviceException) {

                        // The caller is told first, then each non-null exception is reported.
                        // Either or both may be null depending on where the request failed.
                        deleteCallback.onFailure();
                        // 请求异常
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等
                            CrashHandler.getInstance().handleThrowable(clientExcepion);
                            CrashReport.postCatchedException(clientExcepion);
                            clientExcepion.printStackTrace();
                        }
                        if (serviceException != null) {
                            // 服务异常
                            CrashHandler.getInstance().handleThrowable(serviceException);
                            CrashReport.postCatchedException(serviceException);
                            serviceException.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onStsFailed() {
                // Credential failure is only logged. Unlike the upload methods, no toast is shown,
                // and deleteCallback receives neither method.
                CrashHandler.getInstance().saveCustomMessage("MyOSSUtils line 428 getStsFailed");
                CrashReport.postCatchedException(new ClientException("MyOSSUtils line 428 getStsFailed"));
            }
        });

    }

    /**
     * Exactly one method is called per deleteObject call once the request completes; neither is
     * called if credentials cannot be obtained.
     */
    public interface DeleteCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * 异步上传文件（固定URL）
     *
     * @param fileName 文件名
     * @param file     文件路径
     */
    public void uploadFile(Context context, UrlCallback urlCallback, String fileName, String file) {

        // Uploads to the fixed key images/ + fileName, so fileName a.jpg gives images/a.jpg. The
        // object is marked publicly readable, and the unsigned public URL is reported through
        // onSuccess.
        StsTokenManager.getInstance(context).refreshSts(new StsTokenManager.StsCallback() {
            @Override
            public void onStsReady() {
                if (ossClient == null) {
                    initOssClient(context);
                }
                // 创建一个Date对象并设置成当前时间
                Date now = new Date();
                now.setTime(System.currentTimeMillis());

                PutObjectRequest put;
                if (!TextUtils.isEmpty(file) && file.startsWith("content://")) {
                    put = new PutObjectRequest("demo-bucket", "images/" + fileName, Uri.parse(file));
                } else {
                    put = new PutObjectRequest("demo-bucket", "images/" + fileName, file);
                }

                // 设置 Content 类型
                ObjectMetadata metadata = new ObjectMetadata();
                // Every upload through this method is sent as generic binary content, whatever the
                // file actually is.
                metadata.setContentType("application/octet-stream");
                // The public-read header is what lets the unsigned URL returned on success be read
                // without a signature.
                metadata.setHeader("x-oss-object-acl", CannedAccessControlList.PublicRead);

                put.setMetadata(metadata);

                // Progress reaches urlCallback as the SDK reports it, before either completion
                // method.
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        urlCallback.onProgress(currentSize, totalSize);
                    }
                });


                // The put runs asynchronously, so this method returns before the upload finishes.
                // urlCallback is the only way to learn the outcome.
                ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The key is rebuilt here from the same pieces used for the request. If
                        // the key format changes, it must change here too, or the returned URL
                        // will point at a different object.
                        urlCallback.onSuccess(ossClient.presignPublicObjectURL("demo-bucket", "images/" + fileName));

                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // The caller is told first, then each non-null exception is reported to
                        // CrashHandler and Bugly.
                        urlCallback.onFailure();
                        // 请求异常
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等
                            CrashHandler.getInstance().handleThrowable(clientExcepion);
                            CrashReport.postCatchedException(clientExcepion);
                            clientExcepion.printStackTrace();
                        }
                        if (serviceException != null) {
                            // 服务异常
                            CrashHandler.getInstance().handleThrowable(serviceException);
                            CrashReport.postCatchedException(serviceException);
                            serviceException.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onStsFailed() {
                CrashHandler.getInstance().saveCustomMessage("MyOSSUtils line 504 getStsFailed");
                CrashReport.postCatchedException(new ClientException("MyOSSUtils line 504 getStsFailed"));

                // On a credential failure the upload methods show a network-error toast asking the
                // user to upload again. urlCallback receives nothing on this path.
                ToastUtils.getInstance().showToast(context, "网络错误，请重新上传", false);
            }
        });
    }

    /**
     * Same as uploadFile, but the key is relativePath + "/" + fileName: docs and a.jpg give
     * docs/a.jpg. A relativePath that already ends in a slash yields a double slash in the key.
     */
    public void uploadPublicFile(Context context, UrlCallback urlCallback, String relativePath, String fileName, String file) {
        StsTokenManager.getInstance(context).refreshSts(new StsTokenManager.StsCallback() {
            @Override
            public void onStsReady() {
                if (ossClient == null) {
                    initOssClient(context);
                }
                // 创建一个Date对象并设置成当前时间
                Date now = new Date();
                now.setTime(System.currentTimeMillis());

                PutObjectRequest put;
                if (!TextUtils.isEmpty(file) && file.startsWith("content://")) {
                    put = new PutObjectRequest("demo-bucket", relativePath + "/" + fileName, Uri.parse(file));
                } else {
                    put = new PutObjectRequest("demo-bucket", relativePath + "/" + fileName, file);
                }

                // 设置 Content 类型
                ObjectMetadata metadata = new ObjectMetadata();
                metadata.setContentType("application/octet-stream");
                // The object is publicly readable, which matches the unsigned URL handed back on
                // success.
                metadata.setHeader("x-oss-object-acl", CannedAccessControlList.PublicRead);
                put.setMetadata(metadata);

                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        urlCallback.onProgress(currentSize, totalSize);
                    }
                });

                ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The key string here must match the one used to build the request above.
                        urlCallback.onSuccess(ossClient.presignPublicObjectURL("demo-bucket", relativePath + "/" + fileName));
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // onFailure fires once per failed put, before the exceptions are
                        // reported.
                        urlCallback.onFailure();
                        // 请求异常
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等
                            CrashHandler.getInstance().handleThrowable(clientExcepion);
                            CrashReport.postCatchedException(clientExcepion);
                            clientExcepion.printStackTrace();
                        }
                        if (serviceException != null) {
                            // 服务异常
                            CrashHandler.getInstance().handleThrowable(serviceException);
                            CrashReport.postCatchedException(serviceException);
                            serviceException.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onStsFailed() {
                CrashHandler.getInstance().saveCustomMessage("MyOSSUtils line 385 getStsFailed");
                CrashReport.postCatchedException(new ClientException("MyOSSUtils line 385 getStsFailed"));


                // Same toast as the other uploads; urlCallback gets no onFailure.
                ToastUtils.getInstance().showToast(context, "网络错误，请重新上传", false);
            }
        });

    }

    public void uploadPdf(Context context, UrlCallback urlCallback, String relativePath, String fileName, String file, Object acl) {

        StsTokenManager.getInstance(context).refreshSts(new StsTokenManager.StsCallback() {
            @Override
            public void onStsReady() {
                if (ossClient == null) {
                    initOssClient(context);
                }
                // 创建一个Date对象并设置成当前时间
                Date now = new Date();
                now.setTime(System.currentTimeMillis());

                final PutObjectRequest put;
                put = new PutObjectRequest("demo-bucket", relativePath + "/" + fileName, file);

                // 设置 Content 类型
                ObjectMetadata metadata = new ObjectMetadata();

                // The check is case-insensitive through toLowerCase: Report.PDF becomes
                // report.pdf, ends with pdf, and is sent as application/pdf. Any other file gets
                // no content type set here.
                if (file.toLowerCase().endsWith("pdf")) {
                    metadata.setContentType("application/pdf");
                }
                // Whatever the caller passes, for example CannedAccessControlList.PublicRead,
                // becomes the header value.
                metadata.setHeader("x-oss-object-acl", acl);
                put.setMetadata(metadata);

                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        urlCallback.onProgress(currentSize, totalSize);
                    }
                });

                ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The returned URL carries no signature, so it is readable directly only
                        // when acl grants public read.
                        urlCallback.onSuccess(ossClient.presignPublicObjectURL("demo-bucket", relativePath + "/" + fileName));
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // Failure handling is identical to the other uploads: callback first, then
                        // reporting.
                        urlCallback.onFailure();
                        // 请求异常
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等
                            CrashHandler.getInstance().handleThrowable(clientExcepion);
                            CrashReport.postCatchedException(clientExcepion);
                            clientExcepion.printStackTrace();
                        }
                        if (serviceException != null) {
                            // 服务异常
                            CrashHandler.getInstance().handleThrowable(serviceException);
                            CrashReport.postCatchedException(serviceException);
                            serviceException.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onStsFailed() {
                CrashHandler.getInstance().saveCustomMessage("MyOSSUtils line 1197 getStsFailed");
                CrashReport.postCatchedException(new ClientException("MyOSSUtils line 1197 getStsFailed"));


                // Credential failure shows the upload toast and does not reach urlCallback.
                ToastUtils.getInstance().showToast(context, "网络错误，请重新上传", false);
            }
        });
    }

    /**
     * 异步上传文件（固定URL）
     *
     * @param fileName 文件名
     * @param file     文件路径
     */
    public void uploadFileWithAcl(Context context, UrlCallback urlCallback, String relativePath, String fileName, String file, Object acl) {

        StsTokenManager.getInstance(context).refreshSts(new StsTokenManager.StsCallback() {
            @Override
            public void onStsReady() {
                if (ossClient == null) {
                    initOssClient(context);
                }
                // 创建一个Date对象并设置成当前时间
                Date now = new Date();
                now.setTime(System.currentTimeMillis());

                PutObjectRequest put;
                if (!TextUtils.isEmpty(file) && file.startsWith("content://")) {
                    put = new PutObjectRequest("demo-bucket", relativePath + "/" + fileName, Uri.parse(file));
                } else {
                    put = new PutObjectRequest("demo-bucket", relativePath + "/" + fileName, file);
                }

                // 设置 Content 类型
                ObjectMetadata metadata = new ObjectMetadata();
                metadata.setContentType("application/octet-stream");
                // Unlike uploadFile, the access setting comes from the caller rather than being
                // fixed to public read.
                metadata.setHeader("x-oss-object-acl", acl);

                put.setMetadata(metadata);

                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        urlCallback.onProgress(currentSize, totalSize);
                    }
                });


                ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The URL is unsigned, so it opens directly only when acl allows public
                        // read.
                        urlCallback.onSuccess(ossClient.presignPublicObjectURL("demo-bucket", relativePath + "/" + fileName));
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // onFailure is called once the put has failed, before any reporting.
                        urlCallback.onFailure();
                        // 请求异常
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等
                            CrashHandler.getInstance().handleThrowable(clientExcepion);
                            CrashReport.postCatchedException(clientExcepion);
                            clientExcepion.printStackTrace();
                        }
                        if (serviceException != null) {
                            // 服务异常
                            CrashHandler.getInstance().handleThrowable(serviceException);
                            CrashReport.postCatchedException(serviceException);
                            serviceException.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onStsFailed() {
                CrashHandler.getInstance().saveCustomMessage("MyOSSUtils line 714 getStsFailed");
                CrashReport.postCatchedException(new ClientException("MyOSSUtils line 714 getStsFailed"));


                // Same network-error toast as the other uploads.
                ToastUtils.getInstance().showToast(context, "网络错误，请重新上传", false);
            }
        });

    }

    /**
     * 异步上传文件（固定URL）
     *
     * @param fileName 文件名
     * @param file     文件 Uri
     */
    public void uploadUri(Context context, UrlCallback urlCallback, String relativePath, String fileName, Uri file, Object acl) {


        // Takes a Uri directly; only its string form decides which request constructor is used.
        StsTokenManager.getInstance(context).refreshSts(new StsTokenManager.StsCallback() {
            @Override
            public void onStsReady() {
                if (ossClient == null) {
                    initOssClient(context);
                }
                // 创建一个Date对象并设置成当前时间
                Date now = new Date();
                now.setTime(System.currentTimeMillis());

                // Logs the Uri string before the request is built.
                LogUtils.log(file.toString());
                PutObjectRequest put;
                if (!TextUtils.isEmpty(file.toString()) && file.toString().startsWith("content://")) {
                    put = new PutObjectRequest("demo-bucket", relativePath + "/" + fileName, file);
                } else {
                    put = new PutObjectRequest("demo-bucket", relativePath + "/" + fileName, file.getPath());
                }

                // 设置 Content 类型
                ObjectMetadata metadata = new ObjectMetadata();
                // No content type is set here, unlike uploadFileWithAcl; only the acl header is
                // attached.
                metadata.setHeader("x-oss-object-acl", acl);

                put.setMetadata(metadata);

                // Same progress forwarding as the other uploads, written as a lambda.
                put.setProgressCallback((request, currentSize, totalSize) -> {
                    urlCallback.onProgress(currentSize, totalSize);
                });


                ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The URL is built from the same relativePath and fileName as the request.
                        urlCallback.onSuccess(ossClient.presignPublicObjectURL("demo-bucket", relativePath + "/" + fileName));
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // Callback first, then each non-null exception is reported.
                        urlCallback.onFailure();
                        // 请求异常
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等
                            CrashHandler.getInstance().handleThrowable(clientExcepion);
                            CrashReport.postCatchedException(clientExcepion);
                            clientExcepion.printStackTrace();
                        }
                        if (serviceException != null) {
                            // 服务异常
                            CrashHandler.getInstance().handleThrowable(serviceException);
                            CrashReport.postCatchedException(serviceException);
                            serviceException.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onStsFailed() {
                CrashHandler.getInstance().saveCustomMessage("MyOSSUtils line 1049 getStsFailed");
                CrashReport.postCatchedException(new ClientException("MyOSSUtils line 1049 getStsFailed"));

                // Credential failure shows the upload toast; urlCallback receives nothing.
                ToastUtils.getInstance().showToast(context, "网络错误，请重新上传", false);
            }
        });
    }


    /**
     * 异步上传文件（固定URL）
     *
     * @param fileName 文件名
     * @param file     文件路径
     */
    public void uploadPublicFileAlt(Context context, UrlCallback urlCallback, String relativePath, String fileName, String file) {
        // Same as uploadPublicFile except that no content type is set and success goes to onUrl
        // instead of onSuccess.
        StsTokenManager.getInstance(context).refreshSts(new StsTokenManager.StsCallback() {
            @Override
            public void onStsReady() {

                if (ossClient == null) {
                    initOssClient(context);
                }

                // 创建一个Date对象并设置成当前时间
                Date now = new Date();
                now.setTime(System.currentTimeMillis());

                // 构造上传请求。
                final PutObjectRequest put;
                if (!TextUtils.isEmpty(file) && file.startsWith("content://")) {
                    put = new PutObjectRequest("demo-bucket", relativePath + "/" + fileName, Uri.parse(file));
                } else {
                    put = new PutObjectRequest("demo-bucket", relativePath + "/" + fileName, file);
                }

                // 设置 Content 类型
                ObjectMetadata metadata = new ObjectMetadata();
                // Only the public-read header is set; the content type is left unset.
                metadata.setHeader("x-oss-object-acl", CannedAccessControlList.PublicRead);
                put.setMetadata(metadata);


                // 设置上传中的回调
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        urlCallback.onProgress(currentSize, totalSize);
                    }
                });


                ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // This is the only method that reports success through onUrl.
                        urlCallback.onUrl(ossClient.presignPublicObjectURL("demo-bucket", relativePath + "/" + fileName));
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // Failure still uses onFailure, like every other UrlCallback upload.
                        urlCallback.onFailure();
                        // 请求异常
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等
                            CrashHandler.getInstance().handleThrowable(clientExcepion);
                            CrashReport.postCatchedException(clientExcepion);
                            clientExcepion.printStackTrace();
                        }
                        if (serviceException != null) {
                            // 服务异常
                            CrashHandler.getInstance().handleThrowable(serviceException);
                            CrashReport.postCatchedException(serviceException);
                            serviceException.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onStsFailed() {
                CrashHandler.getInstance().saveCustomMessage("MyOSSUtils line 849 getStsFailed");
                CrashReport.postCatchedException(new ClientException("MyOSSUtils line 849 getStsFailed"));

                // Same network-error toast as the other uploads.
                ToastUtils.getInstance().showToast(context, "网络错误，请重新上传", false);
            }
        });

    }

    public void uploadAvatar(Context context, UrlCallback urlCallback, String fileName, String file) {
        // Avatar uploads go under avatars/ + fileName, so u1.png gives avatars/u1.png. They are
        // public-read with generic binary content, and success is reported through onSuccess.
        StsTokenManager.getInstance(context).refreshSts(new StsTokenManager.StsCallback() {
            @Override
            public void onStsReady() {

                if (ossClient == null) {
                    initOssClient(context);
                }

                // 创建一个Date对象并设置成当前时间
                Date now = new Date();
                now.setTime(System.currentTimeMillis());

                // 构造上传请求。
                final PutObjectRequest put;
                if (!TextUtils.isEmpty(file) && file.startsWith("content://")) {
                    put = new PutObjectRequest("demo-bucket", "avatars/" + fileName, Uri.parse(file));
                } else {
                    put = new PutObjectRequest("demo-bucket", "avatars/" + fileName, file);
                }

                // 设置 Content 类型
                ObjectMetadata metadata = new ObjectMetadata();
                metadata.setContentType("application/octet-stream");
                // Public read makes the unsigned avatar URL below directly loadable.
                metadata.setHeader("x-oss-object-acl", CannedAccessControlList.PublicRead);
                put.setMetadata(metadata);


                // 设置上传中的回调
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        urlCallback.onProgress(currentSize, totalSize);
                    }
                });


                ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The prefix here must match the one used to build the request.
                        urlCallback.onSuccess(ossClient.presignPublicObjectURL("demo-bucket", "avatars/" + fileName));
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // onFailure fires before the exceptions are reported.
                        urlCallback.onFailure();
                        // 请求异常
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等
                            CrashHandler.getInstance().handleThrowable(clientExcepion);
                            CrashReport.postCatchedException(clientExcepion);
                            clientExcepion.printStackTrace();
                        }
                        if (serviceException != null) {
                            // 服务异常
                            CrashHandler.getInstance().handleThrowable(serviceException);
                            CrashReport.postCatchedException(serviceException);
                            serviceException.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onStsFailed() {
                CrashHandler.getInstance().saveCustomMessage("MyOSSUtils line 313 getStsFailed");
                CrashReport.postCatchedException(new ClientException("MyOSSUtils line 313 getStsFailed"));


                // Credential failure shows the upload toast and does not reach urlCallback.
                ToastUtils.getInstance().showToast(context, "网络错误，请重新上传", false);
            }
        });
    }

    /**
     * 异步上传文件（固定URL）
     *
     * @param fileName 文件名
     * @param file     文件路径
     */
    public void uploadFileWithAclAlt(Context context, UrlCallback urlCallback, String relativePath, String fileName, String file, Object acl) {
        StsTokenManager.getInstance(context).refreshSts(new StsTokenManager.StsCallback() {
            @Override
            public void onStsReady() {

                if (ossClient == null) {
                    initOssClient(context);
                }

                // 创建一个Date对象并设置成当前时间
                Date now = new Date();
                now.setTime(System.currentTimeMillis());

                // 构造上传请求。
                final PutObjectRequest put = new PutObjectRequest("demo-bucket", relativePath + "/" + fileName, file);

                // 设置 Content 类型
                ObjectMetadata metadata = new ObjectMetadata();
                metadata.setContentType("application/octet-stream");
                // The caller-supplied acl is used as the header value unchanged.
                metadata.setHeader("x-oss-object-acl", acl);
                put.setMetadata(metadata);


                // 设置上传中的回调
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        urlCallback.onProgress(currentSize, totalSize);
                    }
                });


                ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // An unsigned URL is returned whatever acl was chosen.
                        urlCallback.onSuccess(ossClient.presignPublicObjectURL("demo-bucket", relativePath + "/" + fileName));
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // The callback is told first, then reporting follows.
                        urlCallback.onFailure();
                        // 请求异常
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等
                            CrashHandler.getInstance().handleThrowable(clientExcepion);
                            CrashReport.postCatchedException(clientExcepion);
                            clientExcepion.printStackTrace();
                        }
                        if (serviceException != null) {
                            // 服务异常
                            CrashHandler.getInstance().handleThrowable(serviceException);
                            CrashReport.postCatchedException(serviceException);
                            serviceException.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onStsFailed() {
                CrashHandler.getInstance().saveCustomMessage("MyOSSUtils line 640 getStsFailed");
                CrashReport.postCatchedException(new ClientException("MyOSSUtils line 640 getStsFailed"));


                // Same network-error toast as the other uploads.
                ToastUtils.getInstance().showToast(context, "网络错误，请重新上传", false);
            }
        });

    }

    public void uploadImage(Context context, ProgressUploadCallback uploadCallback, String relativePath, String fileName, String filePath, Object acl) {
        // This is the only upload that returns a signed URL. On success it signs
        // relativePath/fileName for 30 minutes and hands back that URL together with fileName.
        StsTokenManager.getInstance(context).refreshSts(new StsTokenManager.StsCallback() {
            @Override
            public void onStsReady() {

                if (ossClient == null) {
                    initOssClient(context);
                }

                // 创建一个Date对象并设置成当前时间
                Date now = new Date();
                now.setTime(System.currentTimeMillis());

                // 构造上传请求。
                final PutObjectRequest put = new PutObjectRequest("demo-bucket", relativePath + "/" + fileName, filePath);

                // 设置 Content 类型
                ObjectMetadata metadata = new ObjectMetadata();
                // No content type is set; only the caller's acl header is attached.
                metadata.setHeader("x-oss-object-acl", acl);
                put.setMetadata(metadata);


                // 设置上传中的回调
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        uploadCallback.onProgress(currentSize, totalSize);
                    }
                });


                ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // If signing fails after a successful put, the object stays uploaded, but
                        // uploadCallback gets neither onSuccess nor onFailure.
                        try {
                            // The signed URL lasts 1800 seconds. The second argument is the bare
                            // fileName, not the full key with relativePath.
                            uploadCallback.onSuccess(ossClient.presignConstrainedObjectURL("demo-bucket", relativePath + "/" + fileName,
                                    30 * 60), fileName);
                        } catch (ClientException e) {
                            CrashHandler.getInstance().handleThrowable(e);
                            CrashReport.postCatchedException(e);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // onFailure is called before the exceptions are reported.
                        uploadCallback.onFailure();
                        // 请求异常
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等
                            CrashHandler.getInstance().handleThrowable(clientExcepion);
                            CrashReport.postCatchedException(clientExcepion);
                            clientExcepion.printStackTrace();
                        }
                        if (serviceException != null) {
                            // 服务异常
                            CrashHandler.getInstance().handleThrowable(serviceException);
                            CrashReport.postCatchedException(serviceException);
                            serviceException.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onStsFailed() {

                CrashHandler.getInstance().saveCustomMessage("MyOSSUtils line 1123 getStsFailed");
                CrashReport.postCatchedException(new ClientException("MyOSSUtils line 1123 getStsFailed"));


                // Credential failure shows the upload toast; uploadCallback receives nothing.
                ToastUtils.getInstance().showToast(context, "网络错误，请重新上传", false);
            }
        });

    }

    /**
     * Callback for uploadImage. Progress comes in bytes from the SDK, and exactly one of
     * onSuccess or onFailure follows a completed put, except when signing fails after success.
     */
    public interface ProgressUploadCallback {
        /**
         * objectKey receives the fileName passed to uploadImage, without relativePath. Callers
         * that need the full key must rebuild it as relativePath + "/" + objectKey.
         */
        void onSuccess(String url, String objectKey);

        void onFailure();

        void onProgress(long currentSize, long totalSize);
    }

    /**
     * Callback for getSignedUrl and getSignedUrls; it is not used by the uploads in this class.
     */
    public interface UploadCallback {
        /**
         * Single-path calls fill url and pass null for urls. Batch calls pass an empty string for
         * url and fill urls in input order.
         */
        void onUrlsReady(String url, List<String> urls);

        /**
         * Called only when signing throws; credential failures and empty input never reach it.
         */
        void onFailure();
    }
}
