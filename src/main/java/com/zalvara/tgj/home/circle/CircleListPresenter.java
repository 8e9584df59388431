/*
 * Loads pages of circles, combining a local cache with server queries filtered by the
 * reverse-geocoded country, province and city. refresh pulls the latest data, applies server-side
 * deletions and saves new circles. It records a gap (a missing begin and end time) when the server
 * reports one, then loadCircles rebuilds the first page from the cache. Paging goes on through
 * loadLocal, which stops at a recorded gap, and falls back to loadFromServer when the cache is
 * empty. The circles list and the noMoreData flag are shared state that every load rewrites before
 * calling the view.
 */
package com.zalvara.tgj.home.circle;

import android.text.TextUtils;
import android.util.Log;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.Circle;
import com.zalvara.api.bean.CircleListData;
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

public class CircleListPresenter extends BasePresenter<CircleListView> {
    /**
     * A reused buffer for the page being shown. Each successful load clears it or appends to it,
     * then passes the same list to showCircles.
     */
    private List<Circle> circles = new ArrayList<Circle>();
    /**
     * These are set only by the geocoder callback in attachView. Until it fires they stay null,
     * and buildQueryParams leaves them out.
     */
    private String district;
    private String country;
    private String province;
    private String city;
    /**
     * Set true when a local page is shorter than pageSize or a gap is reached, and cleared again
     * when a gap is bridged.
     */
    private boolean noMoreData = false;
    private int pageSize = 20;


    /**
     * 删除一个圈子
     * @param circleId 圈子Id，删除失败是通过圈子Id才找到圈子进行删除
     * @param prompt 删除方式，true-tost提示，false-没有提示
     */
    private void removeCircle(String circleId,boolean prompt){
        if (prompt) {
            ToastUtils.getInstance().showToast(getContext(), "该圈子已被删除", false);
        }
        CircleCache.getInstance().removeCircle(circleId);
        // The static fragment is touched only when it is non-null, so the cache entry is removed
        // either way.
        if (CircleFragment.instance != null) {
            CircleFragment.instance.removeCircle(circleId);
        }
    }

    /**
     * Looks up each model's circleId in CacheStore and skips ids with no stored circle. The
     * end-of-data test counts models, not circles added. So 20 models with 3 missing circles add
     * 17 and leave noMoreData unchanged, while 12 models set it.
     */
    private void appendCircles(List<CircleDbModel> models, CacheStore cacheStore) {
        for(int i =0;i<models.size();i++){
            Circle circle=(Circle) cacheStore.get(models.get(i).getCircleId());
            if(circle!=null){
                circles.add(circle);
            }
        }
        if(models.size()<pageSize){
            setNoMoreData(true);
        }
    }

    /**
     * Only non-empty location values become keys, so before geocoding reports the map is empty.
     * district is never sent.
     */
    private HashMap<String, Object> buildQueryParams() {
        HashMap<String, Object> params = new HashMap<>();
        //district不作为查询条件
        TextUtils.isEmpty(district);

        if (!TextUtils.isEmpty(country)) {
            params.put("country", country);
        }

        if (!TextUtils.isEmpty(province)) {
            params.put("province", province);
        }

        if (!TextUtils.isEmpty(city)) {
            params.put("city", city);
        }
        return params;
    }

    private void logMissingTimes() {
        ArrayList<MessingTime> entrties=CircleCache.getInstance().getMessingTimes();
        if(entrties!=null){
            Log.i("messingTimeMessingTime", entrties.size()+"");
            for(int i=0;i<entrties.size();i++){
                Log.i("messingTimeprintMessingTime"+i,entrties.get(i).toString());
            }
        }
    }

    @Override
    protected void attachView(CircleListView view) {
        super.attachView(view);
        //解析经纬度，获取定位信息
        UserSession locationStore = UserSession.getInstance(TGJApplication.getInstance());
        TGJLocation tgjLocation = locationStore.getLocation();
        double longitude = tgjLocation.getLongitude();
        double latitude = tgjLocation.getLatitude();

        new ReverseGeocoder("" + latitude, "" + longitude, new ReverseGeocoder.AddressCallback() {
            @Override
            public void setFullAddress(String country, String province, String city, String district) {
                CircleListPresenter.this.district = district;
                CircleListPresenter.this.country = country;
                CircleListPresenter.this.province = province;
                CircleListPresenter.this.city = city;
            }
        }).geocodeNow();
    }

    /**
     * On success the cache is updated before the view removes the comment at position. A
     * BusinessException is taken to mean the circle is gone, so it is removed locally with a
     * toast; other errors go to handleError.
     */
    public void deleteComment(final String circleId, final int commentIndex, final int position) {
        addSubscription(apiService.deleteComment(circleId, commentIndex)
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (throwable instanceof BusinessException){
                            removeCircle(circleId,true);
                        }else {
                            handleError(throwable);
                        }
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        CircleCache.getInstance().updatePraise(circleId, commentIndex);
                        getAttachedView().removeCommentAt(position, commentIndex);
                    }
                })
        );
    }

    public void deleteCircle(final String circleId, final int position) {
        addSubscription(apiService.deleteCircle(circleId)
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (throwable instanceof BusinessException) {
                            removeCircle(circleId,true);
                        } else {
                            handleError(throwable);
                        }
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // The cache entry is removed before the view drops the row, so a later
                        // rebuild from the cache no longer includes it.
                        CircleCache.getInstance().removeCircle(circleId);
                        getAttachedView().removeCircleAt(position);
                    }
                })
        );
    }

    public void loadCircles() {
        //先加载本地数据，本地没有再从服务端取
        long createAt=System.currentTimeMillis();
        // Reads up to pageSize cached circles created before now. When none exist, the first page
        // comes from the server instead.
        List<CircleDbModel> models = CircleCache.getInstance().queryCirclesBefore(pageSize,
                createAt);
        if(models!=null&&models.size()>0){
            logMissingTimes();
            circles.clear();
            CacheStore cacheStore = CacheStore.getInstance(TGJApplication.getInstance());
            MessingTime messingTime=CircleCache.getInstance().getFirstMessingTime();//获取第一次保存的时间
            // Example with a gap beginning at 1000. Models at 3000, 2000 and 1500 end above 1000,
            // so every model above 1000 is shown and noMoreData is left alone. Models at 3000 and
            // 800 end at or below 1000, so all are appended and noMoreData is forced true, which
            // sends the next page to the server.
            if(CircleCache.getInstance().hasMessingTime()){//如果之前上拉记录，就检测最近的一条数据是否大于断层
                long begin=messingTime.getMissingBegin();
                if(models.get(models.size() - 1).getCreateAt()>begin) {
                    for(int i=0;i<models.size();i++){
                        if(models.get(i).getCreateAt()>begin){//只取断层之后的数据
                            Circle circle = (Circle) cacheStore.get(models.get(i).getCircleId());
                            if (circle != null) {
                                circles.add(circle);
                            }
                        }
                    }
                    getAttachedView().showCircles(circles);
                    return;
                }else{
                    Log.i("messingTimeMessingTime", "检测数据中有断层了，上拉需要从服务端获取数据");
                    appendCircles(models,cacheStore);
                    setNoMoreData(true);
                }
            }else{
                appendCircles(models,cacheStore);
            }
            getAttachedView().showCircles(circles);
            return;
        }else{
            //去服务端取数据
            loadFromServer(createAt);
        }
    }

    /**
     * Loads the page of cached circles older than createAt, clearing circles first so the view
     * receives just that page. With nothing cached, it asks the server using the same createAt.
     */
    public void loadLocal(long createAt) {
        logMissingTimes();
        Log.i("messingTimeMessingTime", "本地取数据");
        List<CircleDbModel> models = CircleCache.getInstance().queryCirclesBefore(pageSize,
                createAt);
        if(models!=null&&models.size()>0){
            circles.clear();
            CacheStore cacheStore = CacheStore.getInstance(TGJApplication.getInstance());
            MessingTime messingTime=CircleCache.getInstance().getFirstMessingTime();
            if(CircleCache.getInstance().hasMessingTime()){
                if(messingTime!=null){
                    //有上拉断层时
                    long begin=messingTime.getMissingBegin();
                    long end=messingTime.getMissingEnd();
                    // With begin 1000 and end 400, a model at 1200 ends the page there: the
                    // circles gathered so far are shown with noMoreData true and a layer break. A
                    // circle at 900 is added. One created at 300 is added and also removes the
                    // first gap, because it is at or below end.
                    boolean gapRemoved = false;
                    for (int i = 0; i < models.size(); i++) {
                        // The loop keeps the begin and end read above, so after the first gap is
                        // removed, later models in this page are still compared against it.
                        if(models.get(i).getCreateAt()>begin){
                            Log.i("messingTimeMessingTime", "有断层---"+circles.size());
                            //遇到断层，停止上拉
                            setNoMoreData(true);
                            getAttachedView().showCircles(circles);
                            getAttachedView().showLayerBreak();
                            return;
                        }else{
                            Log.i("messingTimeMessingTime", "没有断层");
                            Circle circle = (Circle) cacheStore.get(models.get(i).getCircleId());
                            if (circle != null) {
                                if(!gapRemoved&&circle.getCreateAt()<=end){
                                    //断层已经补好了，删除断层数据
                                    Log.i("messingTimeMessingTime", "清楚数据了");
                                    CircleCache.getInstance().removeFirstMessingTime();
                                    gapRemoved = true;
                                }
                                circles.add(circle);
                            }
                            // Each model before the gap reopens paging, so a page that never
                            // reaches the gap leaves noMoreData false.
                            setNoMoreData(false);
                        }
                    }
                }else{
                    appendCircles(models,cacheStore);
                }
            }else{
                appendCircles(models,cacheStore);
            }
            getAttachedView().showCircles(circles);
        }else{
            loadFromServer(createAt);
        }

    }

    /**
     * Fetches circles before createAt using the location filters. The retry callback repeats the
     * call with the same createAt.
     */
    public void loadFromServer(final long createAt) {
        Log.i("messingTimeMessingTime", "服务端取数据");
        getView().showLoading();
        HashMap<String, Object> params = buildQueryParams();
        params.put("createAt", createAt);
        addSubscription(apiService.queryCircles(params)
                .subscribe(subscribe(new Action1<CircleListData>() {
                    @Override
                    public void call(CircleListData data) {
                        getView().hideLoading();
                        List<Circle> circleList = data.getList();
                        // An empty reply shows the empty state without clearing circles or
                        // touching noMoreData.
                        if (circleList == null || circleList.size() == 0) {
                            getAttachedView().showEmpty();
                        } else {
                            CircleCache.getInstance().saveCircles(circleList);
                            CircleCache.getInstance().setMessageNum(data.getMsgCount());
                            circles.clear();
                            circles.addAll(circleList);
                            getAttachedView().showCircles(circles);
                            // If the last returned circle is at or before the first gap's end, the
                            // gap counts as filled: it is removed and paging reopens; otherwise
                            // paging stops. Example with end 400: a last circle at 350 removes the
                            // gap, while one at 450 sets noMoreData.
                            if(CircleCache.getInstance().hasMessingTime()){
                                MessingTime time=CircleCache.getInstance().getFirstMessingTime();
                                if(circleList.get(circleList.size()-1).getCreateAt()<=time.getMissingEnd()){
                                    CircleCache.getInstance().removeFirstMessingTime();
                                    setNoMoreData(false);
                                }else{
                                    setNoMoreData(true);
                                }
                            }
                        }

                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        loadFromServer(createAt);
                    }
                })));
    }

    /**
     * Queries without a createAt and never shows the reply directly. It applies deletions, stores
     * the circles and the message count, and records any gap, then loadCircles rebuilds the page
     * from the cache.
     */
    public void refresh() {
        getView().showLoading();
        addSubscription(apiService.queryCircles(buildQueryParams())
                .subscribe(subscribe(new Action1<CircleListData>() {
                    @Override
                    public void call(CircleListData data) {
                        getView().hideLoading();
                        List<String> delCircles = data.getDelIds();
                        if (delCircles != null) {
                            for (int i = 0; i < delCircles.size(); i++) {
                                // Server-side deletions are removed silently, without the toast
                                // used when a delete request fails.
                                removeCircle(delCircles.get(i),false);
                            }
                        }

                        List<Circle> circleList = data.getList();
                        if(circleList!=null&&circleList.size()!=0){
                            // The list is reversed in place before saving, so the cache receives
                            // it in the opposite order to the reply.
                            Collections.reverse(circleList);
                            CircleCache.getInstance().saveCircles(circleList);
                        }
                        CircleCache.getInstance().setMessageNum(data.getMsgCount());
                        if(data.getMissingBegin()!=null&&data.getMissingEnd()!=null){
                            Log.i("messingTime",data.getMissingBegin()+"服务端返回"+data.getMissingEnd());
                            CircleCache.getInstance().addMessingTime(data.getMissingBegin(),data.getMissingEnd());//断层判定
                        }
                        loadCircles();//检测是否有断层
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        refresh();
                    }
                })));
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }
}
