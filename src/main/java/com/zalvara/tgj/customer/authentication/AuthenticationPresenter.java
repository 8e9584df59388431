/*
 * Drives the enterprise authentication form: it validates the entered fields, uploads the license
 * and certificate photos through OssUtils under "enterprise", and submits the resulting URLs with
 * the company name, phone and contact through apiService. Every upload path first checks the STS
 * credential cached in CacheStore under "StsModelView" and fetches a new one when it is missing or
 * close to expiry. validateAndUploadAuth uploads both photos one after the other, shows each on
 * the view and keeps their URLs in licenseUrl and certificateUrl, which submitSavedAuthInfo later
 * sends. submitAuthForm instead uploads only the photos supplied and submits as soon as the last
 * upload succeeds.
 */
package com.zalvara.tgj.customer.authentication;

import android.text.TextUtils;
import android.util.Log;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.AuthInfo;
import com.zalvara.api.bean.StsModelView;
import com.zalvara.common.util.CacheStore;
import com.zalvara.common.util.DateTimeUtils;
import com.zalvara.common.util.PhoneUtils;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import com.zalvara.tgj.common.utils.OssUtils;

import java.util.UUID;
import rx.functions.Action1;

public class AuthenticationPresenter extends BasePresenter<AuthenticationView> {

    /**
     * Rebuilt by refreshStsAndUploadImages each time the cached credential is expired, with a
     * token query appended, and written to the log there.
     */
    private String stsUrl = "http://192.168.66.64:8000/v5/sts";
    /**
     * 上传营业执照的URL
     */
    private String licenseUrl;
    /**
     * 上传资质证书的URL
     */
    private String certificateUrl;

    /**
     * 检测是否超过30分钟，超过30分钟更新一下STS
     * @param licence
     * @param certificate
     * @param imageName
     * @param name
     * @param phone
     * @param contact
     */
    private void refreshStsAndUploadLicense(String licence, String certificate, AuthenticationFragment.PhotoItem imageName, String name, String phone, String contact) {
        // Uploads one photo as the certificate and then submits, but only after making sure a
        // usable STS credential is cached.
        CacheStore cache = CacheStore.getInstance(TGJApplication.getInstance());
        // A missing entry or one with under 30 minutes left counts as expired, and then the upload
        // waits until a new credential has been fetched and stored.
        if (isStsExpired((StsModelView) cache.get("StsModelView"))) {

            addSubscription(apiService.getStsToken()
                    .subscribe(subscribeLoading(false, new Action1<StsModelView>() {
                        @Override
                        public void call(StsModelView stsModelView) {
                            // Stored before the upload starts, so the next isStsExpired check
                            // finds the fresh credential instead of fetching again.
                            cache.put("StsModelView",stsModelView);
                            uploadLicenseImage(licence,certificate,imageName,name,phone,contact);
                        }
                    }, new RetryCallback() {
                        @Override
                        public void onRetry() {
                            // Retry repeats the whole method with the same arguments, so the
                            // expiry check runs again rather than reusing the earlier decision.
                            refreshStsAndUploadLicense(licence,certificate,imageName,name,phone,contact);
                        }
                    })));
        } else {
            uploadLicenseImage(licence,certificate,imageName,name,phone,contact);
        }
    }


    /**
     * Same refresh guard as refreshStsAndUploadLicense, but it starts the chain that uploads the
     * license photo first and then, if one was given, the certificate photo.
     */
    private void refreshStsAndUploadLicenseThenNext(String licence, String certificate,AuthenticationFragment.PhotoItem licenseFileName, AuthenticationFragment.PhotoItem certificateFileName, String name, String phone, String contact) {
        CacheStore cache = CacheStore.getInstance(TGJApplication.getInstance());
        if (isStsExpired((StsModelView) cache.get("StsModelView"))) {

            addSubscription(apiService.getStsToken()
                    .subscribe(subscribeLoading(false, new Action1<StsModelView>() {
                        @Override
                        public void call(StsModelView stsModelView) {
                            cache.put("StsModelView",stsModelView);
                            uploadLicenseImageThenNext(licence,certificate,licenseFileName,certificateFileName,name,phone,contact);
                        }
                    }, new RetryCallback() {
                        @Override
                        public void onRetry() {
                            refreshStsAndUploadLicenseThenNext(licence,certificate,licenseFileName,certificateFileName,name,phone,contact);
                        }
                    })));
        } else {
            uploadLicenseImageThenNext(licence,certificate,licenseFileName,certificateFileName,name,phone,contact);
        }
    }
    /**
     * Reads the API token from the stored user session; buildStsToken uses it only to check that
     * one is present.
     */
    private String getApiToken() {
        return UserSession.getLocationStore(TGJApplication.getInstance()).getToken();
    }
    /**
     * A null credential is always treated as expired, so the first upload after start-up fetches
     * one.
     */
    private boolean isStsExpired(StsModelView stsInfo) {
        if(stsInfo == null) {
            return true;
        } else {
            // Shifting now 30 minutes ahead makes a credential count as expired early: one
            // expiring 20 minutes from now gives expiration - now = -10 minutes, so true; one
            // expiring in 45 minutes gives +15 minutes, so false.
            long now = System.currentTimeMillis() + 30 * 60 * 1000L;
            // The expiration is text on StsModelView, converted to epoch milliseconds here so it
            // can be compared with currentTimeMillis.
            long expiration = DateTimeUtils.parseIsoMillis(stsInfo.getExpiration());
            return expiration - now < 0L;
        }
    }
    /**
     * A random UUID with its four dashes removed leaves 32 hex characters; callers append .jpg, so
     * repeated uploads of the same photo get distinct names.
     */
    public String generateImageName(){
        return UUID.randomUUID().toString().replace("-","");
    }

    /**
     * 提交认证信息
     * @param licence
     * @param name
     * @param phone
     * @param contact
     */
    private void submitAuthInfo(String licence,String certificate, String name, String phone, String contact) {
        // Last step of the submitAuthForm chains: sends both URLs with the form text; success
        // hides the loading indicator and tells the view, and retry resends the same values.
        addSubscription(apiService
                .submitAuth(licence, certificate, name, phone, contact)
                .subscribe(subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getView().hideLoading();
                        getAttachedView().onSubmitSuccess();
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        submitAuthInfo(licence,certificate, name, phone, contact);
                    }
                })));
    }

    /**
     * 上传资质证书
     * @param licence
     * @param certificate
     * @param image
     * @param name
     * @param phone
     * @param contact
     */
    private void uploadLicenseImage(String licence, String certificate, AuthenticationFragment.PhotoItem image ,String name, String phone, String contact) {

        OssUtils.UrlCallback urlCallback = new OssUtils.UrlCallback() {
            @Override
            public void onProgress(long currentSize, long totalSize) {

            }

            @Override
            public void onSuccess(String url) {
                Log.i("img_urlimg_url",url);
                // The uploaded photo's URL becomes certificateUrl and is submitted with the
                // licence value passed in, which is either the existing URL or the license URL
                // just uploaded by uploadLicenseImageThenNext.
                certificateUrl = url;
                submitAuthInfo(licence,certificateUrl,name, phone, contact);
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onUrl(String url) {

            }
        };
        // Uploads the photo's absolute file path under "enterprise" with a fresh random .jpg name;
        // the URL arrives later through urlCallback.
        OssUtils.getInstance().uploadPublicFile(TGJApplication.getInstance(), urlCallback, "enterprise", generateImageName()+".jpg",image.getFile().getAbsolutePath() );

    }


    /**
     * Uploads the license photo; on success it stores licenseUrl and either continues to the
     * certificate upload or submits with the certificate value it was given.
     */
    private void uploadLicenseImageThenNext(String licence, String certificate, AuthenticationFragment.PhotoItem imageName, AuthenticationFragment.PhotoItem certificateName, String name, String phone, String contact) {
        OssUtils.UrlCallback urlCallback = new OssUtils.UrlCallback() {
            @Override
            public void onProgress(long currentSize, long totalSize) {

            }

            @Override
            public void onSuccess(String url) {
                Log.i("img_urlimg_url",url);
                licenseUrl = url;
                // A null certificate photo means the existing certificate value is kept, so
                // submission follows straight after the license upload.
                if (certificateName != null) {
                    //上传运营申请资质证书
                    refreshStsAndUploadLicense(licenseUrl, certificate,certificateName,name,phone,contact);
                } else {
                    submitAuthInfo(licenseUrl,certificate,name,phone,contact);
                }
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onUrl(String url) {

            }
        };
        OssUtils.getInstance().uploadPublicFile(TGJApplication.getInstance(), urlCallback, "enterprise", generateImageName()+".jpg",imageName.getFile().getAbsolutePath() );
    }

    /**
     * Refresh guard for the validateAndUploadAuth flow; imageName is the license photo and
     * imageName1 the certificate photo.
     */
    private void refreshStsAndUploadImages(AuthenticationFragment.PhotoItem imageName, AuthenticationFragment.PhotoItem imageName1, String name, String phone, String contact) {
        final CacheStore cache = CacheStore.getInstance(TGJApplication.getInstance());
        if (isStsExpired((StsModelView) cache.get("StsModelView"))) {
            stsUrl = "http://api.backend.example:5566/" + "v5/sts";
            // buildStsToken yields the user id only when the user has both an id and an API token,
            // otherwise the query ends in "?token=" with nothing after it.
            stsUrl = stsUrl + "?token=" + buildStsToken();
            Log.i("P_STSSERVER", stsUrl);
            addSubscription(apiService.getStsToken()
                    .subscribe(subscribeLoading(false, new Action1<StsModelView>() {

                        @Override
                        public void call(StsModelView stsModelView) {
                            cache.put("StsModelView",stsModelView);
                            uploadLicenseImageAndShow(imageName,imageName1,name,phone,contact);
                        }
                    },new RetryCallback() {
                        @Override
                        public void onRetry() {
                            refreshStsAndUploadImages(imageName,imageName1,name,phone,contact);
                        }
                    })));
        } else {
            uploadLicenseImageAndShow(imageName,imageName1,name,phone,contact);
        }
    }


    /**
     * Second upload of the validateAndUploadAuth chain: it uploads fileName1, the certificate
     * photo, by its getPath() value, then stores and shows the URL.
     */
    private void uploadCertificateImage(final AuthenticationFragment.PhotoItem fileName, final AuthenticationFragment.PhotoItem fileName1, String companyName, String phone, String contact) {
        OssUtils.UrlCallback urlCallback = new OssUtils.UrlCallback() {
            @Override
            public void onProgress(long currentSize, long totalSize) {

            }

            @Override
            public void onSuccess(String url) {
                Log.i("img_urlimg_url",url);
                certificateUrl = url;
                // From here both URL fields are set, so submitSavedAuthInfo can send them; the
                // loading indicator shown by validateAndUploadAuth is hidden when that submit
                // succeeds.
                getAttachedView().showCertificateImage(url);
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onUrl(String url) {

            }
        };
        OssUtils.getInstance().uploadPublicFile(TGJApplication.getInstance(), urlCallback, "enterprise", generateImageName()+".jpg",fileName1.getPath());
    }

    /**
     * First upload of that chain: the license photo by getPath(); the certificate upload starts
     * only from its success callback, so the two uploads never overlap.
     */
    private void uploadLicenseImageAndShow(final AuthenticationFragment.PhotoItem fileName, final AuthenticationFragment.PhotoItem fileName1,String name,final String phone,final String contact) {

        OssUtils.UrlCallback urlCallback = new OssUtils.UrlCallback() {
            @Override
            public void onProgress(long currentSize, long totalSize) {

            }

            @Override
            public void onSuccess(String url) {
                Log.i("img_urlimg_url",url);
                licenseUrl = url;
                getAttachedView().showLicenseImage(url);
                uploadCertificateImage(fileName,fileName1,name,phone,contact);

            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onUrl(String url) {

            }
        };
        OssUtils.getInstance().uploadPublicFile(TGJApplication.getInstance(), urlCallback, "enterprise", generateImageName()+".jpg",fileName.getPath());
    }

    private String buildStsToken() {
        String apiToken = getApiToken();
        String userId = UserSession.getLocationStore(TGJApplication.getInstance()).getUserId();
        // Example: user id present but API token empty gives an empty string, not the id.
        return !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(apiToken) ? userId : "";
    }
    /**
     * Fetches previously saved authentication data for the view's showAuthInfo; retry simply
     * fetches again.
     */
    public void loadSavedAuthInfo() {
        addSubscription(apiService.getAuthInfo()
                .subscribe(subscribe(new Action1<AuthInfo>() {
                    @Override public void call(AuthInfo authInfo) {
                        getAttachedView().showAuthInfo(authInfo);
                    }
                }, new RetryCallback() {
                    @Override public void onRetry() {
                        loadSavedAuthInfo();
                    }
                })));
    }
    /**
     * 校验参数
     * @param imageName1
     * @param imageName2
     */
    public void validateAndUploadAuth(AuthenticationFragment.PhotoItem imageName1, AuthenticationFragment.PhotoItem imageName2, String cn, String co, String ph) {
        // Checks run in a fixed order and stop at the first failure, so the view gets one message
        // at a time: name (cn), license photo, certificate photo, contact (ph), then phone format
        // (co).
        if (TextUtils.isEmpty(cn)) {

            getAttachedView().showNameEmpty();
            return;
        }

        if (imageName1 == null) {
            getAttachedView().showLicenseMissing();
            return;
        }

        if (imageName2 == null) {
            getAttachedView().showCertificateMissing();
            return;
        }

        if(TextUtils.isEmpty(ph)) {
            getAttachedView().showContactEmpty();
            return;
        }

        if (!PhoneUtils.isValidPhone(co)) {
            getAttachedView().showInvalidPhone();
            return;
        }
        // The loading indicator stays up across both uploads and the later submit.
        getView().showLoading();
        // cn, co and ph are passed on as name, phone and contact.
        refreshStsAndUploadImages(imageName1,imageName2,cn,co,ph);

    }

    /**
     * 验证参数
     * @param licence
     * @param certificate
     */
    public void submitAuthForm(String licence,String certificate,AuthenticationFragment.PhotoItem imageName1, AuthenticationFragment.PhotoItem imageName2,String name, String phone, String contact) {
        // Unlike validateAndUploadAuth, photos are optional here; licence and certificate carry
        // the current URLs, which a newly picked photo replaces.
        if (TextUtils.isEmpty(name)) {
            getAttachedView().showNameEmpty();
            return;
        }

        if(TextUtils.isEmpty(contact)) {
            getAttachedView().showContactEmpty();
            return;
        }

        if (!PhoneUtils.isValidPhone(phone)) {
            getAttachedView().showInvalidPhone();
            return;
        }

        // License photo picked: upload it first, then the certificate if picked; only a
        // certificate photo: upload it, then submit; no photo: submit the existing URLs directly.
        if (imageName1 != null) {
            refreshStsAndUploadLicenseThenNext(licence,certificate,imageName1,imageName2,name,phone,contact);
        } else if(imageName2 != null) {
            refreshStsAndUploadLicense(licence,certificate,imageName2,name,phone,contact);
        } else {
            submitAuthInfo(licence,certificate,name,phone,contact);
        }

    }

    /**
     * Both URLs are set only in the upload success callbacks of this presenter instance, so
     * calling this before those uploads finish reports the missing image instead of submitting.
     */
    public void submitSavedAuthInfo(String name, String phone, String contact) {
        if(TextUtils.isEmpty(licenseUrl)) {
            getAttachedView().showLicenseMissing();
            return;
        }
        if(TextUtils.isEmpty(certificateUrl)) {
            getAttachedView().showCertificateMissing();
            return;
        }
        addSubscription(apiService
                .submitAuth(licenseUrl, certificateUrl, name, phone, contact)
                .subscribe(subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getView().hideLoading();
                        getAttachedView().onSubmitSuccess();
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        submitSavedAuthInfo(name, phone, contact);
                    }
                })));
    }
}
