/*
 * Runs the three authorization requests for AuthorizeView and reports their results back to it.
 * Each request goes through addSubscription with a success callback and a RetryCallback that
 * repeats the same call with the same arguments. Loaded users are kept in one list owned here and
 * handed to the view by reference.
 */
package com.zalvara.tgj.machineowner.admin.authorize;

import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

import java.util.ArrayList;
import java.util.List;
import rx.functions.Action1;

public class AuthorizePresenter extends BasePresenter<AuthorizeView> {

    /**
     * Never replaced, only cleared and refilled, so the adapter built on it in showUsers sees
     * every new load.
     */
    private List<UserInfo> users = new ArrayList<>();

    public AuthorizePresenter() {
    }

    public void loadUsers(final String authId) {
        addSubscription(apiService.getAuthorizedUsers(authId).subscribe(subscribe(new Action1<BaseList<UserInfo>>() {
            @Override
            public void call(BaseList<UserInfo> userInfos) {
                List<UserInfo> userList = userInfos.getList();
                // Clearing before adding makes the list match only the latest response instead of
                // adding to earlier ones; an empty response empties the screen.
                users.clear();
                users.addAll(userList);
                getAttachedView().showUsers(users);
            }
        },
                new RetryCallback() {
            @Override
            public void onRetry() {
                loadUsers(authId);
            }
        })));
    }

    public void removeAuthorize(final String authId) {
        addSubscription(apiService.deleteAuthorize(authId).subscribe(subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                getAttachedView().onRemoveSuccess();
            }
        },
                new RetryCallback() {
                    @Override
                    public void onRetry() {
                        removeAuthorize(authId);
                    }
                })));
    }

    public void authorize(final String authId, final String phone) {
        addSubscription(apiService.addAuthorize(authId,phone).subscribe(subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                getAttachedView().onAuthorizeSuccess();
            }
        },
                new RetryCallback() {
                    @Override
                    public void onRetry() {
                        authorize(authId,phone);
                    }
                })));
    }

}
