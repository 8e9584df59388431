/*
 * Shows the owner's machines as a paged, pull-to-refresh list. The list is filtered by the tab
 * held in listType, and each tab carries a count badge. The fragment asks MachineListPresenter for
 * a page, and the presenter answers through the MachineListView callbacks: showMachines appends
 * rows, showEquipmentList fills the badges, and the error callbacks swap in a retry layout. page,
 * machines and the MachineAdapter are shared state, and every reload resets them together before
 * asking for page 1. Row taps open detail or review screens, row buttons load prices and video,
 * and a scan result leads to a bind confirmation that later calls updateMachine.
 */
package com.zalvara.tgj.machineowner.admin.newlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvara.api.bean.BSJVideoInfo;
import com.zalvara.api.bean.MachineInfo;
import com.zalvara.api.bean.MachinePrice;
import com.zalvara.api.bean.MyEquipmentList;
import com.zalvara.api.bean.Price;
import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.PreferenceUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.adapter.CommonViewHolder;
import com.zalvara.tgj.adapter.MultiTypeAdapter;
import com.zalvara.tgj.circlemodel.UrlProvider;
import com.zalvara.tgj.common.base.BaseWebViewActivity;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.common.dialog.MachineRentDialog;
import com.zalvara.tgj.common.view.xlistview.XListView;
import com.zalvara.tgj.machineowner.admin.examinedetail.ExamineDetailActivity;
import com.zalvara.tgj.machineowner.admin.newdetail.NewAdminMachineActivity;
import com.zalvara.tgj.machineowner.admin.newlist.lease.LeaseTypeAdapter;
import com.zalvara.tgj.machineowner.admin.search.SearchActivity;
import com.zalvara.tgj.machineowner.admin.video.PlayVideoActivity;
import com.zalvara.tgj.navigation.geocode.ReverseGeocoder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NewMachineListFragment extends MvpFragment<MachineListPresenter>
        implements MachineListView, XListView.XListViewListener {

    /**
     * onActivityResult checks this request code; the result's "code" extra holds the device number
     * offered for binding.
     */
    private static final int SCAN_REQUEST_CODE = 100;

    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.adv)
    ImageView advImage;
    @BindView(R.id.list_recycler_view)
    XListView xListView;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.layout_1)
    RelativeLayout layout1;
    @BindView(R.id.layout_2)
    RelativeLayout layout2;
    @BindView(R.id.layout_3)
    RelativeLayout layout3;
    @BindView(R.id.layout_4)
    RelativeLayout layout4;
    @BindView(R.id.label_num)
    TextView labelNum;
    @BindView(R.id.label_num2)
    TextView labelNum2;
    @BindView(R.id.label_num3)
    TextView labelNum3;
    @BindView(R.id.label_num4)
    TextView labelNum4;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.view_3)
    View view3;
    @BindView(R.id.view_4)
    View view4;

    Unbinder unbinder;
    /**
     * Static reference to this fragment, assigned each time onCreateView runs.
     */
    public static NewMachineListFragment instance;
    // 1 已发布 // 2 工作中 // 3 离线 // 4 待审核
    int listType = 1;
    /**
     * 1-based page number sent to loadMachines. onLoadMore increments it, and every reload path
     * sets it back to 1.
     */
    private int page = 1;
    /**
     * Rows loaded so far, across pages. onMachineItemClick indexes it with position - 1, so list
     * position 1 maps to element 0.
     */
    private List<MachineInfo> machines = new ArrayList<MachineInfo>();
    private MachineAdapter adapter;
    /**
     * BindRunnable reads this for the mid that goes with a bind update.
     */
    MachineInfo mMachineInfo;

    public NewMachineListFragment() {
        new DecimalFormat("######0.00");
    }

    @Override
    public MachineListPresenter createPresenter() {
        return new MachineListPresenter();
    }

    /**
     * One listener serves all four tab layouts; it sets listType and the underline, then calls
     * reloadList.
     */
    View.OnClickListener clickListener = new DebouncedClickListener(this);



    private void openSearch(View v) {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    private void openAdvWebPage(View v) {
        Intent intent = new Intent(getActivity(), BaseWebViewActivity.class);
        intent.putExtra("url", UrlProvider.getInstance().getUrl(6));
        intent.putExtra("progress", true);
        startActivity(intent);
    }

    private void onErrorRetry(View v) {
        onRefresh();
    }

    private void savePriceList(MachinePrice machinePrice, List ids) {
        // Sends the chosen price ids with the machine's mid; the presenter answers through
        // onPricesSaved, which refreshes the list.
        presenter.savePrices(machinePrice.getMid(), ids);
    }


    /**
     * Ends both the pull-down and the load-more indicators. onRefresh and onLoadMore call this
     * right after asking the presenter to load.
     */
    private void stopListLoading() {
        xListView.stopRefresh();
        xListView.stopLoadMore();
    }

    /**
     * Resets paging and clears both the fragment's list and the adapter before requesting page 1,
     * so rows of the previous tab or page do not mix with the new result.
     */
    final void reloadList() {
        page = 1;
        machines.clear();
        if (adapter != null) {
            adapter.clear();
        }
        presenter.loadMachines(listType, page);
    }

    /**
     * Hides all four underlines, then shows the one matching id; a value outside 1–4 leaves all of
     * them hidden.
     */
    private void selectTab(int id) {
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
        view4.setVisibility(View.GONE);
        switch (id) {
            case 1:
                view1.setVisibility(View.VISIBLE);
                break;
            case 2:
                view2.setVisibility(View.VISIBLE);
                break;
            case 3:
                view3.setVisibility(View.VISIBLE);
                break;
            case 4:
                view4.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Turns a minute count into text. A negative count gives the unknown label, under 60 gives
     * minutes only, and otherwise hours plus the remaining minutes. Integer division runs before
     * Math.round, so 135 gives h = 2 and m = 135 - 120 = 15, shown as 2小时15分钟.
     */
    public static String formatDuration(int duration) {
        if (duration < 0) {
            return "未知";
        } else if (duration < 60) {
            return duration + "分钟";
        } else {
            int h = Math.round(duration / 60);
            int m = Math.round(duration - h*60);
            return h + "小时" + m + "分钟";
        }
    }

    private void onMachineItemClick(AdapterView<?> parent, View view, int position, long id) {

        // On the review tab, only rows with check status 0 or 2 open ExamineDetailActivity, and
        // other statuses do nothing. Every other tab opens NewAdminMachineActivity. Both pass the
        // MachineInfo serialized as "info" inside a "bundle" extra.
        if (listType == 4) {
            if (machines.get(position - 1).getCheckStatus() == 0
                    || machines.get(position - 1).getCheckStatus() == 2) {
                Intent intent = new Intent(getActivity(), ExamineDetailActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("info", machines.get(position - 1));
                intent.putExtra("bundle", mBundle);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(getActivity(), NewAdminMachineActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("info", machines.get(position - 1));
            intent.putExtra("bundle", mBundle);
            startActivity(intent);
        }

    }

    @Override
    public void onLoadMore() {
        // page is pre-incremented, so after page 1 the next request is page 2; showMachines then
        // appends rather than replaces.
        presenter.loadMachines(this.listType, ++this.page);
        stopListLoading();
    }

    @Override
    public void showMachinePrice(final MachinePrice price) {
        // The dialog lists the machine's price options. Its listener hands back the selected ids,
        // which savePriceList sends with this price's mid.
        MachineRentDialog mMachinePrice = new MachineRentDialog(price.getList());
        mMachinePrice.setListener(ids -> savePriceList(price, ids));
        mMachinePrice.show(getChildFragmentManager(), null);
    }

    @Override
    public void showEquipmentList(MyEquipmentList list) {
        // Counts arrive as strings. A badge is hidden when its count is empty or equals "0", and
        // shown otherwise.
        if (TextUtils.isEmpty(list.getPublished()) || list.getPublished().equals("0")) {
            labelNum.setVisibility(View.GONE);
        } else {
            labelNum.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(list.getWorking()) || list.getWorking().equals("0")) {
            labelNum2.setVisibility(View.GONE);
        } else {
            labelNum2.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(list.getOffline()) || list.getOffline().equals("0")) {
            labelNum3.setVisibility(View.GONE);
        } else {
            labelNum3.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(list.getUnchecked()) || list.getUnchecked().equals("0")) {
            labelNum4.setVisibility(View.GONE);
        } else {
            labelNum4.setVisibility(View.VISIBLE);
        }
        // Empty counts are written as "0", so a hidden badge still holds a number.
        labelNum.setText(TextUtils.isEmpty(list.getPublished()) ? "0" : list.getPublished());
        labelNum2.setText(TextUtils.isEmpty(list.getWorking()) ? "0" : list.getWorking());
        labelNum3.setText(TextUtils.isEmpty(list.getOffline()) ? "0" : list.getOffline());
        labelNum4.setText(TextUtils.isEmpty(list.getUnchecked()) ? "0" : list.getUnchecked());
    }

    @Override
    public boolean loadsDataOnResume() {
        // Issues a load for the current tab and page as a side effect while no rows are held yet,
        // then returns false.
        if (machines.isEmpty()) {
            presenter.loadMachines(listType, page);
        }
        return false;
    }


    @Override
    public void onUpdateDone() {
        // Reloads from page 1 once the presenter reports the update is done.
        page = 1;
        onRefresh();
    }

    @Override
    public void showVideoInfo(BSJVideoInfo info, String name) {
        // A null info means there is no video data, and the tap has no further effect.
        if (info == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
        intent.putExtra("info", info);
        intent.putExtra("name", name);
        intent.putExtra("deviceSerial", info.getHkNo());
        // The HK player flag is set only when the info has a non-empty HK number, which is also
        // passed as deviceSerial.
        intent.putExtra("isShowHK", !TextUtils.isEmpty(info.getHkNo()));
        startActivity(intent);
    }

    @Override
    public void showMachines(List<MachineInfo> machines) {

        // The advert image shows only on the published tab and only when this response has rows,
        // so an empty later page also hides it.
        if (listType == 1 && machines != null && machines.size() > 0) {
            advImage.setVisibility(View.VISIBLE);
        } else {
            advImage.setVisibility(View.GONE);
        }
        errorLayout.setVisibility(View.GONE);
        xListView.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        // For an empty result on page 1, the empty view replaces the list. On a later page, the
        // list stays and load-more is switched off because nothing further came back.
        if (machines == null || machines.size() == 0) {
            if (page == 1) {
                empty.setVisibility(View.VISIBLE);
                xListView.setVisibility(View.GONE);
            } else {
                empty.setVisibility(View.GONE);
                xListView.setVisibility(View.VISIBLE);
                xListView.setPullLoadEnable(false);
            }
        } else {
            // A page with fewer than 10 rows is taken as the last one and turns load-more off. For
            // example, 7 rows turn it off and 10 rows keep it on.
            if (machines.size() < 10) {
                xListView.setPullLoadEnable(false);
            } else {
                xListView.setPullLoadEnable(true);
            }
            // Rows go into both machines and the adapter. The adapter is built from machines on
            // the first non-empty result and then reused; reloads clear it rather than replace it.
            this.machines.addAll(machines);
            if (adapter != null) {
                adapter.addAll(machines);
            } else {
                adapter = new MachineAdapter(this.getActivity(), this.machines, R.layout.machine_list_item_layout_new);
                xListView.setAdapter(adapter);
            }

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for SCAN_REQUEST_CODE that carry data are handled, whatever the resultCode.
        // An empty code shows no dialog.
        if (requestCode == SCAN_REQUEST_CODE && data != null) {
            String hkNo = data.getStringExtra("code");
            if (!TextUtils.isEmpty(hkNo)) {
                // 绑定设备
                ConfirmDialog2 mConfirmDialog2 = new ConfirmDialog2();
                mConfirmDialog2.setButtonTexts(getString(R.string.cancel), getString(R.string.confirm));
                mConfirmDialog2.setContent(getString(R.string.confirm_bind));
                mConfirmDialog2.setSecondContent(hkNo);
                // Confirming schedules the bind of this code through BindConfirmListener, which
                // posts a BindRunnable.
                mConfirmDialog2.setConfirmListener(new BindConfirmListener(this, hkNo));
                mConfirmDialog2.show(getChildFragmentManager(), null);
            }

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_machine_list_new,
                container, false);
        // Views must be bound before any code below touches them; onDestroyView releases them
        // through unbinder.
        unbinder = ButterKnife.bind(this, view);
        instance = this;
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            // The tab comes from the "id" argument and defaults to 1. Without arguments, listType
            // stays 1 and no underline is selected here.
            listType = mBundle.getInt("id", 1);
            selectTab(listType);
        }
        xListView.setPullRefreshEnable(true);
        // Load-more starts off; showMachines turns it on once a page of 10 or more rows arrives.
        xListView.setPullLoadEnable(false);
        xListView.setXListViewListener(this);
        xListView.setAutoLoadEnable(true);
        xListView.setRefreshTime(DateUtils.nowMonthDayTime());
        xListView.setOnItemClickListener((parent, itemView, position, id) -> {
            onMachineItemClick(parent, itemView, position, id);
        });
        layout1.setOnClickListener(clickListener);
        layout2.setOnClickListener(clickListener);
        layout3.setOnClickListener(clickListener);
        layout4.setOnClickListener(clickListener);
        rightImage.setOnClickListener(v -> openSearch(v));
        advImage.setOnClickListener(v -> openAdvWebPage(v));
        errorLayout.setOnClickListener(v -> onErrorRetry(v));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        reloadList();
        stopListLoading();
    }

    @Override
    public void showNetworkNotConnected() {
        // Network loss is handled the same way as a server error: every badge is zeroed and
        // hidden, and the retry layout replaces the list. Tapping the retry layout calls
        // onRefresh.
        labelNum.setText("0");
        labelNum2.setText("0");
        labelNum3.setText("0");
        labelNum4.setText("0");
        labelNum.setVisibility(View.GONE);
        labelNum2.setVisibility(View.GONE);
        labelNum3.setVisibility(View.GONE);
        labelNum4.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        xListView.setVisibility(View.GONE);
    }

    @Override
    public void showServerOrNetworkError() {
        labelNum.setText("0");
        labelNum2.setText("0");
        labelNum3.setText("0");
        labelNum4.setText("0");
        labelNum.setVisibility(View.GONE);
        labelNum2.setVisibility(View.GONE);
        labelNum3.setVisibility(View.GONE);
        labelNum4.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        xListView.setVisibility(View.GONE);
    }

    @Override
    public void onPricesSaved() {
        // Confirms the save and reloads the list so the rows show the new prices.
        ToastUtils.getInstance().showToast(getContext(), "修改成功", false);
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getString(R.string.mine_machine));
        // A non-empty "setMachineAlias" preference triggers one refresh. The preference is emptied
        // first, so later resumes do not reload again.
        String alias = (String) PreferenceUtils.getSharedValue(getContext(), "setMachineAlias", "");
        if (!TextUtils.isEmpty(alias)) {
            PreferenceUtils.putSharedValue(getContext(), "setMachineAlias", "");
            onRefresh();
        }
    }

    /**
     * Makes the same reset as reloadList, but also sets refreshPending.
     */
    public void reloadFromStart() {
        this.refreshPending = true;
        this.page = 1;
        this.machines.clear();
        if (adapter != null) {
            adapter.clear();
        }
        presenter.loadMachines(this.listType, this.page);
    }


    /**
     * Forces the review tab: shows only the fourth underline, sets listType to 4 and reloads from
     * page 1. This has the same effect as a tap on layout_4.
     */
    public void switchToExamineTab() {
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
        view4.setVisibility(View.VISIBLE);
        this.refreshPending = true;
        this.page = 1;
        this.listType = 4;
        this.machines.clear();
        if (adapter != null) {
            adapter.clear();
        }
        presenter.loadMachines(this.listType, this.page);
    }

    /**
     * Binds each MachineInfo row and routes its button taps to the fragment's presenter. It reads
     * the fragment's machines and listType directly.
     */
    class MachineAdapter extends MultiTypeAdapter<MachineInfo> {

        public MachineAdapter(Context context, List<MachineInfo> datas, int resId) {
            super(context, datas, resId);

        }

        private void onPriceClick(MachineInfo machine, View v) {
            presenter.loadMachinePrice(machine.getMid());
        }

        private void onVideoTextClick(MachineInfo machine, View v) {
            // An isBind value of 2 blocks video with a not-bound toast. Any other value asks the
            // presenter for video info, which comes back through showVideoInfo.
            if (machine.getIsBind() == 2) {
                ToastUtils.getInstance().showToast(NewMachineListFragment.this.getContext(), R.string.no_bind_string, false);
            } else {
                presenter.loadVideoInfo(machine);
            }

        }

        /**
         * Makes the same isBind check as onVideoTextClick, for taps on the play icon.
         */
        private void onVideoClick(MachineInfo machine, View v) {
            if (machine.getIsBind() == 2) {
                ToastUtils.getInstance().showToast(NewMachineListFragment.this.getContext(), R.string.no_bind_string, false);
            } else {
                presenter.loadVideoInfo(machine);
            }

        }

        @Override
        protected void convert(CommonViewHolder holder, MachineInfo t, int position) {

            // The bottom spacer shows only under the last loaded row, and only on the published
            // tab.
            if (position == machines.size()-1 && listType == 1){
                holder.setVisibility(R.id.last_bottom,View.VISIBLE);
            }else {
                holder.setVisibility(R.id.last_bottom,View.GONE);
            }

            // Check status 0 and 2 show the matching review badge and hide the work status; status
            // 1 shows the work status and hides the badge.
            if (t.getCheckStatus() == 0) {
                holder.setImageResource(R.id.check_state_img, R.drawable.ic_wait_pass);
                holder.setVisibility(R.id.check_state_img, View.VISIBLE);
                holder.setVisibility(R.id.status,View.GONE);
                holder.setVisibility(R.id.img_status,View.GONE);
            } else if (t.getCheckStatus() == 1) {
                holder.setVisibility(R.id.check_state_img, View.GONE);
                holder.setVisibility(R.id.status, View.VISIBLE);
                holder.setVisibility(R.id.img_status, View.VISIBLE);
            }else if (t.getCheckStatus() == 2){
                holder.setImageResource(R.id.check_state_img, R.drawable.ic_pass_failed);
                holder.setVisibility(R.id.check_state_img, View.VISIBLE);
                holder.setVisibility(R.id.status, View.GONE);
                holder.setVisibility(R.id.img_status,View.GONE);
            }
            holder.setText(R.id.name_tv, t.getName());
            if (!TextUtils.isEmpty(t.getAlias())) {
                holder.setText(R.id.alias, getString(R.string.machine_alias, t.getAlias()));
                holder.setVisibility(R.id.alias, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.alias, View.GONE);
            }
            // The price area is set hidden for every row and shown only on the published tab,
            // where a non-scrolling nested list shows the row's prices through LeaseTypeAdapter.
            holder.setVisibility(R.id.price_layout,View.GONE);
            if (listType == 1) {
                holder.setVisibility(R.id.price_layout,View.VISIBLE);
                List<Price> priceList = t.getPrices();
                RecyclerView recyclerViewLeaseType = holder.getView(R.id.rv_lease_type);
                LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity()){
                    @Override
                    public boolean canScrollVertically() {
                        //设置 recyclerView 不可滚动
                        return false;
                    }
                };
                recyclerViewLeaseType.setLayoutManager(layoutManager);
                LeaseTypeAdapter leaseTypeAdapter = new LeaseTypeAdapter(requireContext(),priceList);
                recyclerViewLeaseType.setAdapter(leaseTypeAdapter);
            }

            TextView statusTV = holder.getView(R.id.status);
            // Bound machines (isBind 1) show working or offline according to isWork; any other
            // value shows the bind prompt.
            if (t.getIsBind() == 1) {
                holder.setText(R.id.status, t.getIsWork() == 1 ? "工作中" : "已离线");
                holder.setTextColor(R.id.status, t.getIsWork() == 1 ? getResources().getColor(R.color.F529EFF) : getResources().getColor(R.color.FFCCCCCC));
                holder.setImageResource(R.id.img_status,t.getIsWork() == 1 ? R.drawable.icon_right_work_view : R.drawable.icon_gray_right_14x14);
            } else {
                holder.setText(R.id.status, "去绑定");
                holder.setTextColor(R.id.status,getResources().getColor(R.color.FFFFAE05));
                holder.setImageResource(R.id.img_status,R.drawable.icon_right_view);
            }
            holder.setVisibility(R.id.impower_img, t.getIsAuth() == 1 ? View.VISIBLE : View.GONE);
            // A time of 0 shows "--"; otherwise formatDuration is used, so 45 shows as 45分钟.
            holder.setText(R.id.work_time, t.getTime() == 0 ? "--" : formatDuration(t.getTime()));

            // An isVideo of 1 draws the play controls as active, and other values draw them grey.
            // The tap listeners below are attached either way.
            if (t.getIsVideo() == 1) {
                holder.setTextColor(R.id.play_text, getResources().getColor(R.color.black_3));
                holder.setImageResource(R.id.play, R.drawable.icon_play);
            } else {
                holder.setTextColor(R.id.play_text, getResources().getColor(R.color.FFCCCCCC));
                holder.setImageResource(R.id.play, R.drawable.icon_un_play);
            }

            if (t.getIsWork() == 1){
                holder.setTextColor(R.id.work_time, getResources().getColor(R.color.black_3));
                holder.setTextColor(R.id.work_label, getResources().getColor(R.color.black_3));
                holder.setImageResource(R.id.work_image, R.drawable.icon_statistics);
            }else {
                holder.setTextColor(R.id.work_label, getResources().getColor(R.color.FFCCCCCC));
                holder.setTextColor(R.id.work_time, getResources().getColor(R.color.FFCCCCCC));
                holder.setImageResource(R.id.work_image, R.drawable.icon_un_statistics);
            }

            holder.setChildClickListener(R.id.modification, v -> onPriceClick(t, v));
            holder.setChildClickListener(R.id.play_text, v -> onVideoTextClick(t, v));
            holder.setChildClickListener(R.id.play, v -> onVideoClick(t,v));
            // A stored address is shown as it is. Without one, both coordinates must be non-empty
            // before a lookup is made, and the callback writes the result only while the fragment
            // is still added.
            TextView addressTv = holder.getView(R.id.address_tv);
            addressTv.setTag(t);
            if (!TextUtils.isEmpty(t.getAddress())) {
                holder.setText(R.id.address_tv, t.getAddress());
            } else {
                if (!TextUtils.isEmpty(t.getLatitude()) && !TextUtils.isEmpty(t.getLongitude())) {
                    // 需要去根据经纬度请求地址
                    ReverseGeocoder rowResolver = new ReverseGeocoder();
                    rowResolver.requestAddress(t.getLatitude(), t.getLongitude(), new ReverseGeocoder.AddressCallback() {
                        @Override
                        public void setAddress(String address) {
                            if (isAdded() && addressTv.getTag() == t) {
                                holder.setText(R.id.address_tv, address);
                            }
                        }
                    });
                    // The lookup is started only after requestAddress has been given the
                    // coordinates and the callback.
                    rowResolver.doReverseGeocode();
                }
            }
        }
    }

}
