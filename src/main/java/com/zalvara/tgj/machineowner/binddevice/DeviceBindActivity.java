/*
 * Shows a paged list of machines for one of two tabs, and lets the user bind a machine by scanning
 * a QR code or unbind it after confirming. The presenter loads pages through loadMachines and
 * reports back through showMachines, onBindSuccess, onUnbindSuccess or an error method. Each full
 * reload resets pageIndex to 1 and empties both machines and the adapter before asking for page
 * 1. Tapping an unbound row asks for camera permission and opens the scanner with request code
 * 100. onActivityResult then reads the "code" extra and offers to bind it to selectedMachine, so a
 * row tap must come before the scan result.
 */
package com.zalvara.tgj.machineowner.binddevice;

import android.Manifest;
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
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.common.utils.PermissionRequester;
import com.zalvara.tgj.common.view.xlistview.XListView;
import com.zalvara.tgj.adapter.CommonViewHolder;
import com.zalvara.tgj.adapter.MultiTypeAdapter;
import com.zalvara.tgj.navigation.geocode.ReverseGeocoder;
import com.zalvara.tgj.machineowner.qrcode.ScanQRCodeActivity;

import java.util.ArrayList;
import java.util.List;

public class DeviceBindActivity extends BaseMvpActivity<BindDevicePresenter> implements BindDeviceView, XListView.XListViewListener {

    @BindView(R.id.layout_1)
    RelativeLayout layout1;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.text_label)
    TextView textLabel1;
    @BindView(R.id.layout_2)
    RelativeLayout layout2;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.text_label2)
    TextView textLabel2;
    @BindView(R.id.list_recycler_view)
    XListView xListView;
    @BindView(R.id.error_layout)
    View errorLayout;
    @BindView(R.id.empty)
    View empty;

    /**
     * Value passed to loadMachines to choose the list; the first tab sets 7 and the second sets 8,
     * and it starts at the first tab's value.
     */
    int bindType = 7;
    private MachineAdapter adapter;
    /**
     * Page last requested, starting at 1; showMachines uses page 1 to decide between showing the
     * empty view and just turning off load-more.
     */
    private int pageIndex = 1;
    /**
     * Rows received so far, in list order; item clicks index into it, so it has to stay in step
     * with what the adapter shows.
     */
    private List<MachineInfo> machines = new ArrayList<>();

    /**
     * Row tapped last; it is kept across the scanner round trip so that onActivityResult knows
     * which machine to bind.
     */
    private MachineInfo selectedMachine;

    /**
     * Clears the adapter and requests the current pageIndex again, without resetting pageIndex or
     * machines, then returns true.
     */
    @Override
    protected boolean shouldReload() {
        if (adapter != null) {
            adapter.clear();
        }
        presenter.loadMachines(bindType, pageIndex);
        return true;
    }

    @Override
    public BindDevicePresenter createPresenter() {
        return new BindDevicePresenter();
    }

    /**
     * Shared by both tab layouts: it first gives both tabs the unselected look (indicator hidden,
     * regular weight, grey text), then highlights the clicked tab and sets bindType, and finally
     * reloads page one for that type. A click from any other id leaves both tabs unselected and
     * bindType unchanged, but still reloads.
     */
    View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            setTextFontWeightRegular(textLabel1);
            setTextFontWeightRegular(textLabel2);
            textLabel1.setTextColor(getResources().getColor(R.color.FF8B8B8B));
            textLabel2.setTextColor(getResources().getColor(R.color.FF8B8B8B));
            switch (id) {
                case R.id.layout_1:
                    bindType = 7;
                    view1.setVisibility(View.VISIBLE);
                    setTextFontWeightMedium(textLabel1);
                    textLabel1.setTextColor(getResources().getColor(R.color.black_3));
                    break;
                case R.id.layout_2:
                    bindType = 8;
                    view2.setVisibility(View.VISIBLE);
                    setTextFontWeightMedium(textLabel2);
                    textLabel2.setTextColor(getResources().getColor(R.color.black_3));
                    break;
            }
            onRefresh();
        }
    };

    /**
     * Pull-to-refresh and retry entry point; the refresh and load-more indicators stop right after
     * the request is sent, not when the data arrives.
     */
    @Override
    public void onRefresh() {
        reloadFirstPage();
        stopListRefreshing();
    }

    /**
     * Advances the page before requesting it, so showMachines sees the new pageIndex; with page 2
     * loaded, this asks for page 3.
     */
    @Override
    public void onLoadMore() {
        ++pageIndex;
        presenter.loadMachines(bindType, pageIndex);
        stopListRefreshing();
    }

    private void stopListRefreshing() {
        xListView.stopRefresh();
        xListView.stopLoadMore();
    }

    /**
     * After a bind, restarts from page one so that the row's changed bind status is fetched again.
     */
    @Override
    public void onBindSuccess() {
        pageIndex = 1;
        machines.clear();
        if (adapter != null) {
            adapter.clear();
        }

        ToastUtils.getInstance().showToast(this, R.string.bind_success, true);
        presenter.loadMachines(bindType, pageIndex);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_device_bind);

        ButterKnife.bind(this);

        initToolbarWithTitle(getString(R.string.bind_device));
        textLabel1.setText(R.string.bind_str);
        textLabel2.setText(R.string.unbind_str);

        layout1.setOnClickListener(tabClickListener);
        layout2.setOnClickListener(tabClickListener);

        // Load-more stays off until showMachines receives a full page.
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(false);
        xListView.setXListViewListener(this);
        xListView.setAutoLoadEnable(true);
        xListView.setRefreshTime(DateUtils.nowMonthDayTime());
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions are one ahead of machines, so position 1 reads element 0.
                selectedMachine = machines.get(position - 1);
                if (selectedMachine.getIsBind() == 1) {
                    showUnbindDialog(selectedMachine);
                } else {
                    startScan(selectedMachine);
                }
            }
        });

        // This retry listener is active until the first result creates the adapter.
        errorLayout.setOnClickListener(new ErrorRetryClickListener());
    }

    @Override
    protected void initViews() {
    }

    @Override
    public void showMachines(List<MachineInfo> mInfoList) {
        errorLayout.setVisibility(View.GONE);
        xListView.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        // An empty result on page 1 means there is nothing to show, so the empty view replaces the
        // list. On a later page it only means the end was reached, so the rows stay and load-more
        // is turned off.
        if (mInfoList == null || mInfoList.size() == 0) {
            if (pageIndex == 1) {
                empty.setVisibility(View.VISIBLE);
                xListView.setVisibility(View.GONE);
            } else {
                empty.setVisibility(View.GONE);
                xListView.setVisibility(View.VISIBLE);
                xListView.setPullLoadEnable(false);
            }
            return;
        }
        // Fewer than 10 rows is treated as the last page: 10 rows keeps load-more on, and 9 turns
        // it off.
        if (mInfoList.size() < 10) {
            xListView.setPullLoadEnable(false);
        } else {
            xListView.setPullLoadEnable(true);
        }
        machines.addAll(mInfoList);
        if (adapter != null) {
            adapter.addAll(mInfoList);
        } else {
            // The first non-empty result creates the adapter over machines and attaches it, while
            // later pages go through addAll. The retry listener is swapped at this point, though
            // both kinds call onRefresh.
            adapter = new MachineAdapter(this, machines, R.layout.device_bind_item);
            xListView.setAdapter(adapter);
            errorLayout.setOnClickListener(new ListErrorRetryClickListener());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code that startScan uses; a missing intent or an empty "code" extra
        // ends here without a dialog.
        if (requestCode == 100) {
            if (data != null) {
                String code = data.getStringExtra("code");
                if (TextUtils.isEmpty(code)) {
                    return;
                }
                showBindDialog(selectedMachine, code);
            }
        }
    }


    /**
     * Fills one device_bind_item row with the name, the location, an optional alias and a status
     * label chosen by getIsBind().
     */
    class MachineAdapter extends MultiTypeAdapter<MachineInfo> {
        public MachineAdapter(Context context, List<MachineInfo> list, int layoutResId) {
            super(context, list, layoutResId);
        }

        @Override
        protected void convert(final CommonViewHolder holder, MachineInfo item, int position) {
            holder.setText(R.id.name_tv, item.getName());
            holder.getView(R.id.address_tv).setTag(item);
            // Uses the stored city when there is one; otherwise it reverse-geocodes the
            // coordinates and writes the address into this holder if it still shows this item.
            if (!TextUtils.isEmpty(item.getCity())) {
                holder.setText(R.id.address_tv, item.getCity());
            } else {
                new ReverseGeocoder(item.getLatitude(), item.getLongitude(), new ReverseGeocoder.AddressCallback() {
                    @Override
                    public void setAddress(String address) {
                        if (holder.getView(R.id.address_tv).getTag() == item) holder.setText(R.id.address_tv, address);
                    }
                }).geocodeNow();
            }
            if (!TextUtils.isEmpty(item.getAlias())) {
                holder.setText(R.id.alias, DeviceBindActivity.this.getString(R.string.machine_alias, item.getAlias()));
                holder.setVisibility(R.id.alias, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.alias, View.GONE);
            }
            // Only isBind == 1 counts as bound and any other value shows the other label, matching
            // how the item click chooses between the unbind dialog and scanning.
            if (item.getIsBind() == 1) {
                holder.setText(R.id.status, "解绑");
            } else {
                holder.setText(R.id.status, "绑定");
            }
        }
    }

    /**
     * Both error callbacks show the retry layout in place of the list.
     */
    @Override
    public void showNetworkNotConnected() {
        errorLayout.setVisibility(View.VISIBLE);
        xListView.setVisibility(View.GONE);
    }

    @Override
    public void showServerOrNetworkError() {
        errorLayout.setVisibility(View.VISIBLE);
        xListView.setVisibility(View.GONE);
    }

    /**
     * The scan result is later paired with selectedMachine, which the item click set; if the
     * permission is denied the screen stays as it is.
     */
    private void startScan(MachineInfo machine) {
        PermissionRequester.requestActivityPermission(DeviceBindActivity.this, Manifest.permission.CAMERA, new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, List<String> grantedPermissions) {
                Intent intent = new Intent(DeviceBindActivity.this, ScanQRCodeActivity.class);
                startActivityForResult(intent, 100);
            }

            @Override
            public void onDenied(List<String> permissions, List<String> grantedPermissions) {

            }
        });
    }

    /**
     * A positive answer sends the machine's mid to unbindDevice, and cancelling does nothing.
     */
    private void showUnbindDialog(MachineInfo machine) {
        ConfirmDialog2 confirmDialog = new ConfirmDialog2();
        confirmDialog.setButtonTexts(getString(R.string.cancel), getString(R.string.confirm));
        confirmDialog.setContent(getString(R.string.confirm_untying));
        confirmDialog.setSecondContent(getString(R.string.confirm_untying_tip));
        confirmDialog.setPositiveColor(R.color.FFFF3B30);
        confirmDialog.setNegativeColor(R.color.deep_black_6);
        confirmDialog.setConfirmListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onResult(boolean confirm) {
                if (confirm) {
                    presenter.unbindDevice(machine.getMid());
                }
            }
        });
        confirmDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * The scanned code appears as the dialog's second line; confirming sends it with the machine's
     * mid to bindDevice, whose success leads to onBindSuccess.
     */
    private void showBindDialog(MachineInfo machineInfo, String code) {
        ConfirmDialog2 confirmDialog = new ConfirmDialog2();
        confirmDialog.setButtonTexts(getString(R.string.cancel), getString(R.string.confirm));
        confirmDialog.setContent(getString(R.string.bind_string));
        confirmDialog.setSecondContent(code);
        confirmDialog.setConfirmListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onResult(boolean confirm) {
                if (confirm) {
                    presenter.bindDevice(code, machineInfo.getMid());
                }
            }
        });
        confirmDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Resets paging and both lists, as after a bind, so the unbound row comes back with its new
     * status.
     */
    @Override
    public void onUnbindSuccess() {
        pageIndex = 1;
        machines.clear();
        if (adapter != null) {
            adapter.clear();
        }

        ToastUtils.getInstance().showToast(this, R.string.untying_success, true);
        presenter.loadMachines(bindType, pageIndex);
    }

    /**
     * Clears paging and both lists before requesting page 1, so rows from the previous type or
     * page never mix with the new result.
     */
    private void reloadFirstPage() {
        pageIndex = 1;
        machines.clear();
        if (adapter != null) {
            adapter.clear();
        }
        presenter.loadMachines(bindType, pageIndex);
    }

    class ErrorRetryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onRefresh();
        }
    }

    class ListErrorRetryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onRefresh();
        }
    }

}
