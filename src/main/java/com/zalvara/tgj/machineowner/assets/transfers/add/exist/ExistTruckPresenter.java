/*
 * Fetches pages of trucks that match a plate keyword and passes each non-null result to the
 * attached view's showTruckList. Both methods send the same searchTrucks request. loadFirstPage
 * also shows the loading indicator before the request and hides it when the request succeeds.
 * A new request cancels the one still running, so an answer for an earlier keyword or page is not
 * added to the list cleared for it.
 */
package com.zalvara.tgj.machineowner.assets.transfers.add.exist;

import com.zalvara.api.bean.TruckBaseBean;
import com.zalvara.tgj.common.base.BasePresenter;

public class ExistTruckPresenter extends BasePresenter<ExistTruckView> {

    public void search(String numberPlate, int pageNo, int pageSize){
        replaceListRequest(apiService.searchTrucks(numberPlate, pageNo, pageSize).subscribe(subscribe((TruckBaseBean truckBaseBean) -> {
                    if (truckBaseBean != null){
                        getAttachedView().showTruckList(truckBaseBean);
                    }
                },
                () -> {
                    // When subscribe invokes this second callback, it sends the same search again
                    // with identical arguments.
                    search(numberPlate, pageNo, pageSize);
                }
        )));
    }
    public void loadFirstPage(String numberPlate, int pageNo, int pageSize) {
        getView().showLoading();
        replaceListRequest(apiService.searchTrucks(numberPlate, pageNo, pageSize).subscribe(subscribe((TruckBaseBean truckBaseBean) -> {
                    // A null response skips showTruckList but still hides the loading indicator.
                    if (truckBaseBean != null){
                        getAttachedView().showTruckList(truckBaseBean);
                    }
                    getView().hideLoading();
                },
                () -> {
                    // Repeats the identical request, keyword and page unchanged, when subscribe
                    // invokes this callback.
                    loadFirstPage(numberPlate, pageNo, pageSize);
                }
        )));
    }
}
