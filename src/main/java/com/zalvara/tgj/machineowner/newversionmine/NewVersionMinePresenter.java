/*
 * Loads the mine screen's data and reports it through NewVersionMineView. attachView must run
 * first: it reads the session's user info and sets the shared attendance cache key to the user's
 * uid. Each load shows or hides loading, subscribes to an apiService call, and passes the response
 * to view callbacks. Failed attendance and user-info loads rerun themselves through RetryCallback.
 */
package com.zalvara.tgj.machineowner.newversionmine;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.AttendanceBean;
import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.MachineMangerMenuBean;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.common.util.CacheStore;
import com.zalvara.common.util.DateUtils;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

import rx.functions.Action1;
import rx.Observer;

public class NewVersionMinePresenter extends BasePresenter<NewVersionMineView> {
    // Replaced by the user's uid once a user is attached.
    private static String cacheKey = "attendanceInfo";
    private UserInfo userInfo;
    private UserSession userSession;

    // Prefers the cached attendance of the same day; otherwise shows the record list or the punch page.
    private void dispatchAttendance(AttendanceBean attendanceBean) {
        // Cached and fresh records decide together. Example: a cached same-day bean with 2 records
        // shows the cached one, and a cached bean with 1 record plus a fresh one with 1 shows the
        // fresh one. Otherwise, a fresh bean with 2 or more records is shown, and one with 0 or 1
        // records opens the punch page.
        AttendanceBean cachedAttendance = (AttendanceBean) CacheStore.getInstance(TGJApplication.getInstance()).get(cacheKey);
        // Server times are turned into strings and compared by DateUtils.isSameDayOfMillis, so a
        // cache from another day is ignored.
        if (cachedAttendance != null && DateUtils.isSameDayOfMillis(String.valueOf(attendanceBean.getServerTime()), String.valueOf(cachedAttendance.getServerTime()))) {
            if (cachedAttendance.getRecords() != null && cachedAttendance.getRecords().size() > 1) {
                getAttachedView().showAttendanceRecord(cachedAttendance);
                return;
            } else if (cachedAttendance.getRecords() != null && attendanceBean.getRecords() != null && cachedAttendance.getRecords().size() == 1 && attendanceBean.getRecords().size() == 1) {
                getAttachedView().showAttendanceRecord(attendanceBean);
                return;
            }
        }
        if (attendanceBean.getRecords() != null && attendanceBean.getRecords().size() > 1) {
            getAttachedView().showAttendanceRecord(attendanceBean);
        } else {
            getAttachedView().navigateToAttendancePunch();
        }
    }

    @Override
    protected void attachView(NewVersionMineView newVersionMineView) {
        super.attachView(newVersionMineView);
        this.userSession = UserSession.getInstance(getContext());
        this.userInfo = this.userSession.getUserInfo();
        UserInfo userInfo = this.userInfo;
        if (userInfo != null) {
            cacheKey = userInfo.getUid();
        }
    }

    public void loadAttendance() {
        getView().showLoading();
        addSubscription(apiService.getAttendance().subscribe(subscribe(new Action1<AttendanceBean>() {
            @Override
            public void call(AttendanceBean attendanceBean) {
                // A null bean or a zero server time counts as failure and shows the network
                // dialog. Loading is hidden on both paths, and the retry callback reruns the whole
                // request.
                if (attendanceBean != null && attendanceBean.getServerTime() != 0L) {
                    NewVersionMinePresenter.this.dispatchAttendance(attendanceBean);
                    NewVersionMinePresenter.this.getView().hideLoading();
                    return;
                }
                NewVersionMinePresenter.this.getAttachedView().showNetworkError();
                NewVersionMinePresenter.this.getView().hideLoading();
            }
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                NewVersionMinePresenter.this.loadAttendance();
            }
        })));
    }

    public void loadMenus() {
        getView().showLoading();
        // Failures reach showMenuLoadFailed both from onError and from a null body; onNext hides
        // loading before choosing between them.
        addSubscription(apiService.getMachineMenus().subscribe(new Observer<BaseList<MachineMangerMenuBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                NewVersionMinePresenter.this.getView().hideLoading();
                NewVersionMinePresenter.this.getAttachedView().showMenuLoadFailed();
            }

            @Override
            public void onNext(BaseList<MachineMangerMenuBean> baseList) {
                NewVersionMinePresenter.this.getView().hideLoading();
                if (baseList != null) {
                    NewVersionMinePresenter.this.getAttachedView().showMenus(baseList.getList());
                } else {
                    NewVersionMinePresenter.this.getAttachedView().showMenuLoadFailed();
                }
            }
        }));
    }

    public void loadUserInfo() {
        // Hides any loading indicator before subscribing; this request does not call showLoading.
        getView().hideLoading();
        addSubscription(apiService.getUserInfo().subscribe(subscribeLoading(false, new Action1<UserInfo>() {
            @Override
            public void call(UserInfo userInfo) {
                // Every response is passed to the view for storage without a null check.
                NewVersionMinePresenter.this.getAttachedView().saveUserInfo(userInfo);
            }
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                NewVersionMinePresenter.this.loadUserInfo();
            }
        })));
    }
}
