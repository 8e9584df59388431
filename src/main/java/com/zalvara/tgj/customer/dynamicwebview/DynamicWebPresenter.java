/*
 * Backs a web-based business-order form. It turns the page's JSON strings into maps for the
 * create, edit and publish API calls, uploads selected videos to object storage, and starts a
 * suggestion search when the view attaches. Each API call is registered with addSubscription and
 * given a RetryCallback that reissues the same call with the same JSON text. Received suggestions
 * are cached in a list that is replaced on every delivery.
 */
package com.zalvara.tgj.customer.dynamicwebview;

import com.jhon.cameralibrary.util.LogUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalvara.api.bean.BusinessOrderBean;
import com.zalvara.common.util.PreferenceUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import com.zalvara.tgj.common.utils.OssUtils;
import com.zalvara.tgj.circlemodel.MachineVideoConfig;
import com.zalvara.tgj.search.model.SuggestionItem;
import com.zalvara.tgj.search.model.SuggestionSearchBase;
import com.zalvara.tgj.search.model.SuggestionSearcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import rx.functions.Action1;

public class DynamicWebPresenter extends BasePresenter<DynamicWebView> {


    /**
     * Shared counter for uploadMoreVideos, reset on each call and advanced once per item whether
     * that item was skipped, uploaded or failed.
     */
    private int uploadIndex = 0;
    private boolean searchMode;
    private List<SuggestionItem> suggestions = new ArrayList<>();

    private SuggestionSearchBase.SuggestionListener suggestionCallback = new SuggestionSearchBase.SuggestionListener() {
        @Override
        public void onSuggestions(List<SuggestionItem> items) {
            // Cleared before adding, so the view always receives only the latest batch.
            suggestions.clear();
            suggestions.addAll(items);
            if (getAttachedView() == null) {
                return;
            }
            getAttachedView().showSearchSuggestion(searchMode, suggestions);
        }
    };

    private void loadSuggestions() {
        // Any stored value other than 2, including the default 1 when nothing is stored, creates a
        // SuggestionSearcher, while 2 creates nothing.
        int mapType = (Integer) PreferenceUtils.getSharedValue(getContext(), "map_type", 1);
        switch (mapType) {
            case 2:
                break;
            case 1:
            default:
                new SuggestionSearcher(suggestionCallback);
                break;
        }
    }

    /**
     * app上传业务
     *
     * @param data 业务参数（json）
     */
    public void uploadBusinessOrder(String data) {

        try {
            // A parse failure is printed in the catch below, and then no request is made and the
            // view gets no callback.
            JSONObject jsonObject = new JSONObject(data);
            // The cast holds because toMap always builds a HashMap.
            HashMap<String, Object> hashMap = (HashMap<String, Object>) toMap(jsonObject);

            addSubscription(apiService.createBusinessOrder(hashMap)
                    .subscribe(subscribe(new Action1<BusinessOrderBean>() {
                        @Override
                        public void call(BusinessOrderBean businessOrderBean) {
                            LogUtils.logMessage(String.valueOf(businessOrderBean));
                            // The order counts as created only when the response carries an id,
                            // and otherwise the view is told the upload failed.
                            if (businessOrderBean != null && businessOrderBean.getId() != null) {
                                getAttachedView().uploadBusinessOrderSuccess(businessOrderBean.getId());
                            } else {
                                getAttachedView().uploadBusinessOrderFailed();
                            }
                        }
                    }, new RetryCallback() {
                        @Override
                        public void onRetry() {
                            // A retry parses the same data string again and starts a new
                            // subscription.
                            uploadBusinessOrder(data);
                        }
                    })));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void attachView(DynamicWebView view) {
        super.attachView(view);
        loadSuggestions();
    }

    /**
     * 编辑 业务提交
     *
     * @param data 业务参数（json）
     */
    public void submitEdit(String data) {
        getView().showLoading();
        try {
            JSONObject jsonObject = new JSONObject(data);
            HashMap<String, Object> hashMap = (HashMap<String, Object>) toMap(jsonObject);
            addSubscription(apiService.editBusinessOrder(hashMap)//编辑
                    .subscribe(subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            getView().hideLoading();
                            getAttachedView().hintEditSuccess();
                        }
                    }, new RetryCallback() {
                        @Override
                        public void onRetry() {
                            submitEdit(data);
                        }
                    })));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 发布 业务提交
     *
     * @param data 业务参数（json）
     */
    public void submitPublish(String data) {
        getView().showLoading();
        try {
            JSONObject jsonObject = new JSONObject(data);
            HashMap<String, Object> hashMap = (HashMap<String, Object>) toMap(jsonObject);
            addSubscription(apiService.publishBusinessOrder(hashMap)
                    .subscribe(subscribe(new Action1<Void>() {
                                             @Override
                                             public void call(Void aVoid) {
                                                 getView().hideLoading();
                                                 getAttachedView().hintPublishSuccess();
                                             }
                                         }
                            , new RetryCallback() {
                                @Override
                                public void onRetry() {
                                    submitPublish(data);
                                }
                            })
                    ));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传多个视频
     */
    public void uploadMoreVideos(final List<LocalMedia> list) {
        uploadIndex = 0;
        getView().showLoading();
        final Map<String, String> map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            // 3 * 1024 * 1024 * 100 = 314,572,800 bytes (300 MiB), and a larger file is skipped
            // with a toast but still advances uploadIndex.
            if (list.get(i).getSize() > 3 * 1024 * 1024 * 100) {//视频不能超出300M
                ToastUtils.getInstance().showToast(getContext(), "视频文件不能超出300M", false);
                if (uploadIndex == list.size() - 1) {
                    getView().hideLoading();
                }
                uploadIndex++;
                continue;
            }
            // Uploads run asynchronously, and each callback stores its URL under the file name
            // captured for its own item, while uploadIndex only counts finished items.
            final String fileName = list.get(i).getFileName();
            OssUtils.getInstance().uploadPublicFileAlt(TGJApplication.getInstance(), new OssUtils.UrlCallback() {
                @Override
                public void onUrl(String url) {
                    LogUtils.logMessage(url);
                    // The file name was captured for this upload, so names and URLs pair up
                    // whatever order the callbacks arrive in.
                    map.put(fileName, url);
                    // Completion is checked before the increment, so with three files the callback
                    // that sees index 2 hides loading and delivers the map.
                    if (uploadIndex == list.size() - 1) {
                        getView().hideLoading();
                        getAttachedView().uploadMoreVideoSDone(map);
                    }
                    uploadIndex++;
                }

                @Override
                public void onSuccess(String url) {

                }

                @Override
                public void onFailure() {
                    ToastUtils.getInstance().showToast(getContext(), "视频上传失败", false);
                    // A failure still advances the counter and can complete the batch, and the map
                    // delivered then has no entry for the failed file.
                    if (uploadIndex == list.size() - 1) {
                        getView().hideLoading();
                        getAttachedView().uploadMoreVideoSDone(map);
                    }
                    uploadIndex++;
                }

                @Override
                public void onProgress(long progress, long total) {

                }
            }, MachineVideoConfig.videoDir, list.get(i).getFileName(), list.get(i).getPath());
        }
    }

    /**
     * 将json串转换为map
     */
    public Map<String, Object> toMap(JSONObject json) throws JSONException {
        // Copies only the top level, so nested objects and arrays stay as JSONObject and JSONArray
        // values and a JSON null stays JSONObject.NULL.
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keysItr = json.keys();
        while (keysItr.hasNext()) {
            String key = keysItr.next();
            Object value = json.get(key);
            map.put(key, value);
        }
        return map;
    }


}
