/*
 * Runs the profile edit screen's network work: loading and reloading the profile, loading tags,
 * submitting edits and uploading an avatar. Before an avatar upload it checks a cached STS object
 * stored under the key "StsModelView". If that object is missing or close to expiry, it fetches
 * and caches a new one before uploading the file under a random name. Every request goes through
 * addSubscription with a retry callback that repeats the same call with the same arguments, and
 * results go to the attached UserInfoEditView.
 */
package com.zalvara.tgj.customer.user;

import android.text.TextUtils;
import android.util.Log;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.StsModelView;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.api.exception.ApiException;
import com.zalvara.common.util.CacheStore;
import com.zalvara.common.util.DateUtils;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import com.zalvara.tgj.common.utils.OssUtils;

import java.util.UUID;
import rx.functions.Action1;

public class UserInfoEditPresenter extends BasePresenter<UserInfoEditView> {
    private String imageUrl;
    private String stsUrl = "";

    /**
     * Treats credentials as expired when they are missing or run out within the next 30 minutes,
     * because now is shifted 30 minutes ahead first. An expiration 20 minutes away gives
     * expiration - now of -10 minutes and forces a refetch; one 45 minutes away gives +15 minutes
     * and is reused.
     */
    private boolean isStsExpired(StsModelView stsModelView) {
        if (stsModelView == null) {
            return true;
        }
        long now = System.currentTimeMillis() + 30 * 60 * 1000;
        long expiration = DateUtils.parseIsoMillis(stsModelView.getExpiration());
        return (expiration - now) < 0;
    }

    private void uploadImage(final String filePath) {
        // Both outcomes hide the loading indicator that requestStsAndUpload showed. On success the
        // returned URL is stored in imageUrl and shown with closeLoading true. A failure becomes a
        // code-500 ApiException passed to handleError.
        OssUtils.getInstance().uploadAvatar(TGJApplication.getInstance(), new OssUtils.UrlCallback() {

            @Override
            public void onSuccess(String response) {
                Log.i("img_urlimg_url", response);
                getView().hideLoading();
                imageUrl = response;
                getAttachedView().showAvatarUrl(imageUrl, true);
            }

            @Override
            public void onUrl(String response) {

            }

            @Override
            public void onProgress(long currentSize, long totalSize) {

            }

            @Override
            public void onFailure() {
                getView().hideLoading();
                handleError(new ApiException(500, "图片上传失败"));
            }
        }, generateFileName() + ".jpg", filePath);
    }

    /**
     * Shows loading, then uploads at once if the cached credentials are valid beyond the 30-minute
     * margin; otherwise it fetches new credentials first.
     */
    public void requestStsAndUpload(final String filePath) {
        getView().showLoading();
        final String ROOTAPI = "http://api.service.example:5566/";
        final CacheStore cacheStore = CacheStore.get(TGJApplication.getInstance());
        StsModelView stsModelView = (StsModelView) cacheStore.getAsObject("StsModelView");
        if (isStsExpired(stsModelView)) {
            stsUrl = ROOTAPI + "v5/sts";
            stsUrl = stsUrl + "?token=" + getToken();
            addSubscription(apiService.getSts()
                    .subscribe(subscribeLoading(false, new Action1<StsModelView>() {
                        @Override
                        public void call(StsModelView stsModelView) {
                            // The new credentials are cached before uploadImage runs, so a later
                            // call within their validity window skips the fetch.
                            cacheStore.put("StsModelView", stsModelView);
                            uploadImage(filePath);
                        }
                    }, new RetryCallback() {
                        @Override
                        public void onRetry() {
                            // A retry repeats the whole method, including another showLoading call
                            // and a fresh cache check.
                            requestStsAndUpload(filePath);
                        }
                    })));
        } else {
            uploadImage(filePath);
        }
    }

    //获取用户资料
    public void loadUserInfo() {
        addSubscription(apiService.getUserInfo()
                .subscribe(subscribeLoading(false, new Action1<UserInfo>() {
                    @Override
                    public void call(UserInfo userInfo) {
                        getAttachedView().showUserInfo(userInfo);
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        loadUserInfo();
                    }
                })));
    }

    /**
     * Returns 32 hex characters: a random UUID's 36 characters minus its four hyphens. uploadImage
     * appends .jpg to this name.
     */
    public String generateFileName() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Returns the session token only when both the token and the user id are non-empty; otherwise
     * it returns an empty string, for example when a token is stored but the user id is empty.
     */
    private String getToken() {
        String uid = getUserId();
        String token = UserSession.getInstance(TGJApplication.getInstance()).getToken();
        return TextUtils.isEmpty(token) || TextUtils.isEmpty(uid) ? "" : token;
    }

    private String getUserId() {
        return UserSession.getInstance(TGJApplication.getInstance()).getUserId();
    }

    //获取标签
    public void loadTags() {
        addSubscription(apiService.getTags()
                .subscribe(subscribe(new Action1<BaseList<String>>() {
                    @Override
                    public void call(BaseList<String> stringBaseList) {
                        getAttachedView().showTags(stringBaseList.getList());
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        loadTags();
                    }
                })));
    }

    //重新加载UserInfo
    public void reloadUserInfo() {
        // Same request as loadUserInfo; the only difference is that the result goes to
        // showUserInfoAfterUpdate.
        addSubscription(apiService.getUserInfo()
                .subscribe(subscribeLoading(false, new Action1<UserInfo>() {
                    public void call(UserInfo userInfo) {
                        getAttachedView().showUserInfoAfterUpdate(userInfo);
                    }
                }, new RetryCallback() {
                    public void onRetry() {
                        reloadUserInfo();
                    }
                })));
    }

    //提交资料
    public void submitUserInfo(final String nickname, final int sex, final String idCard, final String birthday, final String avatar) {
        // The API call takes idCard second and avatar last.
        addSubscription(apiService.updateUserInfo(nickname, idCard, sex, birthday, avatar)
                .subscribe(subscribe(new Action1<Void>() {
                    public void call(Void v) {
                        getAttachedView().onSubmitSuccess();
                    }
                }, new RetryCallback() {
                    public void onRetry() {
                        submitUserInfo(nickname, sex, idCard, birthday, avatar);
                    }
                })));
    }
}
