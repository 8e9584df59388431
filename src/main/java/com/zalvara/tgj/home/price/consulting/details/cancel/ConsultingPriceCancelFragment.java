/*
 * Shows a cancelled price inquiry. The header is filled in as soon as the view is created.
 * loadsDataOnResume sets the title and asks the presenter for the order, whose fields are then
 * written into the route, machine, contact and record views. The id comes from the arguments read
 * in showCanceledStatus, so onCreateView must run before loadsDataOnResume for the request to
 * carry it. The presenter also chooses between the remark text and the no-remark placeholder,
 * while network and server failures swap the content for an error layout or an empty layout.
 */
package com.zalvara.tgj.home.price.consulting.details.cancel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvara.api.bean.PriceOrderDetailBean;
import com.zalvara.common.util.DateUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;

public class ConsultingPriceCancelFragment extends MvpFragment<ConsultingPriceCancelPresenter> implements ConsultingPriceCancelView{

    /**
     * Set from the arguments in showCanceledStatus; stays null if there were none, and is passed
     * on to the request as it is.
     */
    private String orderId;

    /*无订单态*/

    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;


    /*订单详情内容*/
    @BindView(R.id.order_cancel_content)
    ScrollView contentView;
    /*状态栏相关信息*/
    @BindView(R.id.order_top_status_icon)
    ImageView imgStatusIcon;
    @BindView(R.id.order_top_status_title)
    TextView tvStatusTitle;
    @BindView(R.id.order_top_status_tip)
    TextView tvStatusTip;

    /*订单相关信息*/
    @BindView(R.id.order_detail_price_type_info)
    TextView tvPriceType;
    @BindView(R.id.order_detail_outset_location_info)
    TextView tvOutsetLocation;
    @BindView(R.id.order_detail_destination_info)
    TextView tvDestination;
    @BindView(R.id.order_detail_transitions_time_info)
    TextView tvTransitionsTime;

    @BindView(R.id.order_detail_device_type_info)
    TextView tvDeviceType;
    @BindView(R.id.order_detail_host_weight_info)
    TextView tvHostWeight;
    @BindView(R.id.order_detail_currently_condition_info)
    TextView tvCurrentlyCondition;
    @BindView(R.id.order_detail_no_remark_info)
    TextView tvNoRemark;
    @BindView(R.id.order_detail_remark_info)
    TextView tvRemark;

    /*联系相关信息*/
    @BindView(R.id.order_detail_contact_person_info)
    TextView tvContactPerson;
    @BindView(R.id.order_detail_contact_phone_number)
    TextView tvContactPhone;

    /*订单记录信息*/
    @BindView(R.id.order_detail_price_order_number_info)
    TextView tvOrderNumber;
    @BindView(R.id.order_detail_submit_time_info)
    TextView tvSubmitTime;
    @BindView(R.id.order_detail_scrap_time_info)
    TextView tvScrapTime;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;


    /**
     * Writes into the bound header views, so it may run only after ButterKnife.bind. The header
     * always gets the cancelled icon and texts, whatever status was passed.
     */
    private void showCanceledStatus(){
        Bundle extras=getArguments();
        if (extras!=null) {
            int orderStatusType = extras.getInt("orderStatusType");
            orderId = extras.getString("id");

            imgStatusIcon.setImageResource(R.mipmap.icon_order_cancel);
            tvStatusTitle.setText("询价单已失效");
            tvStatusTip.setText("未与平台报价达成一致，当前询价单已废弃");
        } else {
            try {
                throw new Exception("请传递正确的参数");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean loadsDataOnResume() {
        setToolbarTitle("询价单详情");
        // Uses the id read when the view was created; returns true after starting the request.
        presenter.loadOrderDetail(orderId);
        return true;
    }


    @Override
    public boolean isRefreshEnabled() {
        // Returns the parent's value unchanged.
        return super.isRefreshEnabled();
    }


    @Override
    public void showRemark(String remark) {
        // The two remark views are exclusive: one is VISIBLE and the other GONE.
        tvNoRemark.setVisibility(View.GONE);
        tvRemark.setVisibility(View.VISIBLE);
        tvRemark.setText(remark);
    }

    @Override
    public void showNoRemark() {
        tvNoRemark.setVisibility(View.VISIBLE);
        tvRemark.setVisibility(View.GONE);
    }

    @Override
    public ConsultingPriceCancelPresenter createPresenter() {
        return new ConsultingPriceCancelPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_consulting_price_cancel,container,false);
        unbinder= ButterKnife.bind(this,view);

        // Called only after binding, because it touches the bound header views.
        showCanceledStatus();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, every bound view field is null, so no view method here may run past this
        // point.
        unbinder.unbind();
    }

    @Override
    public void showOrderDetail(PriceOrderDetailBean bean) {
        // Shows the content and hides both the empty and the error layout before filling the
        // fields.
        contentView.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);

        tvPriceType.setText(bean.getTitle());
        tvOutsetLocation.setText(bean.getOrigin());
        tvDestination.setText(bean.getDestination());
        tvTransitionsTime.setText(DateUtils.formatDateMinute(bean.getStartAt()));
        tvDeviceType.setText(bean.getModel());
        // The unit 吨 is appended to the weight, e.g. a weight of 5 shows as 5吨.
        tvHostWeight.setText(bean.getWeight()+"吨");
        tvCurrentlyCondition.setText(bean.getWorking());

        tvContactPerson.setText(bean.getContact());
        tvContactPhone.setText(bean.getPhone());

        tvOrderNumber.setText(bean.getNo());
        tvSubmitTime.setText(DateUtils.formatDateTime(bean.getCreateAt()));
        tvScrapTime.setText(DateUtils.formatDateTime(bean.getAbandonAt()));
    }

    @Override
    public void showNetworkNotConnected() {
        // Runs the parent's handling first, then leaves only the error layout visible.
        super.showNetworkNotConnected();
        contentView.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showServerOrNetworkError() {
        // After the parent's handling, only the empty layout stays visible.
        super.showServerOrNetworkError();
        contentView.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }
}
