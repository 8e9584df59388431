/*
 * Issues the distribution screen's server requests: renaming a machine, loading one machine's
 * info, the list for a type, and a machine's video info. Each call registers its subscription
 * through addSubscription. It pairs a success action, which forwards the result to the attached
 * view, with a retry callback that re-issues the same request using the same captured arguments.
 */
package com.zalvara.tgj.machineowner.admin.mechaincaldistribution;

import com.zalvara.api.bean.BSJVideoInfo;
import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.MachineInfo;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MachineDistributionPresenter extends BasePresenter<MachineDistributionView> {

    /**
     * One list instance is reused across loads. The view receives this same object each time, so
     * its contents change on the next successful load.
     */
    private List<MachineInfo> machineList = new ArrayList<>();

    public void updateMachine(final String mid, final String name) {
        addSubscription(apiService.updateMachine(mid, name)
                .subscribe(subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getAttachedView().onSuccess();
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        updateMachine(mid, name);
                    }
                })));
    }

    public void loadMachineInfo(final String mid) {
        addSubscription(apiService.getMachineInfo(mid)
                .subscribe(subscribe(new Action1<MachineInfo>() {
                    @Override
                    public void call(MachineInfo info) {
                        getAttachedView().onMachineInfo(info);
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        loadMachineInfo(mid);
                    }
                })));
    }

    public void loadMachineList(final int type) {
        addSubscription(apiService.getMachineList(type)
                .subscribe(subscribe(new Action1<BaseList<MachineInfo>>() {
                    @Override
                    public void call(BaseList<MachineInfo> list) {
                        List<MachineInfo> machines = list.getList();
                        // Clearing and then refilling keeps an earlier result from lingering, and
                        // a null list from the server yields an empty list rather than null. For
                        // example, three machines loaded before and a null list now gives the view
                        // an empty list.
                        machineList.clear();
                        if (machines != null) {
                            machineList.addAll(machines);
                        }
                        getAttachedView().onMachineList(machineList);
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        loadMachineList(type);
                    }
                })));
    }

    public void loadVideo(final MachineInfo machine) {
        // machine must be non-null, since its mid is read here. Its name is captured and handed
        // back with the video info, including on retries.
        addSubscription(apiService.getVideoInfo(machine.getMid())
                .subscribe(subscribe(new Action1<BSJVideoInfo>() {
                    @Override
                    public void call(BSJVideoInfo info) {
                        getAttachedView().onVideoInfo(info, machine.getName());
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        loadVideo(machine);
                    }
                })));
    }
}
