/*
 * Paged list of machines under two tabs: tabType 5 holds the user's own published machines and 6
 * holds machines shared with the user. TabClickListener sets tabType and calls onRefresh, which
 * resets pageIndex to 1, clears the list and asks the presenter for a page; pulling to load more
 * raises pageIndex and asks for the next page. The presenter answers through showMachines, which
 * appends rows, or through the two error methods, which show errorLayout. Row clicks read
 * machineList and open authorization on tab 5 and the machine detail screen otherwise.
 */
package com.zalvara.tgj.machineowner.sharedevice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvara.api.bean.MachineInfo;
import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.adapter.CommonViewHolder;
import com.zalvara.tgj.adapter.MultiTypeAdapter;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.view.xlistview.XListView;
import com.zalvara.tgj.machineowner.admin.authorize.AuthorizeActivity;
import com.zalvara.tgj.machineowner.admin.newdetail.NewAdminMachineActivity;
import com.zalvara.tgj.navigation.geocode.ReverseGeocoder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备授权
 */
public class DeviceShareActivity extends BaseMvpActivity<DeviceSharePresenter>
        implements DeviceShareView, XListView.XListViewListener{

    @BindView(R.id.text_label)
    TextView textLabel1;

    @BindView(R.id.view_1)
    View view1;

    @BindView(R.id.text_label2)
    TextView textLabel2;

    @BindView(R.id.view_2)
    View view2;

    @BindView(R.id.layout_1)
    RelativeLayout layout1;

    @BindView(R.id.layout_2)
    RelativeLayout layout2;

    @BindView(R.id.error_layout)
    View errorLayout;

    @BindView(R.id.empty)
    View empty;

    @BindView(R.id.list_recycler_view)
    XListView xListView;

    /**
     * Created on the first non-empty page and reused afterwards; it is null until then, so every
     * use checks for null.
     */
    private DeviceShareActivity.DeviceShareAdapter adapter; // 自定义的适配器

    // 当前显示那个标签，默认我新发布的
    int tabType = 5;

    /**
     * A 1-based page number; value 1 makes showMachines choose between the empty view and turning
     * off load more.
     */
    private int pageIndex = 1;
    /**
     * Row clicks read this list by position, so it must hold the same rows in the same order as
     * the list view.
     */
    private List<MachineInfo> machineList = new ArrayList<>();

    @Override
    protected void initViews() {

    }

    /**
     * Called right after each request is sent, so the header and footer stop spinning before the
     * response arrives.
     */
    private void finishLoading() {
        xListView.stopRefresh();
        xListView.stopLoadMore();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_device_share);
        ButterKnife.bind(this);
        initToolbarWithTitle(getString(R.string.device_share));

        textLabel1.setText(R.string.my_publish);
        textLabel2.setText(R.string.accredit_me);

        // 标签点击事件
        layout1.setOnClickListener(tabClickListener);
        // Both tabs share one listener, which tells them apart by view id.
        layout2.setOnClickListener(tabClickListener);

        // 设置XListView参数
        xListView.setPullRefreshEnable(true);
        // Load more stays off until showMachines receives a page of 10 or more rows.
        xListView.setPullLoadEnable(false);
        xListView.setXListViewListener(this);
        xListView.setAutoLoadEnable(true);

        xListView.setRefreshTime(DateUtils.nowMonthDayTime());

        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (tabType == 5) {// 我新发布的--进行授权
                    Intent intent = new Intent(DeviceShareActivity.this, AuthorizeActivity.class);
                    // The position is offset by one, so list position 1 maps to machineList index
                    // 0 and the list's first row is not a machine.
                    intent.putExtra("id", machineList.get(position - 1).getMid());
                    startActivity(intent);
                } else {// 其他--进入设备的概览（设备详情）
                    Intent intent = new Intent(DeviceShareActivity.this, NewAdminMachineActivity.class);
                    Bundle args = new Bundle();
                    // The cast throws ClassCastException if MachineInfo does not implement
                    // Serializable.
                    args.putSerializable("info", (Serializable) machineList.get(position - 1));
                    intent.putExtra("bundle", args);
                    startActivity(intent);
                }
            }
        });

        // 刷新数据
        errorLayout.setOnClickListener(new RefreshClickListener(this));

        // 动态设置view1和view2的宽度为54dp
        RelativeLayout.LayoutParams flp1 = (RelativeLayout.LayoutParams) view1.getLayoutParams();
        // 54 dp is converted to pixels for the current screen density, so the indicator has the
        // same physical width on any device.
        flp1.width = DensityUtils.dpToPx(getResources(), 54.0F);
        view1.setLayoutParams(flp1);

        RelativeLayout.LayoutParams flp2 = (RelativeLayout.LayoutParams) view2.getLayoutParams();
        flp2.width = DensityUtils.dpToPx(getResources(), 54.0F);
        view2.setLayoutParams(flp2);
    }

    @Override
    protected boolean shouldReload() {
        // 刷新数据
        if (adapter != null) adapter.clear();
        // Sends a request for the current tab and pageIndex; the reply arrives later through
        // showMachines.
        presenter.loadMachines(tabType, pageIndex);
        return false;
    }

    @Override
    public DeviceSharePresenter createPresenter() {
        return new DeviceSharePresenter();
    }

    @Override
    public void showMachines(List<MachineInfo> machines) {

        // Visibility is first reset to the list state, and the branches below then override it.
        errorLayout.setVisibility(View.GONE);
        xListView.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);

        if (machines == null || machines.size() == 0) {
            // pageIndex==1 获取第一页的数据
            if (pageIndex == 1) {
                // An empty first page shows the empty view in place of the list.
                empty.setVisibility(View.VISIBLE);
                xListView.setVisibility(View.GONE);
            } else {
                empty.setVisibility(View.GONE);
                xListView.setVisibility(View.VISIBLE);
                // An empty later page keeps the rows already shown and turns off load more.
                xListView.setPullLoadEnable(false);
            }
        } else {
            // 另一种不需要下拉获取更多数据的方法，是把size<10时可以把PullLoadEnable设置成false
            if (machines.size() < 10) {
                // Fewer than 10 rows is taken as the last page: a page of 7 rows turns load more
                // off, and a page of 10 turns it on.
                xListView.setPullLoadEnable(false);
            } else {
                xListView.setPullLoadEnable(true);
            }

            machineList.addAll(machines); // 机器
            if (adapter != null) {
                adapter.addAll(machines);
            } else {
                // On the first page the adapter is built on machineList itself; later pages go
                // through adapter.addAll.
                adapter = new DeviceShareActivity.DeviceShareAdapter(this, machineList, R.layout.device_share_item);
                xListView.setAdapter(adapter);
            }
        }

    }

    @Override
    public void showNetworkNotConnected() {
        // Same effect as showServerOrNetworkError: errorLayout, whose click runs onRefresh, takes
        // the place of the list.
        errorLayout.setVisibility(View.VISIBLE);
        xListView.setVisibility(View.GONE);
    }

    @Override
    public void showServerOrNetworkError() {
        errorLayout.setVisibility(View.VISIBLE);
        xListView.setVisibility(View.GONE);
    }

    // 内部类适配器【给设备适配的】
    class DeviceShareAdapter extends MultiTypeAdapter<MachineInfo> {
        public DeviceShareAdapter(Context context, List<MachineInfo> items, int layoutId) {
            super(context, items, layoutId);
        }

        @Override
        protected void convert(CommonViewHolder holder, final MachineInfo machineInfo, int position) {
            holder.setText(R.id.name_tv, machineInfo.getName());
            holder.getView(R.id.address_tv).setTag(machineInfo);

            if (!TextUtils.isEmpty(machineInfo.getAlias())) {
                holder.setText(R.id.alias, getString(R.string.machine_alias, machineInfo.getAlias()));
                holder.setVisibility(R.id.alias, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.alias, View.GONE);
            }

            // A city string is shown as it is. Without one, the address is looked up from latitude
            // and longitude, and the callback fills address_tv later.
            if (!TextUtils.isEmpty(machineInfo.getCity())) {
                holder.setText(R.id.address_tv, machineInfo.getCity());
            } else {
                ReverseGeocoder gecoder = new ReverseGeocoder(machineInfo.getLatitude(),
                        machineInfo.getLongitude(), new ReverseGeocoder.AddressCallback() {

                    @Override
                    public void setAddress(String address) {
                        if (holder.getView(R.id.address_tv).getTag() == machineInfo) holder.setText(R.id.address_tv, address);
                    }
                });
                gecoder.geocodeNow();
            }

            if (tabType == 5) { // 我发布的，有授权状态显示
                holder.setVisibility(R.id.status, View.VISIBLE);
                holder.setVisibility(R.id.right_icon, View.VISIBLE);

                // isAuth 1 counts as authorized: an authUserCount of 3 shows 已授权(3), and 0 shows
                // 已授权 alone.
                if (machineInfo.getIsAuth() == 1) {
                    if (machineInfo.getAuthUserCount() > 0) {
                        holder.setText(R.id.status, "已授权(" + machineInfo.getAuthUserCount() + ")");
                    } else {
                        holder.setText(R.id.status, "已授权");
                    }
                    holder.setTextColor(R.id.status, getResources().getColor(R.color.FFFFAE05));
                } else {
                    holder.setText(R.id.status, "未授权");
                    holder.setTextColor(R.id.status, getResources().getColor(R.color.light_black_9));
                    holder.setImageResource(R.id.right_icon, R.drawable.icon_gray_right_14x14);
                }
            } else {
                holder.setVisibility(R.id.status, View.GONE);
                holder.setVisibility(R.id.right_icon, View.GONE);
            }

            // Only tab 6 shows the impower view.
            if (tabType == 6) {
                holder.setVisibility(R.id.impower, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.impower, View.GONE);
            }
        }

    }

    /**
     * As a field initializer it exists before initData runs, so the tabs never receive a null
     * listener.
     */
    View.OnClickListener tabClickListener = new TabClickListener(this);

    @Override
    public void onLoadMore() {
        // The page number is raised before the request is sent, so the request asks for the next
        // page.
        pageIndex++;
        presenter.loadMachines(tabType, pageIndex);
        finishLoading();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // Both lists are cleared before the first page is requested, so showMachines starts
        // appending from empty.
        machineList.clear();
        if (adapter != null) adapter.clear();
        presenter.loadMachines(tabType, pageIndex);
        finishLoading();
    }
}
