/*
 * Shows a machine owner's profile and a paged, pull-to-refresh list of that owner's machines,
 * taking the user id from the "id" argument. loadsDataOnResume asks UserDetailPresenter for the
 * profile and the current page, and the answers come back through showUserInfo and showMachines,
 * which fill the header and append rows to machines and MachineAdapter. pageNum is the shared
 * paging state: onRefresh resets it to 1 and clears the rows, onLoadMore increments it, and
 * showMachines compares it with the page total to switch load-more on or off. Errors replace the
 * list with errorLayout, and a tap there reloads both the profile and the list.
 */
package com.zalvara.tgj.machineowner.admin.userdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvara.api.bean.MachineInfo;
import com.zalvara.api.bean.MachineOwnerInfo;
import com.zalvara.api.bean.SearchListResult;
import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.view.xlistview.XListView;
import com.zalvara.tgj.customer.detail.DetailActivity;
import com.zalvara.tgj.adapter.CommonViewHolder;
import com.zalvara.tgj.adapter.MultiTypeAdapter;
import com.zalvara.tgj.navigation.geocode.ReverseGeocoder;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class UserDetailFragment extends MvpFragment<UserDetailPresenter>
        implements UserDetailView, XListView.XListViewListener {


    @BindView(R.id.head_image)
    ImageView headImage;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.device_number)
    TextView deviceNumber;
    @BindView(R.id.listview)
    XListView xListView;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    Unbinder unbinder;
    /**
     * One-based number of the page last requested from searchOwners, at 20 rows per page.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    private MachineAdapter adapter;

    /**
     * Backs both the adapter and item clicks, which map a list position to machines.get(position -
     * 1).
     */
    private List<MachineInfo> machines = new ArrayList<>();

    String userId;

    @Override
    public UserDetailPresenter createPresenter() {
        return new UserDetailPresenter();
    }

    private void stopLoading() {
        xListView.stopRefresh();
        xListView.stopLoadMore();
    }

    @Override
    public void onLoadMore() {
        // Load-more stays off until showMachines sees the reply, so auto-load cannot advance
        // pageNum again in the meantime.
        xListView.setPullLoadEnable(false);
        pageNum++;
        presenter.searchOwners(userId, pageNum, pageSize);
        // The refresh and load-more indicators stop as soon as the request is sent, not when the
        // reply arrives.
        stopLoading();
    }

    @Override
    public void showNetworkNotConnected() {
        errorLayout.setVisibility(View.VISIBLE);
        xListView.setVisibility(View.GONE);
    }

    /**
     * Treated the same as having no connection: the list is hidden behind errorLayout, whose click
     * reloads page 1 and the profile.
     */
    @Override
    public void showServerOrNetworkError() {
        errorLayout.setVisibility(View.VISIBLE);
        xListView.setVisibility(View.GONE);
    }


    @Override
    public void showUserInfo(MachineOwnerInfo data) {
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20))
                .override(300, 300);
        Glide.with(getActivity())
                .load(data.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(headImage);
        nickName.setText(data.getNickname());
        time.setText(DateUtils.formatDateString(data.getCreateAt()));
        deviceNumber.setText(data.getMachineTotal());

    }

    @Override
    public void showMachines(SearchListResult results) {
        errorLayout.setVisibility(View.GONE);
        if (results.getList() != null && results.getList().size() != 0) {
            empty.setVisibility(View.GONE);
            xListView.setVisibility(View.VISIBLE);
            // With pages = 3, load-more stays on after pages 1 and 2 and turns off at page 3. A
            // pages value of 0 or less also turns it off.
            if (results.getPages() <= pageNum) {
                xListView.setPullLoadEnable(false);
            } else {
                xListView.setPullLoadEnable(true);
            }
            // The first non-empty page creates the adapter over machines; later pages go to
            // adapter.addAll.
            machines.addAll(results.getList());
            if (adapter != null) {
                adapter.addAll(results.getList());
            } else {
                adapter = new MachineAdapter(getActivity(), machines, R.layout.machine_item);
                xListView.setAdapter(adapter);
            }
        } else {
            // An empty first page swaps the list for the empty view. An empty later page keeps the
            // list, shows a no-data toast and stops further loads.
            if (pageNum == 1) {
                empty.setVisibility(View.VISIBLE);
                xListView.setVisibility(View.GONE);
            } else {
                empty.setVisibility(View.GONE);
                xListView.setVisibility(View.VISIBLE);
                ToastUtils.getInstance().showToast(getActivity(), getString(R.string.no_data), false);
                xListView.setPullLoadEnable(false);
            }
        }
    }

    @Override
    public boolean loadsDataOnResume() {

        // Requests pageNum as it currently stands, without resetting it to 1, together with the
        // profile.
        presenter.loadOwnerInfo(userId);
        presenter.searchOwners(userId, pageNum, pageSize);
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // With no arguments, userId stays null and is passed to the presenter as null.
            userId = args.getString("id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_user_detail, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Pull-to-refresh starts on and load-more starts off, because the page total is unknown
        // until showMachines runs.
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(false);
        xListView.setXListViewListener(this);
        xListView.setAutoLoadEnable(true);
        xListView.setRefreshTime(DateUtils.nowMonthDayTime());

        // The listener keeps the fragment so that it can finish the host activity on click.
        backBtn.setOnClickListener(new BackClickListener(UserDetailFragment.this));

        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Positions run one ahead of machines, so position - 1 indexes it, which assumes a
                // single row before the items.
                MachineInfo machine = machines.get(position - 1);
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                intent.putExtra("id", machine.getMid());
                startActivity(intent);
            }
        });
        // Tapping the error view reloads the list from page 1 and then the profile.
        errorLayout.setOnClickListener(new RetryClickListener(UserDetailFragment.this));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Paging is reset and both the backing list and the adapter are emptied before page 1 is
        // requested, so old rows are not mixed with new ones.
        pageNum = 1;
        machines.clear();
        if (adapter != null)
            adapter.clear();

        presenter.searchOwners(userId, pageNum, pageSize);
        stopLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Fills one machine row with its icon (with a default image), name, short relative creation
     * time and address.
     */
    class MachineAdapter extends MultiTypeAdapter<MachineInfo> {
        public MachineAdapter(Context context, List<MachineInfo> items, int layoutRes) {
            super(context, items, layoutRes);
        }

        @Override
        protected void convert(final CommonViewHolder holder, final MachineInfo info, int position) {

            ImageView icon_view = (ImageView) holder.getView(R.id.machine_icon_view);
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20))
                    .override(300, 300);
            Glide.with(getActivity())
                    .load(info.getIcon())
                    .apply(requestOptions.error(R.drawable.bg_machine_default).placeholder(R.drawable.bg_machine_default))
                    .into(icon_view);
            icon_view.setScaleType(ImageView.ScaleType.FIT_XY);

            holder.setText(R.id.name_tv, info.getName());
            holder.setText(R.id.create_time, DateUtils.formatTimeAgoShort(info.getCreateAt()));
            // A stored address is shown directly. Otherwise, if both latitude and longitude are
            // present, the address is resolved asynchronously, and the callback writes it only
            // while the fragment is still added and the row still shows this machine.
            TextView addressTv = holder.getView(R.id.address_tv);
            addressTv.setTag(info);
            if (!TextUtils.isEmpty(info.getAddress())) {
                holder.setText(R.id.address_tv, info.getAddress());
            } else {
                if (!TextUtils.isEmpty(info.getLatitude()) && !TextUtils.isEmpty(info.getLongitude())) {

                    // requestAddress sets the coordinates and the callback, and it must come
                    // before doReverseGeocode, which starts the lookup.
                    ReverseGeocoder rowResolver = new ReverseGeocoder();
                    rowResolver.requestAddress(info.getLatitude(), info.getLongitude(), new ReverseGeocoder.AddressCallback() {
                        @Override
                        public void setAddress(String address) {
                            if (UserDetailFragment.this.isAdded() && addressTv.getTag() == info)
                                holder.setText(R.id.address_tv, address);
                        }
                    });
                    rowResolver.doReverseGeocode();
                }
            }
        }
    }

}
