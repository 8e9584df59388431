/*
 * Drives the circle feed: it pages circles out of a local cache, falls back to the server when the
 * cache page is empty, and sends delete, comment and praise actions, updating CircleCache and then
 * the attached CircleView on success. Cached rows supply circle ids and creation times, and the
 * full Circle objects are read from CacheStore by id. A recorded gap in the cached timeline, a
 * MessingTime with begin and end times, decides whether paging stays local or goes to the server
 * and what hasMore becomes. attachView must run first, because it captures the coordinates and
 * starts the reverse geocoding that fills the address fields sent with server requests.
 */
package com.zalvara.tgj.home.circle.circleback;

import android.text.TextUtils;
import android.util.Log;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.Circle;
import com.zalvara.api.bean.CircleListData;
import com.zalvara.api.bean.Comments;
import com.zalvara.api.bean.MessingTime;
import com.zalvara.api.bean.TGJLocation;
import com.zalvara.api.exception.BusinessException;
import com.zalvara.common.util.CacheStore;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import com.zalvara.tgj.common.utils.CircleCache;
import com.zalvara.tgj.db.model.CircleDbModel;
import com.zalvara.tgj.navigation.geocode.ReverseGeocoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import rx.Observer;
import rx.functions.Action1;

public class CirclePresenter extends BasePresenter<CircleView>{
    /**
     * One list instance is passed to the view on every showCircles call. It is cleared and
     * refilled in place, never replaced.
     */
    private List<Circle> circles = new ArrayList<>();
    /**
     * Tells whether another page may be requested. It starts false and changes only through the
     * load paths and setHasMore.
     */
    private boolean hasMore = false;

    /**
     * Upper bound on the rows read from the cache for one page.
     */
    private int pageSize = 20;
    /**
     * The four address fields stay null until the geocoder callback sets them, and getParam leaves
     * out any that are still empty.
     */
    private String address;
    private String country;
    private String province;

    private double latitude;
    private double longitude;
    private String city;
    @Override
    protected void attachView(CircleView circleView) {
        super.attachView(circleView);
        // Coordinates come from the session's stored location. They are captured once per attach
        // and are not refreshed for each request.
        TGJLocation location = UserSession.getInstance(TGJApplication.getInstance()).getLocation();
        longitude = location.getLongitude();
        latitude = location.getLatitude();
        ReverseGeocoder reverseGeocoder = new ReverseGeocoder("" + location.getLatitude(), "" + location.getLongitude(),
                new ReverseGeocoder.AddressCallback() {
                    @Override
                    public void setFullAddress(String countryName, String provinceName, String cityName, String addressName) {
                        address = addressName;
                        country = countryName;
                        province = provinceName;
                        city = cityName;
                    }

                });
        // Only the callback writes the address fields, so a request made before it has fired
        // carries coordinates alone.
        reverseGeocoder.geocodeNow();
    }
    public void deleteComment(final String commentId, final int position, final int commentPosition){
        addSubscription(apiService.updatePraise(commentId, position)
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A BusinessException is treated as the item being gone, and the id is
                        // dropped from the cache and the fragment with a toast. Any other error
                        // goes to handleError. The other actions below split their errors the same
                        // way.
                        if (e instanceof BusinessException){
                            onCircleDeleted(commentId, true);
                        }else {
                            handleError(e);
                        }
                        e.printStackTrace();
                    }
                    @Override
                    public void onNext(Void aVoid) {
                        // On success the cache is updated first, then the view shows the praise
                        // flag position on the row at commentPosition.
                        CircleCache.getInstance().updatePraise(commentId, position);
                        getAttachedView().updatePraise(commentPosition, position);
                    }
                }));
    }
    /*
            发表评论。
             */
    public void loadComments(String content, final String commentId, final int position, final String replyId)
    {
            // content, commentId and replyId go into the request unchanged, and errors are split
            // as in deleteComment.
            addSubscription(apiService.sendComment(commentId, replyId, content)
                    .subscribe(new Observer<Comments>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof BusinessException){
                                onCircleDeleted(commentId, true);
                            }else {
                                handleError(e);
                            }
                        }

                        @Override
                        public void onNext(Comments comments) {
                            // The returned Comments is added to the cached count before the view
                            // shows it at position.
                            CircleCache.getInstance().incrementCommentCount(commentId, comments);
                                    getAttachedView().showComments(position, comments);
                        }
                    }));
    }

    public void deleteCircle(final String circleId, final int position) {
        addSubscription(apiService.deleteCircle(circleId)
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof BusinessException){
                            onCircleDeleted(circleId, true);
                        }else {
                            handleError(e);
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // The cache is updated before the view row, so a later reload from the
                        // cache cannot bring the circle back.
                        CircleCache.getInstance().removeCircle(circleId);
                        getAttachedView().removeCircle(position);
                    }
                }));
    }

    public void praiseCircle(final String commentId, final String circleId, final int parentPosition, final int position) {
        addSubscription(apiService.deleteComment(commentId)
                .subscribe(new Observer<Void>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof BusinessException){
                            onCircleDeleted(circleId, true);
                        }else {
                            handleError(e);
                        }
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // On success the cache entry for circleId is adjusted using commentId,
                        // then the view removes comment position inside row parentPosition.
                        CircleCache.getInstance().decrementCommentCount(circleId,commentId);
                        getAttachedView().removeComment( parentPosition, position);
                    }
                }));
    }

    /**
     * Shared cleanup for a circle the server no longer has. showMsg is false when refreshCircles
     * removes ids in bulk. The fragment is reached through its static instance, and this step is
     * skipped when that instance is null.
     */
    private void onCircleDeleted(String circleId, boolean showMsg) {
        if (showMsg) {
            ToastUtils.getInstance().showToast(getContext(), "该圈子已被删除", false);
        }
        CircleCache.getInstance().removeCircle(circleId);
        if (CircleFragment.instance != null) {
            CircleFragment.instance.removeCircleById(circleId);
        }
    }
    public void loadCircles() {
        // The first page holds rows created before the current time.
        long nowTimeStamp = System.currentTimeMillis();
        List<CircleDbModel> dbModels = CircleCache.getInstance().queryCirclesBefore(pageSize, nowTimeStamp);
            // An empty cache page hands the same time bound to the server and returns, leaving
            // circles as it was.
            if (dbModels == null || dbModels.size() == 0) {//到服务器上拉数据
                loadCirclesFromServer(nowTimeStamp);
                return;
            }
            printMissingTimes();
            circles.clear();
            CacheStore cacheStore = CacheStore.get(TGJApplication.getInstance());
            // This is fetched before hasMessingTime is checked, but it is only used inside that
            // branch.
            MessingTime messingTime = CircleCache.getInstance().getFirstMessingTime();
            if (CircleCache.getInstance().hasMessingTime()) {
                long missingBegin = messingTime.getMissingBegin();
                CircleDbModel lastItem = dbModels.get(dbModels.size() - 1);
                // Worked case with missingBegin 1000: rows at 1500 and 1200 end above the gap, so
                // both are shown and hasMore is left unchanged. Rows at 1500, 1200 and 900 end at
                // or below it and fall through to the code below.
                if (lastItem.getCreateAt() > missingBegin) {
                    for (int i = 0; i < dbModels.size(); i++) {
                        // Rows at or below missingBegin are left out of this page.
                        if (dbModels.get(i).getCreateAt() > missingBegin) {
                            Circle model =(Circle) cacheStore.getAsObject(dbModels.get(i).getCircleId());
                            if (model!=null) {
                                circles.add(model);
                            }
                        }
                    }
                    getAttachedView().showCircles(circles);
                    return;
                }
                /*
                    表示检测数据中有断层了，上拉需要去服务端获取数据。
                 */
                Log.i("messingTimeMessingTime", "检测数据中有断层了，上拉需要去服务端获取数据");
                // The page reaches into the gap, so every cached row is shown and hasMore is
                // forced true.
                addCachedCircles(dbModels, cacheStore);
                setHasMore(true);
            } else {
                // With no gap recorded, the page is shown as cached, and addCachedCircles sets
                // hasMore when the page is short.
                addCachedCircles(dbModels,cacheStore);
            }
            getAttachedView().showCircles(circles);
    }

    /**
     * Reads the page of cached rows created before createAt. An empty page hands the same bound to
     * loadCirclesFromServer.
     */
    public void loadLocalCircles(long createAt) {
        printMissingTimes();
        Log.i("messingTimeMessingTime", "本地取数据");
        List<CircleDbModel> dbModels = CircleCache.getInstance().queryCirclesBefore(pageSize, createAt);
            if (dbModels == null || dbModels.size() == 0) {//到服务器上取数据
                loadCirclesFromServer(createAt);
                return;
            }

            circles.clear();
            CacheStore cacheStore = CacheStore.get(TGJApplication.getInstance());
            MessingTime messingTime = CircleCache.getInstance().getFirstMessingTime();
            // With a gap, rows are taken in order until one is newer than missingBegin. Example
            // with begin 1000 and end 800: rows 900 and then 700 are both added, and 700, being at
            // or below 800, clears the first gap. A first row at 1100 instead shows the list built
            // so far, which is empty, sets hasMore true and reports the gap.
            if (CircleCache.getInstance().hasMessingTime()) {
                if (messingTime != null) {
                    long missingBegin = messingTime.getMissingBegin();
                    long missingEnd = messingTime.getMissingEnd();
                    boolean gapRemoved = false;
                    for (int i = 0; i < dbModels.size(); i++) {
                        if (dbModels.get(i).getCreateAt() > missingBegin) {
                            Log.i("messingTimeMessingTime", "有断层---" + circles.size());
                            setHasMore(true);
                            // Only the rows collected before this one are shown, then the view is
                            // told about the gap.
                            getAttachedView().showCircles(circles);
                            getAttachedView().onGapDetected();
                            return;
                        } else {
                            Log.i("messingTimeMessingTime", "没有断层");
                            Circle model = (Circle) cacheStore.getAsObject(dbModels.get(i).getCircleId());
                            if (model != null) {
                                if (!gapRemoved && model.getCreateAt() <= missingEnd) {
                                    Log.i("messingTimeMessingTime", "清楚数据了");
                                    // After this removal, later calls see the next recorded gap,
                                    // if there is one, or none.
                                    CircleCache.getInstance().removeFirstMessingTime();
                                    gapRemoved = true;
                                }
                                circles.add(model);
                            }
                            // Set for every row accepted, so a page that ends without reaching the
                            // gap reports that there is no more.
                            setHasMore(false);
                        }
                    }
                } else {
                    // hasMessingTime reported a gap but none could be fetched, so the page is
                    // handled as if there were no gap.
                    addCachedCircles(dbModels, cacheStore);
                }
            } else {
                addCachedCircles(dbModels,cacheStore);
            }
            getAttachedView().showCircles(circles);
    }

    /**
     * Appends, in row order, every circle whose object is still in CacheStore. Rows with no stored
     * object are skipped. Callers clear circles first.
     */
    private void addCachedCircles(List<CircleDbModel> dbModels, CacheStore cacheStore) {
        for (int i = 0; i < dbModels.size(); i++) {
            Circle model = (Circle) cacheStore.getAsObject(dbModels.get(i).getCircleId());
            if (model != null) {
                circles.add(model);
            }
        }
        // A short page, for example 12 rows against 20, sets hasMore true. A full page leaves
        // hasMore unchanged.
        if (dbModels.size() < pageSize) {
            setHasMore(true);
        }
    }

    /**
     * Coordinates are always included. Address parts are added only when non-empty.
     */
    private HashMap<String,Object> getParam(){
        HashMap<String,Object> param = new HashMap<>();
        param.put("longitude", longitude);
        param.put("latitude", latitude);
        if (!TextUtils.isEmpty(address)) {
            param.put("address", address);
        }
        if (!TextUtils.isEmpty(country)){
            param.put("country", country);
        }
        if (!TextUtils.isEmpty(province)){
            param.put("province",province);
        }
        if (!TextUtils.isEmpty(city)){
            param.put("city", city);
        }
        return param;
    }

    /**
     * Fetches a page bounded by createAt and, on success, replaces circles with the response. An
     * empty response shows the empty state and caches nothing. A failure offers a retry that
     * repeats the call with the same createAt.
     */
    public void loadCirclesFromServer(final long createAt) {
        Log.i("messingTimeMessingTime", "服务端取数据");
        HashMap<String,Object> param = getParam();
        param.put("createAt", createAt);
        addSubscription(apiService.getCircleList(param)
                .subscribe(subscribe(
                        new Action1<CircleListData>() {
                            @Override
                            public void call(CircleListData model) {
                                // This local list shadows the field, hence the
                                // CirclePresenter.this.circles references below.
                                List<Circle> circles = model.getList();
                                if (circles == null || circles.size() == 0) {
                                    getAttachedView().showEmpty();
                                    return;
                                }
                                CircleCache.getInstance().saveCircles(circles);
                                CircleCache.getInstance().setMessageNum(model.getMsgCount());
                                CirclePresenter.this.circles.clear();
                                CirclePresenter.this.circles.addAll(circles);
                                getAttachedView().showCircles(CirclePresenter.this.circles);
                                // Gap bookkeeping runs after showCircles. Example: with missingEnd
                                // 800, a last returned circle at 750 removes the first gap and
                                // sets hasMore false. A last circle at 850 keeps the gap and sets
                                // hasMore true.
                                if (CircleCache.getInstance().hasMessingTime()) {
                                    MessingTime messingTime = CircleCache.getInstance().getFirstMessingTime();
                                    if (circles.get(circles.size() - 1).getCreateAt() <= messingTime.getMissingEnd()) {
                                        CircleCache.getInstance().removeFirstMessingTime();
                                        setHasMore(false);
                                    } else {
                                        setHasMore(true);
                                    }
                                }
                            }
                        }, new RetryCallback() {
                            @Override
                            public void onRetry() {
                                loadCirclesFromServer(createAt);
                            }
                        })));
    }

    public void refreshCircles() {
        // Requests without createAt and merges the response into the cache. It then rebuilds the
        // first page from the cache through loadCircles instead of showing the response directly.
        HashMap<String,Object> param = getParam();
        addSubscription(apiService.getCircleList(param)
                .subscribe(subscribe(
                        new Action1<CircleListData>() {
                            @Override
                            public void call(CircleListData circleListData) {
                                List<String> delIds = circleListData.getDelIds();
                                if (delIds != null) {
                                    for (int i = 0; i < delIds.size(); i++) {
                                        // Removals during a refresh are silent, with no toast per
                                        // id.
                                        onCircleDeleted(delIds.get(i), false);
                                    }
                                }
                                List<Circle> list = circleListData.getList();
                                if (list!=null&&list.size()!=0) {
                                    // The list is reversed in place before saving, so the cache
                                    // receives it in the opposite order from the response.
                                    Collections.reverse(list);
                                    CircleCache.getInstance().saveCircles(list);
                                }
                                CircleCache.getInstance().setMessageNum(circleListData.getMsgCount());
                                // A gap is recorded only when the response carries both bounds.
                                if (circleListData.getMissingBegin() != null && circleListData.getMissingEnd() != null) {
                                    Log.i("messingTime", circleListData.getMissingBegin() + "服务端返回" + circleListData.getMissingEnd());
                                    CircleCache.getInstance().addMessingTime(circleListData.getMissingBegin(), circleListData.getMissingEnd());
                                }
                                // Runs after the deletions, saves and gap update, so the rebuilt
                                // page reflects all of them.
                                loadCircles();
                            }
                        }, new RetryCallback() {
                            @Override
                            public void onRetry() {
                                refreshCircles();
                            }
                        })));
    }
    public boolean getHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
    /**
     * Logging only: it writes the count and each recorded gap and changes no state.
     */
    private void printMissingTimes() {
        ArrayList<MessingTime> messingTimes = CircleCache.getInstance().getMessingTimes();
        if (messingTimes != null) {
            Log.i("messingTimeMessingTime", messingTimes.size() + "");
            for (int i = 0; i < messingTimes.size(); i++) {
                Log.i("messingTimeprintMessingTime" + i, messingTimes.get(i).toString());
            }
        }
    }
}
