/*
 * Runs the network and cache work for the certification screen. loadAuthInfo and submitQuit
 * subscribe through BasePresenter with a retry callback that reissues the same request, and they
 * pass results to the attached view. clearAttendanceCache deletes the image files listed in the
 * cached attendance entry, then empties that entry.
 */
package com.zalvara.tgj.customer.authentication.authsuccess;

import android.text.TextUtils;

import com.jhon.cameralibrary.util.FileUtils2;
import com.zalvara.api.UserSession;
import com.zalvara.api.bean.AttendanceBean;
import com.zalvara.api.bean.AuthInfo;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.common.util.CacheStore;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.circlemodel.MachineVideoConfig;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import rx.functions.Action1;

public class AuthSuccessPresenter extends BasePresenter<AuthSuccessView> {

    /**
     * Retries with the same id and token, opening a new subscription through submitQuit.
     */
    private void retrySubmitQuit(String id, String token) {
        submitQuit(id, token);
    }

    private void onSubmitSuccess(Void res) {
        getAttachedView().onExitSuccess();
    }

    public void submitQuit(String id, String token) {
        addSubscription(
                apiService.quitCompany(id, token)
                        .subscribe(subscribe(
                                (Void res) -> onSubmitSuccess(res),
                                () -> retrySubmitQuit(id, token)))
        );
    }

    /**
     * Static, so every presenter instance shares it and the most recent attachView decides the
     * key. "attendanceInfo" stays in effect only while no stored user has been found.
     */
    private static String cacheKey = "attendanceInfo";

    /**
     * 清理本地的签到图片缓存
     */
    public void clearAttendanceCache() {
        // Runs on the shared executor so the cache read and file deletion stay off the calling
        // thread.
        MachineVideoConfig.executor.execute(()->{
            CacheStore store = CacheStore.getInstance(TGJApplication.getInstance());
            AttendanceBean attendanceBean = store.get(cacheKey);
            if (attendanceBean == null) {
                return;
            }
            if (attendanceBean.getRecords() != null && attendanceBean.getRecords().size() > 0) {
                for (int i = 0; i < attendanceBean.getRecords().size(); i++) {
                    // Records with an empty image path are skipped, and every other path is
                    // deleted.
                    if (!TextUtils.isEmpty(attendanceBean.getRecords().get(i).getImgUrl())) {
                        FileUtils2.deleteFile(attendanceBean.getRecords().get(i).getImgUrl());
                    }
                }
            }
            // The entry is cleared even when it had no records, so a later read gets null and
            // returns early.
            store.put(cacheKey, null);
        });
    }

    @Override
    protected void attachView(AuthSuccessView view) {
        super.attachView(view);
        UserInfo userInfo = UserSession.getInstance(getContext()).getUserInfo();
        if (userInfo != null) {
            // Keys the attendance cache by the current user's uid, so cleanup only touches that
            // user's entry.
            cacheKey = userInfo.getUid();
        }
    }

    public void loadAuthInfo() {
        // On success the info is passed to the view. On retry loadAuthInfo runs again and adds a
        // new subscription.
        addSubscription(apiService.getAuthInfo().subscribe(subscribe(new Action1<AuthInfo>() {
            @Override
            public void call(AuthInfo authInfo) {
                getAttachedView().showAuthInfo(authInfo);
            }
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                loadAuthInfo();
            }
        })));
    }
}
