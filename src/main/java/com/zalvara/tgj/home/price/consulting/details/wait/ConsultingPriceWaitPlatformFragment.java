/*
 * Shows the details of one price order, taking its id from the fragment arguments and asking
 * ConsultingPriceWaitPresenter to fetch it. The presenter answers through the view callbacks:
 * showOrderDetail fills the text fields, showRemark or showNoRemark toggles the remark pair, and
 * the two failure callbacks switch to an error view or an empty view. contentView, empty and
 * errorLayout form one three-way state, and each of those callbacks leaves exactly one of them
 * visible. The retry listeners read orderId and presenter directly from this fragment's
 * package-private fields.
 */
package com.zalvara.tgj.home.price.consulting.details.wait;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;

public class ConsultingPriceWaitPlatformFragment extends MvpFragment<ConsultingPriceWaitPresenter> implements ConsultingPriceWaitPlatformView {

    @BindView(R.id.order_top_status_icon)
    ImageView imgStatusIcon;    //头部状态图标
    @BindView(R.id.order_detail_price_type_info)
    TextView tvPriceType;   //询价类型
    @BindView(R.id.order_detail_outset_location_info)
    TextView tvOutsetLocation;  //起始区域
    @BindView(R.id.order_detail_destination_info)
    TextView tvDestination; //目的区域
    @BindView(R.id.order_detail_transitions_time_info)
    TextView tvTransitionsTime; //调车时间
    @BindView(R.id.order_detail_device_type_info)
    TextView tvDeviceType;  //设备型号
    @BindView(R.id.order_detail_host_weight_info)
    TextView tvHostWeight;  //主机重量
    @BindView(R.id.order_detail_currently_condition_info)
    TextView tvCurrentlyCondition;  //目前状态
    @BindView(R.id.order_detail_no_remark_info)
    TextView tvNoRemark;    //无备注
    @BindView(R.id.order_detail_remark_info)
    TextView tvReMark;  //备注
    @BindView(R.id.order_detail_contact_person_info)
    TextView tvContactPerson;   //联系人
    @BindView(R.id.order_detail_contact_phone_number)
    TextView tvContactPhone;    //联系电话
    @BindView(R.id.order_detail_price_order_number_info)
    TextView tvOrderNumber; //订单编号
    @BindView(R.id.order_detail_submit_time_info)
    TextView tvSubmitTime;  //提交时间
    @BindView(R.id.price_wait_content)
    ScrollView contentView;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    /**
     * Set from the "id" argument and reused by every load and retry; it stays null when the
     * fragment has no arguments.
     */
    String orderId;
    Unbinder unbinder;


    /**
     * 初始化数据
     */
    private void initData(){
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getInt("orderStatusType");
            orderId = bundle.getString("id");
            errorLayout.setOnClickListener(new ErrorRetryClickListener(this));
            empty.setOnClickListener(new EmptyRetryClickListener(this));
        } else {
            // Without arguments no retry listener is attached and orderId stays null; the
            // exception is caught at once and only its stack trace is printed.
            try {
                throw new Exception("请传递正确的参数");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public boolean loadsDataOnResume() {
        // Starts the request with whatever orderId holds, so it still runs, with null, when the
        // arguments were missing.
        setToolbarTitle("询价单详情");
        presenter.loadOrderDetail(orderId);
        return true;
    }

    @Override
    public boolean isRefreshEnabled() {
        return super.isRefreshEnabled();
    }

    @Override
    public void showRemark(String remark) {
        // The placeholder and the remark text always change together, leaving exactly one of them
        // visible.
        tvNoRemark.setVisibility(View.GONE);
        tvReMark.setVisibility(View.VISIBLE);
        tvReMark.setText(remark);
    }

    @Override
    public void showNoRemark() {
        tvNoRemark.setVisibility(View.VISIBLE);
        tvReMark.setVisibility(View.GONE);
    }

    @Override
    public ConsultingPriceWaitPresenter createPresenter() {
        return new ConsultingPriceWaitPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_consulting_price_wait_platform, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initData attaches listeners to errorLayout and empty, so it must run after bind has
        // filled those fields or it would hit null views.
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showOrderDetail(String priceType, String outsetLocation, String destination, String transitionsTime, String deviceType, String hostWeight, String curconditionDec, String contactPerson, String contactPhone, String orderId, String submitTime) {
        contentView.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        tvPriceType.setText(priceType);
        tvOutsetLocation.setText(outsetLocation);
        tvDestination.setText(destination);
        tvTransitionsTime.setText(transitionsTime);
        tvDeviceType.setText(deviceType);
        // The weight arrives as a string and only the unit is added here, so "20" is shown as
        // "20吨".
        tvHostWeight.setText(hostWeight + "吨");
        tvCurrentlyCondition.setText(curconditionDec);
        tvContactPerson.setText(contactPerson);
        tvContactPhone.setText(contactPhone);
        tvOrderNumber.setText(orderId);
        tvSubmitTime.setText(submitTime);
    }

    @Override
    public void showNetworkNotConnected() {
        contentView.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showServerOrNetworkError() {
        // This failure shows the empty view rather than errorLayout; both views carry a listener
        // that retries the same load.
        contentView.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }
}
