/*
 * Shows a paged list of machines fetched through ApiClient.getEquipmentPage and passes the tapped
 * one to a MachineSelectListener before closing. onCreateView sets the XListView up for load-more
 * only, attaches close and outside-tap handlers, and requests page 1. Each response goes to
 * showMachines, which appends rows to machineList and feeds the adapter. onLoadMore advances
 * currentPage and requests the next page, and onRefresh resets to page 1 and clears both the list
 * and the adapter. Item clicks and the last-row divider check both index into machineList, so it
 * must stay in step with what the list shows.
 */
package com.zalvara.tgj.common.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalvara.api.ApiClient;
import com.zalvara.api.bean.MachineInfoCircle;
import com.zalvara.api.bean.MyEquipmenMachinetList;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.adapter.CommonViewHolder;
import com.zalvara.tgj.adapter.MultiTypeAdapter;
import com.zalvara.tgj.common.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

public class MachineDialog extends AppCompatDialogFragment implements XListView.XListViewListener {
    private XListView recyclerView;
    private MachineAdapter adapter;
    private MachineSelectListener selectListener;
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private ApiClient apiService;
    /**
     * The page number sent with each request starts at 1; pageSize is the number of rows requested
     * per page.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    /**
     * Rows from every page received so far, in the order they arrived; item positions are mapped
     * into this list.
     */
    private List<MachineInfoCircle> machineList = new ArrayList<>();
    private LinearLayout deviceDialogRoot;

    public MachineDialog() {
        setStyle(STYLE_NORMAL, R.style.ShowTitleDontShowActionBar);
        apiService = ApiClient.getInstance(getContext());
    }

    /**
     * 加载数据
     */
    private void loadMachines() {
        // Each response is handed to showMachines; errors are only printed, so the list stays as
        // it was.
        subscriptions.add(apiService.getEquipmentPage(currentPage, pageSize).subscribe(
                new Observer<MyEquipmenMachinetList>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (currentPage > 1) {
                            currentPage--;
                        }
                    }

                    @Override
                    public void onNext(MyEquipmenMachinetList myEquipmenMachinetList) {
                        showMachines(myEquipmenMachinetList);
                    }
                }
        ));

    }

    // 停止列表的刷新和加载更多
    private void stopListViewLoading() {
        recyclerView.stopRefresh();
        recyclerView.stopLoadMore();
    }

    private void showMachines(MyEquipmenMachinetList myEquipmenMachinetList) {
        List<MachineInfoCircle> list = myEquipmenMachinetList.getList();
        recyclerView.setVisibility(View.VISIBLE);
        // A non-empty page makes the list visible. Load-more stays on only while the server's page
        // count exceeds currentPage. Example: pages 3 with currentPage 3 turns it off, and
        // currentPage 2 leaves it on.
        if (list != null && list.size() != 0) {
            if (myEquipmenMachinetList.getPages() <= currentPage) {
                recyclerView.setPullLoadEnable(false);
            } else {
                recyclerView.setPullLoadEnable(true);
            }

            machineList.addAll(list);
            Log.i("myEquipmentList", machineList.size() + "");
            // The first non-empty page creates the adapter over machineList; later pages are added
            // through adapter.addAll.
            if (adapter != null) {
                adapter.addAll(list);
            } else {
                adapter = new MachineAdapter(getActivity(), machineList, R.layout.circle_machine_list_item_layout);
                recyclerView.setAdapter(adapter);
            }
        } else {
            // An empty first page means there is nothing to choose, so the dialog closes and a
            // toast says no machine has been published yet; an empty later page only ends paging.
            if (currentPage == 1) {
                dismissAllowingStateLoss();
                ToastUtils.getInstance().showToast(getContext(),"您还没有发布过机械,请您先发布机械", true);
                dismissAllowingStateLoss();
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setPullLoadEnable(false);
            }
        }
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        // The page counter moves forward before the request, so the request asks for the next
        // page.
        currentPage++;
        loadMachines();
        stopListViewLoading();
    }

    public interface MachineSelectListener {
        void onMachineSelected(MachineInfoCircle deviceInfo);
    }

    public void setSelectListener(MachineSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void applyStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Objects.requireNonNull(getDialog().getWindow()).addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(color);
        }

        // The light-status-bar flag needs API 23, hence @RequiresApi(M); getDialog() must be
        // non-null when this is called.
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog exists before onCreateView is called, so its window can be styled here.
        applyStatusBarColor(getResources().getColor(R.color.transparent));
        View rootView = inflater.inflate(R.layout.dialog_fragment_machine, container, false);
        ImageView close = rootView.findViewById(R.id.close);
        recyclerView = rootView.findViewById(R.id.machine_recycler_view);
        deviceDialogRoot = rootView.findViewById(R.id.machine_device_dialog_root);
        //下拉刷新
        recyclerView.setPullRefreshEnable(false);
        // Only load-more is enabled, and any header view is removed; onItemClick still subtracts
        // getHeaderViewsCount in case header rows remain.
        recyclerView.setPullLoadEnable(true);
        if (recyclerView.getHeaderView() != null) {
            recyclerView.removeHeaderView(recyclerView.getHeaderView());
        }
        recyclerView.setXListViewListener(this);
        recyclerView.setAutoLoadEnable(true);

        close.setOnClickListener(new CloseClickListener(this));
        // Taps on the root layout close the dialog as well as the close icon.
        deviceDialogRoot.setOnClickListener(new DismissClickListener(this));
        recyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // ListView positions include header rows, so subtracting getHeaderViewsCount gives
                // the index into machineList. Example: with one header, position 3 selects
                // machineList.get(2).
                selectListener.onMachineSelected(machineList.get(i - recyclerView.getHeaderViewsCount()));
                dismissAllowingStateLoss();
            }
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {// 滑动时延迟复位列表的头部和底部
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Each move event schedules a reset of the header and footer heights 200 ms later.
                // Returning false leaves scrolling and item clicks to the list.
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            recyclerView.resetHeaderHeight();
                            recyclerView.resetFooterHeight();
                        }
                    }, 200);
                }
                return false;
            }
        });
        // Requests page 1 as soon as the view exists; rows appear when showMachines gets the
        // response.
        loadMachines();
        return rootView;
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        currentPage = 1;
        // Both the backing list and the adapter are emptied before reloading, so rows from the old
        // pages are not shown twice.
        machineList.clear();
        if (adapter != null) {
            adapter.clear();
        }
        loadMachines();
        stopListViewLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        subscriptions.clear();
        super.onDestroyView();
    }

    /**
     * 机械的展示列表
     */
    class MachineAdapter extends MultiTypeAdapter<MachineInfoCircle> {

        public MachineAdapter(Context context, List<MachineInfoCircle> data, int itemLayoutId) {
            super(context, data, itemLayoutId);
        }

        @Override
        protected void convert(CommonViewHolder viewHolder, MachineInfoCircle item, int position) {
            ImageView machineIconView = (ImageView) viewHolder.getView(R.id.machine_icon_view);
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20)).error(R.drawable.bg_machine_default).placeholder(R.drawable.bg_machine_default);
            Glide.with(getActivity()).load(item.getIcon()).apply(requestOptions).into(machineIconView);
            machineIconView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Type and name are joined with no separator, e.g. "Excavator" and "X1" give
            // "ExcavatorX1".
            viewHolder.setText(R.id.machine_name_tv, item.getType() + item.getName());
            viewHolder.setText(R.id.honor_describe_tv, item.getAddress());
            // Only getIsAuth() == 1 shows the badge; any other value hides it.
            viewHolder.setVisibility(R.id.impower, item.getIsAuth() == 1 ? View.VISIBLE : View.GONE);// 判断是否认证
            // The divider is hidden only on the row that is last in machineList. Example: with 20
            // rows, position 19 has no divider.
            if (position == machineList.size() - 1) {
                viewHolder.setVisibility(R.id.view_lines, View.GONE);
            } else {
                viewHolder.setVisibility(R.id.view_lines, View.VISIBLE);
            }
        }
    }
}
