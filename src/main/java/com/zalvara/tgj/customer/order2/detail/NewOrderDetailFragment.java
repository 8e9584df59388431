/*
 * Shows the detail screen for one order and switches its layout among five order states: waiting
 * for driver confirmation, waiting for platform confirmation, in service, done and cancelled.
 * onCreateView reads the NewOrderInfo from the fragment arguments. The OrderDetailPresenter loads
 * the detail and calls back one show* method, which keeps the NewOrderDetailBean and fills the
 * views. Later clicks read that kept bean to open the machine screen or fetch signed image URLs,
 * after onClick passes them through a repeat-click filter. Presenter callbacks also fill, reset
 * and add close buttons to the driver photo and ID card slots, and camera and gallery results go
 * back to the presenter.
 */
package com.zalvara.tgj.customer.order2.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.NewOrderDetailBean;
import com.zalvara.api.bean.NewOrderInfo;
import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.common.dialog.ThreeChoiceDialog;
import com.zalvara.tgj.common.dialog.TipDialogFragment;
import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.common.utils.OssUtils;
import com.zalvara.tgj.common.utils.SpacedTextWatcher;
import com.zalvara.tgj.common.utils.GalleryPicker;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.customer.detail.DetailActivity;
import com.zalvara.tgj.home.circle.cameraview.CameraViewActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view half of the presenter pair: OrderDetailPresenter drives it through the
 * NewOrderDetailView callbacks, and it listens for clicks on the platform images and the machine
 * info views itself.
 */
public class NewOrderDetailFragment extends MvpFragment<OrderDetailPresenter> implements NewOrderDetailView, View.OnClickListener {

    @Override
    public void showDriverPhotoNegativeClose() {
        // The close button only appears once a negative-side driver photo is shown, and it gets a
        // new listener each time this runs.
        imgDriverPhotoCloseNegative.setVisibility(View.VISIBLE);
        imgDriverPhotoCloseNegative.setOnClickListener(new DeleteDriverPhotoNegativeClickListener(this));
    }

    /**
     * 车辆头像
     */
    @BindView(R.id.car_avatar)
    ImageView carAvatar;

    /**
     * 车辆信息
     */
    @BindView(R.id.car_info)
    TextView tvCarInfo;

    /**
     * 车牌号
     */
    @BindView(R.id.car_number)
    TextView tvcarNumber;

    @BindView(R.id.tv_car_location)
    TextView tvCarLocation;

    @BindView(R.id.car_info_title)
    RelativeLayout carInfoTitle;




    /**
     * 待司机确认时
     */
    @BindView(R.id.wait_driver_confirm)
    RelativeLayout waitDriverConfirm;
    /**
     * 待平台确认时及之后
     */
    @BindView(R.id.wait_platform_confirm)
    RelativeLayout waitPlatformConfirm;

    /**
     * Holds the currently shown picker dialog so that showProgressDialog can dismiss it before
     * opening a new one.
     */
    private ThreeChoiceDialog progressDialog;

    @BindView(R.id.empty)
    RelativeLayout emptyLayout;

    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    @BindView(R.id.rl_bottom_button_layout)
    RelativeLayout bottomButtonLayout;

    @BindView(R.id.new_order_detail_content_view)
    ScrollView contentView;

    @BindView(R.id.rl_order_cancel_layout)
    RelativeLayout cancelOrderCancel;


    /**
     * Replaced by a new instance on every showConfirmDialog call and never reused.
     */
    ConfirmDialog2 confirmDialog;

    @BindView(R.id.rv_driver_photo_negative)
    RelativeLayout driverPhotoNegative;

    @BindView(R.id.rv_driver_photo_positive)
    RelativeLayout driverPhotoPositive;

    @BindView(R.id.rv_driver_id_card_photo_negative)
    RelativeLayout driverIDCardNegative;

    @BindView(R.id.rv_driver_id_card_photo_positive)
    RelativeLayout driverIDCardPositive;

    /**
     * Replaced by a new instance on every showTipDialog call.
     */
    private TipDialogFragment tipDialog;

    @BindView(R.id.no_confirm_icon)
    ImageView statusIcon;


    //提车地址
    @BindView(R.id.order_loading_location_info)
    TextView tvLoadingLocationInfo;

    //卸车地址
    @BindView(R.id.order_discharge_location_info)
    TextView tvDischargeLocationInfo;

    //上传时间
    @BindView(R.id.order_uploading_time_info)
    TextView tvUploadingTimeInfo;

    //联系人
    @BindView(R.id.order_contact_person_info)
    TextView tvContactPersonInfo;

    //联系方式
    @BindView(R.id.order_contact_phone_number)
    TextView tvContactPhoneNumber;

    //无备注
    @BindView(R.id.order_remark_info)
    TextView tvNoOrderRemarkInfo;

    //备注信息
    @BindView(R.id.order_detail_remark_info)
    TextView tvOrderRemarkInfo;

    @BindView(R.id.no_confirm_tip)
    TextView tvStatusInfo;

    //确认订单
    @BindView(R.id.btn_submit_info)
    Button btnSubmitInfo;

    //司机姓名
    @BindView(R.id.var_driver_name_info)
    EditText driverName;

    //司机电话
    @BindView(R.id.var_driver_phone_info)
    EditText driverPhone;

    private SpacedTextWatcher driverPhoneWatcher;

    @BindView(R.id.driver_photo_close_btn_positive)
    ImageButton imgDriverPhotoClosePositive;

    @BindView(R.id.driver_photo_close_btn_negative)
    ImageButton imgDriverPhotoCloseNegative;

    @BindView(R.id.driver_photo_img_positive)
    ImageView imgDriverPhotoPositive;

    @BindView(R.id.driver_photo_img_negative)
    ImageView imgDriverPhotoNegative;

    @BindView(R.id.driver_id_card_photo_close_btn_positive)
    ImageButton imgDriverIDCardClosePositive;

    @BindView(R.id.driver_id_card_photo_close_btn_negative)
    ImageButton imgDriverIDCardCloseNegative;

    @BindView(R.id.driver_id_card_photo_img_positive)
    ImageView imgDriverIDCardPositive;

    @BindView(R.id.platform_driver_id_card)
    TextView tvPlatformDriverIDCard;

    @BindView(R.id.platform_driver_license)
    TextView tvPlatformDriverLicense;

    //平台行驶证照片
    @BindView(R.id.platform_license_positive)
    ImageView imgPlatformDriverPhotoPositive;

    @BindView(R.id.platform_license_negative)
    ImageView imgPlatformDriverPhotoNegative;

    //平台身份证照片
    @BindView(R.id.platform_id_card_positive)
    ImageView imgPlatformDriverIDCardPositive;

    @BindView(R.id.platform_id_card_negative)
    ImageView imgPlatformDriverIDCardNegative;

    @BindView(R.id.driver_id_card_photo_img_negative)
    ImageView imgDriverIDCardNegative;

    @BindView(R.id.car_confirm_time)
    TextView confirmTime;

    @BindView(R.id.car_confirm_time_detail)
    TextView confirmDetail;

    @BindView(R.id.car_passed_time)
    TextView passedTime;

    @BindView(R.id.car_passed_time_detail)
    TextView passedTimeDetail;

    @BindView(R.id.car_completion_time)
    TextView completionTime;

    @BindView(R.id.car_completion_time_detail)
    TextView completionTimeDetail;

    @BindView(R.id.car_order_number_detail)
    TextView orderNumberDetail;

    @BindView(R.id.car_create_time_detail)
    TextView orderCreateTimeDetail;

    @BindView(R.id.transport_cost_detail)
    TextView transportCostDetail;

    @BindView(R.id.other_cost_detail)
    TextView otherCostDetail;

    @BindView(R.id.total_cost_detail)
    TextView totalCostDetail;

    /**
     * The bean from the latest show* callback. It stays null until the first load succeeds, so
     * click paths that read it depend on a prior successful load.
     */
    private NewOrderDetailBean detailBean;

    //预览合同
    @BindView(R.id.btn_preview_contract)
    Button btnPreviewContract;

    //平台司机姓名
    @BindView(R.id.platform_car_name_detail)
    TextView tvPlatformCarNameDetail;

    //平台司机电话
    @BindView(R.id.platform_car_phone_detail)
    TextView tvPlatformCarPhoneDetail;

    /**
     * Taken from the "info" argument in onCreateView, so every reload path needs onCreateView to
     * have run first; its id keys each loadOrderDetail request.
     */
    NewOrderInfo orderInfo;
    @BindView(R.id.no_confirm_title)
    TextView tvStatus;

    Unbinder unbinder;

    /**
     * Returns the base class setting unchanged.
     */
    @Override
    public boolean isRefreshEnabled() {
        return super.isRefreshEnabled();
    }

    /**
     * Static description of the onClick execution, built once by initJoinPoints when the class
     * loads and reused for every click's JoinPoint.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        // Must run before the first onClick, because onClick passes onClickStaticPart to
        // Factory.makeJP.
        initJoinPoints();
    }

    /**
     * Routes an accepted click by view id. The machine views open the detail screen, the error and
     * empty layouts retry the load, and the four platform images request signed URLs for their
     * document keys. Ids not listed here do nothing.
     */
    private static final void handleClick(NewOrderDetailFragment fragment, View view, JoinPoint joinPoint) {
        int id = view.getId();
        // Any of the five machine info views, including the title row, leads to the same detail
        // screen.
        if (id == R.id.car_avatar || id == R.id.car_info_title || id == R.id.car_info || id == R.id.car_number || id == R.id.tv_car_location) {
            // Guards against a click that comes before the first load, or against a bean with no
            // machine or an empty mid. In those cases the click is ignored rather than opening a
            // detail screen with no id.
            if (fragment.detailBean != null && fragment.detailBean.getMachine() != null && !TextUtils.isEmpty(fragment.detailBean.getMachine().getMid())) {
                fragment.openDetail(fragment.detailBean.getMachine().getMid());
            }

        } else if (id == R.id.error_layout || id == R.id.empty) {
            // Issues the detail request before refreshing credentials, the same order reload uses.
            fragment.presenter.loadOrderDetail(fragment.orderInfo.getId());
            fragment.presenter.refreshStsCredentials();
        } else if (id == R.id.platform_id_card_negative) {
            // Copies the ID card key list so the async request works on its own list. Both sides
            // of the ID card send the same full list, and the branches differ only in the callback
            // class passed to getSignedUrls.
            List<String> list = new ArrayList<>(fragment.detailBean.getIdCard());
            // Shows the loading indicator before the asynchronous URL request. The callback
            // objects hold the fragment, presumably so the result can be shown and loading ended
            // there.
            fragment.showLoading();
            OssUtils.getInstance().getSignedUrls(fragment.getContext(), list, new IdCardNegativePreviewCallback(fragment));
        } else if (id == R.id.platform_id_card_positive) {
            List<String> list = new ArrayList<>(fragment.detailBean.getIdCard());
            fragment.showLoading();
            OssUtils.getInstance().getSignedUrls(fragment.getContext(), list, new IdCardPositivePreviewCallback(fragment));
        } else if (id == R.id.platform_license_negative) {
            // Same pattern as the ID card branches, using the driver's license key list and its
            // own pair of callback classes.
            List<String> list = new ArrayList<>(fragment.detailBean.getDriversLicense());
            fragment.showLoading();
            OssUtils.getInstance().getSignedUrls(fragment.getContext(), list, new LicenseNegativePreviewCallback(fragment));
        } else if (id == R.id.platform_license_positive) {
            List<String> list = new ArrayList<>(fragment.detailBean.getDriversLicense());
            fragment.showLoading();
            OssUtils.getInstance().getSignedUrls(fragment.getContext(), list, new LicensePositivePreviewCallback(fragment));
        }
    }


    // Drops repeated clicks within the configured interval before running handleClick
    private static final void onClickAspect(NewOrderDetailFragment fragment, View view, JoinPoint joinPoint, AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With the filter turned off in ClickConfig, every click goes straight to handleClick
            // and no last-click state is recorded.
            if (!ClickConfig.getInstance().isEnabled()) {
                handleClick(fragment, view, proceedingJoinPoint);
                return;
            }

            // The clicked view is read from the join point's first argument, which onClick filled
            // with the same View v.
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            long lastClickTime;
            // A repeat only counts when the same view is clicked again. If the last view differs,
            // the interval check is skipped and the click goes on.
            if (AspectClickUtils.getLastClickView(aspect) != null) {
                if (AspectClickUtils.getLastClickView(aspect) == clickedView) {
                    lastClickTime = AspectClickUtils.getLastClickTime(aspect);
                    long now = System.currentTimeMillis();
                    // The interval compared here is the one stored on the previous accepted click,
                    // not the current ClickConfig value. For example, with 500 ms and a first
                    // click at t=1000, a second click on the same view at t=1300 is dropped (300 <
                    // 500).
                    if (now - lastClickTime < AspectClickUtils.getClickInterval(aspect)) {
                        // A dropped click still moves the last-click time forward. After the drop
                        // at t=1300, a click at t=1700 is only 400 ms later and is dropped too, so
                        // a steady stream of fast taps stays blocked.
                        AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                        return;
                    }
                }
            } else {
                // With no last view recorded yet, the check falls back to the stored time alone,
                // so any view clicked within the interval of that time is dropped.
                lastClickTime = AspectClickUtils.getLastClickTime(aspect);
                if (System.currentTimeMillis() - lastClickTime < AspectClickUtils.getClickInterval(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            }

            // An accepted click records its view and time, then copies the current interval and
            // filter from ClickConfig for the next comparison.
            AspectClickUtils.setLastClickView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            // A null filter means every click that got past throttling is accepted.
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                handleClick(fragment, view, proceedingJoinPoint);
                return;
            }

            // A filter that rejects the view blocks the click, but the click still counts as the
            // last one for throttling.
            if (AspectClickUtils.getClickFilter(aspect).accept(clickedView)) {
                handleClick(fragment, view, proceedingJoinPoint);
            }
        } catch (Throwable throwable) {
            // Any failure in filtering or handling is printed and swallowed, so a click never
            // crashes the fragment.
            throwable.printStackTrace();
        }

    }

    @Override
    public OrderDetailPresenter createPresenter() {
        // Called by the MvpFragment base to create the presenter that backs the presenter field.
        return new OrderDetailPresenter();
    }

    @Override
    public void openImagePicker() {
        // Clears earlier picker selections before the gallery opens, so stale picks are not passed
        // back with the new result.
        GalleryPicker.getInstance().clearCache(getActivity());
        GalleryPicker.getInstance().openImageGalleryFragment(this, 1, 1);
    }

    /**
     * Pairs the i-th key with the i-th view. list must hold at least as many entries as listImage,
     * and extra keys are ignored. Loading goes through OssUtils, which gets each image from its
     * stored key.
     */
    public void loadImages(List<ImageView> listImage, List<String> list) {
        for (int i = 0; i < listImage.size(); i++) {
            OssUtils.getInstance().loadImage(getContext(), list.get(i), listImage.get(i));
        }
    }

    /**
     * The machine id goes under the "id" extra, which is where DetailActivity is expected to read
     * it.
     */
    public void openDetail(String mid) {
        Intent intent = new Intent(getActivity(), DetailActivity.class);
        intent.putExtra("id", mid);
        startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showOrderDone(NewOrderDetailBean var) {
        this.detailBean = var;
        this.emptyLayout.setVisibility(View.GONE);
        this.errorLayout.setVisibility(View.GONE);
        this.contentView.setVisibility(View.VISIBLE);
        this.waitDriverConfirm.setVisibility(View.GONE);
        this.cancelOrderCancel.setVisibility(View.GONE);
        this.waitPlatformConfirm.setVisibility(View.VISIBLE);
        this.bottomButtonLayout.setVisibility(View.VISIBLE);
        this.confirmTime.setVisibility(View.VISIBLE);
        this.confirmDetail.setVisibility(View.VISIBLE);
        this.passedTime.setVisibility(View.VISIBLE);
        this.passedTimeDetail.setVisibility(View.VISIBLE);
        this.completionTime.setVisibility(View.VISIBLE);
        this.completionTimeDetail.setVisibility(View.VISIBLE);
        this.imgPlatformDriverPhotoPositive.setVisibility(View.VISIBLE);
        this.imgPlatformDriverPhotoNegative.setVisibility(View.VISIBLE);
        this.imgPlatformDriverIDCardPositive.setVisibility(View.VISIBLE);
        this.imgPlatformDriverIDCardNegative.setVisibility(View.VISIBLE);
        // The status icon, title and subtitle are set together, and each state method sets its own
        // trio.
        this.statusIcon.setImageResource(R.mipmap.icon_order_done);
        this.btnSubmitInfo.setText("查看合同");
        this.tvStatusInfo.setText("订单服务已完成，期待下次合作");
        this.tvStatus.setText("已完成");
        this.tvLoadingLocationInfo.setText(var.getOrigin());
        this.tvDischargeLocationInfo.setText(var.getDestination());
        // Start time is shown to the minute, while the other timestamps below use formatDateTime.
        this.tvUploadingTimeInfo.setText(DateUtils.formatDateMinute(var.getStartAt()));
        this.tvContactPersonInfo.setText(var.getContact());
        this.tvContactPhoneNumber.setText(var.getPhone());
        ImageLoader.loadCornerImage(this.getContext(), var.getMachine().getIcon(), this.carAvatar);
        this.tvCarInfo.setText(var.getMachine().getName());
        this.tvcarNumber.setText(var.getMachine().getPlate());
        this.tvCarLocation.setText(var.getMachine().getAddress());
        this.tvPlatformCarNameDetail.setText(var.getDriverName());
        this.tvPlatformCarPhoneDetail.setText(var.getDriverPhone());
        List<ImageView> listImgAlt = new ArrayList<>();
        listImgAlt.add(this.imgPlatformDriverPhotoPositive);
        listImgAlt.add(this.imgPlatformDriverPhotoNegative);
        List<ImageView> listImage = new ArrayList<>();
        listImage.add(this.imgPlatformDriverIDCardPositive);
        listImage.add(this.imgPlatformDriverIDCardNegative);
        // License images fill the first pair of platform image views and ID card images the
        // second, one key per view in order.
        this.loadImages(listImgAlt, var.getDriversLicense());
        this.loadImages(listImage, var.getIdCard());
        this.orderNumberDetail.setText(var.getNo());
        this.orderCreateTimeDetail.setText(DateUtils.formatDateTime(var.getCreateAt()));
        this.confirmDetail.setText(DateUtils.formatDateTime(var.getAgreeAt()));
        this.passedTimeDetail.setText(DateUtils.formatDateTime(var.getConfirmAt()));
        this.completionTimeDetail.setText(DateUtils.formatDateTime(var.getUnloadAt()));
        // Amounts are shown with a "¥" prefix and the thousands grouping from NumberFormatUtils.
        // The other fee comes from getOtherFeee, spelled that way in the bean.
        this.transportCostDetail.setText("¥" + NumberFormatUtils.formatThousands(var.getFee()));
        this.otherCostDetail.setText("¥" + NumberFormatUtils.formatThousands(var.getOtherFeee()));
        this.totalCostDetail.setText("¥" + NumberFormatUtils.formatThousands(var.getAmount()));
        // The contract button can only be tapped when the bean has at least one contract entry. A
        // null or empty list disables it, but its listener is still attached below.
        if (var.getContract() != null && !var.getContract().isEmpty()) {
            this.btnSubmitInfo.setEnabled(true);
        } else {
            this.btnSubmitInfo.setEnabled(false);
        }

        // Done uses ContractPreviewClickListener, while showOrderInService attaches
        // ContractClickListener to the same button.
        this.btnSubmitInfo.setOnClickListener(new ContractPreviewClickListener(this, var));
    }

    @Override
    public void resetDriverPhotoNegative() {
        // Puts the slot back to its placeholder: hides the close button, clears the background and
        // shows select_img.
        this.imgDriverPhotoCloseNegative.setVisibility(View.GONE);
        this.imgDriverPhotoNegative.setBackground(null);
        this.imgDriverPhotoNegative.setImageResource(R.drawable.select_img);
    }

    @Override
    public void resetDriverIDCardNegative() {
        this.imgDriverIDCardCloseNegative.setVisibility(View.GONE);
        this.imgDriverIDCardNegative.setBackground(null);
        this.imgDriverIDCardNegative.setImageResource(R.drawable.select_img);
    }

    @Override
    public void showDriverIDCardClosePositive() {
        imgDriverIDCardClosePositive.setVisibility(View.VISIBLE);
        // Each call replaces the close button's listener with a new one bound to this fragment.
        imgDriverIDCardClosePositive.setOnClickListener(new DeleteIdCardPositiveClickListener(this));
    }

    @Override
    public boolean loadsDataOnResume() {
        imgDriverPhotoPositive.setScaleType(ImageView.ScaleType.CENTER);
        imgDriverPhotoNegative.setScaleType(ImageView.ScaleType.CENTER);
        imgDriverIDCardPositive.setScaleType(ImageView.ScaleType.CENTER);
        imgDriverIDCardNegative.setScaleType(ImageView.ScaleType.CENTER);
        presenter.refreshStsCredentials();
        presenter.loadOrderDetail(orderInfo.getId());
        return false;
    }

    @Override
    public void reload() {
        // Detail request first, then the credential refresh. loadsDataOnResume uses the opposite
        // order.
        presenter.loadOrderDetail(orderInfo.getId());
        presenter.refreshStsCredentials();
    }

    @Override
    public void showDriverPhotoNegative(String url) {
        // Scale type is set again before each load because the view may have been changed since
        // loadsDataOnResume set it.
        imgDriverPhotoNegative.setScaleType(ImageView.ScaleType.CENTER);
        ImageLoader.loadCornerImage(getContext(), url, imgDriverPhotoNegative);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showOrderInService(NewOrderDetailBean var) {
        this.detailBean = var;
        this.emptyLayout.setVisibility(View.GONE);
        this.errorLayout.setVisibility(View.GONE);
        this.contentView.setVisibility(View.VISIBLE);
        this.waitDriverConfirm.setVisibility(View.GONE);
        this.waitPlatformConfirm.setVisibility(View.VISIBLE);
        this.bottomButtonLayout.setVisibility(View.VISIBLE);
        this.cancelOrderCancel.setVisibility(View.GONE);
        this.confirmTime.setVisibility(View.VISIBLE);
        this.confirmDetail.setVisibility(View.VISIBLE);
        this.passedTime.setVisibility(View.VISIBLE);
        this.passedTimeDetail.setVisibility(View.VISIBLE);
        this.completionTime.setVisibility(View.GONE);
        this.completionTimeDetail.setVisibility(View.GONE);
        this.statusIcon.setImageResource(R.mipmap.icon_order_in_service);
        this.tvStatus.setText("服务中");
        this.tvStatusInfo.setText("平台审核通过，运输服务中");
        this.btnSubmitInfo.setText("查看合同");
        this.tvLoadingLocationInfo.setText(var.getOrigin());
        this.tvDischargeLocationInfo.setText(var.getDestination());
        this.tvUploadingTimeInfo.setText(DateUtils.formatDateMinute(var.getStartAt()));
        this.tvContactPersonInfo.setText(var.getContact());
        this.tvContactPhoneNumber.setText(var.getPhone());
        ImageLoader.loadCornerImage(this.getContext(), var.getMachine().getIcon(), this.carAvatar);
        this.tvCarInfo.setText(var.getMachine().getName());
        this.tvcarNumber.setText(var.getMachine().getPlate());
        this.tvCarLocation.setText(var.getMachine().getAddress());
        this.tvPlatformCarNameDetail.setText(var.getDriverName());
        this.tvPlatformCarPhoneDetail.setText(var.getDriverPhone());
        List<ImageView> listImgAlt = new ArrayList<>();
        listImgAlt.add(this.imgPlatformDriverPhotoPositive);
        listImgAlt.add(this.imgPlatformDriverPhotoNegative);
        List<ImageView> listImage = new ArrayList<>();
        listImage.add(this.imgPlatformDriverIDCardPositive);
        listImage.add(this.imgPlatformDriverIDCardNegative);
        this.loadImages(listImgAlt, var.getDriversLicense());
        this.loadImages(listImage, var.getIdCard());
        this.orderNumberDetail.setText(var.getNo());
        this.orderCreateTimeDetail.setText(DateUtils.formatDateTime(var.getCreateAt()));
        this.confirmDetail.setText(DateUtils.formatDateTime(var.getAgreeAt()));
        this.passedTimeDetail.setText(DateUtils.formatDateTime(var.getConfirmAt()));
        this.transportCostDetail.setText("¥" + NumberFormatUtils.formatThousands(var.getFee()));
        this.otherCostDetail.setText("¥" + NumberFormatUtils.formatThousands(var.getOtherFeee()));
        this.totalCostDetail.setText("¥" + NumberFormatUtils.formatThousands(var.getAmount()));
        // Same enable rule as the done state: the contract list must be non-null and non-empty.
        if (var.getContract() != null && !var.getContract().isEmpty()) {
            this.btnSubmitInfo.setEnabled(true);
        } else {
            this.btnSubmitInfo.setEnabled(false);
        }

        this.btnSubmitInfo.setOnClickListener(new ContractClickListener(this, var));
    }

    @Override
    public void resetDriverIDCardPositive() {
        imgDriverIDCardClosePositive.setVisibility(View.GONE);
        imgDriverIDCardPositive.setBackground(null);
        imgDriverIDCardPositive.setImageResource(R.drawable.select_img);
    }

    @Override
    public void showOrderRemark(String content) {
        // The placeholder text and the remark text are shown one at a time; hideOrderRemark flips
        // them back.
        tvNoOrderRemarkInfo.setVisibility(View.GONE);
        tvOrderRemarkInfo.setVisibility(View.VISIBLE);
        tvOrderRemarkInfo.setText(content);
    }

    @Override
    public void hideOrderRemark() {
        tvNoOrderRemarkInfo.setVisibility(View.VISIBLE);
        tvOrderRemarkInfo.setVisibility(View.GONE);
    }

    @Override
    public void showDriverPhotoClosePositive() {
        imgDriverPhotoClosePositive.setVisibility(View.VISIBLE);
        // The positive-side driver photo close button gets a new listener on every call.
        imgDriverPhotoClosePositive.setOnClickListener(new DeleteDriverPhotoPositiveClickListener(this));
    }

    @Override
    public void openCamera() {
        // Request code 120 is handed back to the presenter through onActivityResult, along with
        // the camera result.
        startActivityForResult(new Intent(getContext(), CameraViewActivity.class), 120);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter sees every result first, whatever its request code, and the base class
        // then gets the same result.
        presenter.onPickResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Wraps each click in a JoinPoint built from the static part, with this fragment as both
        // this and target and the view as the only argument. The same object is cast to
        // ProceedingJoinPoint for the filter.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        // All the repeat-click filtering happens inside onClickAspect, and handleClick runs only
        // from there.
        onClickAspect(this, v, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private static void initJoinPoints() {
        // The Factory takes the file name and class so the join point's source location can be
        // reported.
        Factory factory = new Factory("NewOrderDetailFragment.java", NewOrderDetailFragment.class);
        // Describes a public void onClick(View v) execution. This static part is the template for
        // every JoinPoint onClick creates.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.order2.detail.NewOrderDetailFragment", "android.view.View", "v", "", "void"), 956);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates without attaching, since the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_order_no_confirm,
                container, false);
        // Binding has to come before any use of the @BindView fields. The returned Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Reads the order from the "info" argument. The fragment relies on the caller putting a
        // serialized NewOrderInfo there.
        this.orderInfo=(NewOrderInfo) getArguments().getSerializable("info");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings once the base has torn the view down.
        unbinder.unbind();

        // Runs removeUnsyncedFiles on a new thread so file removal stays off the main thread. The
        // thread is not joined, so it may finish after the view is gone.
        new Thread(new Runnable() {
            @Override
            public void run() {
                presenter.removeUnsyncedFiles();
            }
        }).start();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar title is set again on every resume because another screen may have changed
        // the shared toolbar.
        setToolbarTitle(getResources().getString(R.string.order_detail_title));
        // Click listeners for the platform images and machine views are attached here, not in
        // onCreateView, so they are set again on every resume. Setting them again just replaces
        // the previous listener.
        imgPlatformDriverPhotoPositive.setOnClickListener(this);
        imgPlatformDriverPhotoNegative.setOnClickListener(this);
        imgPlatformDriverIDCardPositive.setOnClickListener(this);
        imgPlatformDriverIDCardNegative.setOnClickListener(this);
        carAvatar.setOnClickListener(this);
        tvCarInfo.setOnClickListener(this);
        tvcarNumber.setOnClickListener(this);
        tvCarLocation.setOnClickListener(this);
        carInfoTitle.setOnClickListener(this);
        errorLayout.setOnClickListener(this);
        emptyLayout.setOnClickListener(this);

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void showDriverIDCardPositive(String url) {
        // Same load path as the other driver slots: CENTER scaling, then a rounded-corner image
        // from the given URL.
        imgDriverIDCardPositive.setScaleType(ImageView.ScaleType.CENTER);
        ImageLoader.loadCornerImage(getContext(), url, imgDriverIDCardPositive);
    }

    @Override
    public void showDriverIDCardNegative(String url) {
        imgDriverIDCardNegative.setScaleType(ImageView.ScaleType.CENTER);
        ImageLoader.loadCornerImage(getContext(), url, imgDriverIDCardNegative);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showWaitPlatformConfirm(NewOrderDetailBean var) {
        this.detailBean = var;
        this.emptyLayout.setVisibility(View.GONE);
        this.errorLayout.setVisibility(View.GONE);
        this.contentView.setVisibility(View.VISIBLE);
        this.waitDriverConfirm.setVisibility(View.GONE);
        this.waitPlatformConfirm.setVisibility(View.VISIBLE);
        // Hiding the bottom layout is what separates this state from in service on screen, apart
        // from the status texts and the passed time.
        this.bottomButtonLayout.setVisibility(View.GONE);
        this.cancelOrderCancel.setVisibility(View.GONE);
        this.confirmTime.setVisibility(View.VISIBLE);
        this.confirmDetail.setVisibility(View.VISIBLE);
        this.passedTime.setVisibility(View.GONE);
        this.passedTimeDetail.setVisibility(View.GONE);
        this.completionTime.setVisibility(View.GONE);
        this.completionTimeDetail.setVisibility(View.GONE);
        this.statusIcon.setImageResource(R.mipmap.icon_order_wait_confirm);
        this.tvStatus.setText("待平台确认");
        this.tvStatusInfo.setText("信息已提交平台审核，审核通过后将进入服务阶段");
        this.tvLoadingLocationInfo.setText(var.getOrigin());
        this.tvDischargeLocationInfo.setText(var.getDestination());
        this.tvUploadingTimeInfo.setText(DateUtils.formatDateMinute(var.getStartAt()));
        this.tvContactPersonInfo.setText(var.getContact());
        this.tvContactPhoneNumber.setText(var.getPhone());
        ImageLoader.loadCornerImage(this.getContext(), var.getMachine().getIcon(), this.carAvatar);
        this.tvCarInfo.setText(var.getMachine().getName());
        this.tvcarNumber.setText(var.getMachine().getPlate());
        this.tvCarLocation.setText(var.getMachine().getAddress());
        this.tvPlatformCarNameDetail.setText(var.getDriverName());
        this.tvPlatformCarPhoneDetail.setText(var.getDriverPhone());
        List<ImageView> listImgAlt = new ArrayList<>();
        listImgAlt.add(this.imgPlatformDriverPhotoPositive);
        listImgAlt.add(this.imgPlatformDriverPhotoNegative);
        List<ImageView> listImage = new ArrayList<>();
        listImage.add(this.imgPlatformDriverIDCardPositive);
        listImage.add(this.imgPlatformDriverIDCardNegative);
        this.loadImages(listImgAlt, var.getDriversLicense());
        this.loadImages(listImage, var.getIdCard());
        this.orderNumberDetail.setText(var.getNo());
        this.orderCreateTimeDetail.setText(DateUtils.formatDateTime(var.getCreateAt()));
        this.confirmDetail.setText(DateUtils.formatDateTime(var.getAgreeAt()));
        this.transportCostDetail.setText("¥" + NumberFormatUtils.formatThousands(var.getFee()));
        this.otherCostDetail.setText("¥" + NumberFormatUtils.formatThousands(var.getOtherFeee()));
        this.totalCostDetail.setText("¥" + NumberFormatUtils.formatThousands(var.getAmount()));
    }

    @Override
    public void resetDriverPhotoPositive() {
        imgDriverPhotoClosePositive.setVisibility(View.GONE);
        imgDriverPhotoPositive.setBackground(null);
        imgDriverPhotoPositive.setImageResource(R.drawable.select_img);
    }

    /**
     * No connection shows errorLayout and hides everything else, including the bottom buttons.
     * handleClick treats a click on errorLayout as a retry.
     */
    @Override
    public void showNetworkNotConnected() {
        contentView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        bottomButtonLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showServerOrNetworkError() {
        // A server or general network failure shows emptyLayout instead of errorLayout. A click on
        // either layout goes through the same retry in handleClick.
        contentView.setVisibility(View.GONE);
        bottomButtonLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDriverIDCardCloseNegative() {
        imgDriverIDCardCloseNegative.setVisibility(View.VISIBLE);
        // The negative-side ID card close button gets a new listener on every call.
        imgDriverIDCardCloseNegative.setOnClickListener(new DeleteIdCardNegativeClickListener(this));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showWaitDriverConfirm(NewOrderDetailBean var) {
        this.detailBean = var;
        this.emptyLayout.setVisibility(View.GONE);
        this.errorLayout.setVisibility(View.GONE);
        this.contentView.setVisibility(View.VISIBLE);
        this.waitPlatformConfirm.setVisibility(View.GONE);
        this.waitDriverConfirm.setVisibility(View.VISIBLE);
        this.bottomButtonLayout.setVisibility(View.VISIBLE);
        this.cancelOrderCancel.setVisibility(View.GONE);
        this.confirmTime.setVisibility(View.GONE);
        this.confirmDetail.setVisibility(View.GONE);
        this.passedTime.setVisibility(View.GONE);
        this.passedTimeDetail.setVisibility(View.GONE);
        this.completionTime.setVisibility(View.GONE);
        this.completionTimeDetail.setVisibility(View.GONE);
        // The phone field's SpacedTextWatcher is replaced each time this state is shown, which
        // controls how the typed number is spaced.
        if (this.driverPhoneWatcher != null) {
            this.driverPhone.removeTextChangedListener(this.driverPhoneWatcher);
        }
        this.driverPhoneWatcher = new SpacedTextWatcher(this.driverPhone, this.getContext());
        this.driverPhone.addTextChangedListener(this.driverPhoneWatcher);
        this.statusIcon.setImageResource(R.mipmap.icon_order_wait_confirm);
        this.tvStatus.setText("待确认");
        this.tvStatusInfo.setText("请完善车辆司机信息、核对价格并确认订单");
        this.btnSubmitInfo.setText(getResources().getString(R.string.confirm_order));
        ImageLoader.loadCornerImage(this.getContext(), var.getMachine().getIcon(), this.carAvatar);
        this.tvCarInfo.setText(var.getMachine().getName());
        this.tvcarNumber.setText(var.getMachine().getPlate());
        this.tvCarLocation.setText(var.getMachine().getAddress());
        this.tvLoadingLocationInfo.setText(var.getOrigin());
        this.tvDischargeLocationInfo.setText(var.getDestination());
        this.tvUploadingTimeInfo.setText(DateUtils.formatDateMinute(var.getStartAt()));
        this.tvContactPersonInfo.setText(var.getContact());
        this.tvContactPhoneNumber.setText(var.getPhone());
        this.orderNumberDetail.setText(var.getNo());
        this.orderCreateTimeDetail.setText(DateUtils.formatDateTime(var.getCreateAt()));
        this.transportCostDetail.setText("¥" + NumberFormatUtils.formatThousands(var.getFee()));
        this.otherCostDetail.setText("¥" + NumberFormatUtils.formatThousands(var.getOtherFeee()));
        this.totalCostDetail.setText("¥" + NumberFormatUtils.formatThousands(var.getAmount()));
        // Each of the four upload slots gets its own listener class, and they open the picker for
        // that slot.
        this.imgDriverPhotoPositive.setOnClickListener(new PreviewDriverPhotoPositiveClickListener(this));
        this.imgDriverPhotoNegative.setOnClickListener(new PreviewDriverPhotoNegativeClickListener(this));
        this.imgDriverIDCardPositive.setOnClickListener(new PreviewIdCardPositiveClickListener(this));
        this.imgDriverIDCardNegative.setOnClickListener(new PreviewIdCardNegativeClickListener(this));
        // Order confirmation goes through SubmitClickListener. showConfirmDialog and showTipDialog
        // are the two dialogs it can show.
        this.btnSubmitInfo.setOnClickListener(new SubmitClickListener(this));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showOrderCancelled(NewOrderDetailBean var) {
        this.detailBean = var;
        this.emptyLayout.setVisibility(View.GONE);
        this.errorLayout.setVisibility(View.GONE);
        this.contentView.setVisibility(View.VISIBLE);
        this.waitDriverConfirm.setVisibility(View.GONE);
        this.waitPlatformConfirm.setVisibility(View.GONE);
        this.bottomButtonLayout.setVisibility(View.GONE);
        this.cancelOrderCancel.setVisibility(View.VISIBLE);
        this.confirmTime.setVisibility(View.VISIBLE);
        this.confirmDetail.setVisibility(View.VISIBLE);
        this.passedTime.setVisibility(View.GONE);
        this.passedTimeDetail.setVisibility(View.GONE);
        this.completionTime.setVisibility(View.GONE);
        this.completionTimeDetail.setVisibility(View.GONE);
        this.imgPlatformDriverPhotoPositive.setVisibility(View.GONE);
        this.imgPlatformDriverPhotoNegative.setVisibility(View.GONE);
        this.imgPlatformDriverIDCardPositive.setVisibility(View.GONE);
        this.imgPlatformDriverIDCardNegative.setVisibility(View.GONE);
        this.statusIcon.setImageResource(R.mipmap.icon_order_cancel);
        this.tvPlatformCarNameDetail.setText("/");
        this.tvPlatformCarPhoneDetail.setText("/");
        this.tvStatus.setText("已取消");
        this.tvStatusInfo.setText("订单已被取消");
        // Reuses the confirmation time row for the cancellation time. The label text is changed
        // and the value comes from getCancelAt, not getAgreeAt.
        this.confirmTime.setText("取消时间");
        this.tvLoadingLocationInfo.setText(var.getOrigin());
        this.tvDischargeLocationInfo.setText(var.getDestination());
        this.tvUploadingTimeInfo.setText(DateUtils.formatDateMinute(var.getStartAt()));
        this.tvContactPersonInfo.setText(var.getContact());
        this.tvContactPhoneNumber.setText(var.getPhone());
        ImageLoader.loadCornerImage(this.getContext(), var.getMachine().getIcon(), this.carAvatar);
        this.tvCarInfo.setText(var.getMachine().getName());
        this.tvcarNumber.setText(var.getMachine().getPlate());
        this.tvCarLocation.setText(var.getMachine().getAddress());
        this.orderNumberDetail.setText(var.getNo());
        this.orderCreateTimeDetail.setText(DateUtils.formatDateTime(var.getCreateAt()));
        this.confirmDetail.setText(DateUtils.formatDateTime(var.getCancelAt()));
        this.transportCostDetail.setText("¥" + NumberFormatUtils.formatThousands(var.getFee()));
        this.otherCostDetail.setText("¥" + NumberFormatUtils.formatThousands(var.getOtherFeee()));
        this.totalCostDetail.setText("¥" + NumberFormatUtils.formatThousands(var.getAmount()));
    }

    @Override
    public void showProgressDialog() {
        // Dismisses any picker already showing so that at most one is on screen at a time.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        progressDialog = new ThreeChoiceDialog();
        // The presenter supplies the choice listener, so the dialog's selections go straight to
        // the presenter.
        progressDialog.setListener(presenter.createPickerListener());
        progressDialog.show(getChildFragmentManager(), null);
    }

    @Override
    public void showDriverPhotoPositive(String url) {
        imgDriverPhotoPositive.setScaleType(ImageView.ScaleType.CENTER);
        ImageLoader.loadCornerImage(getContext(), url, imgDriverPhotoPositive);
    }

    /**
     * Asks the user to check the driver and price details before confirming, since they cannot be
     * changed after confirmation. It is shown on the parent fragment manager, unlike the other
     * dialogs here, which use the child manager.
     */
    final void showConfirmDialog() {
        confirmDialog = new ConfirmDialog2();
        confirmDialog.setButtonTexts("再次核对", "立即确认");
        confirmDialog.setNegativeColor(R.color.deep_black_6);
        confirmDialog.setPositiveColor(R.color.black_3);
        confirmDialog.setSecondContent("请确认司机信息及价格信息准确，确认后将不可更改");
        confirmDialog.show(getFragmentManager(), null);
    }

    /**
     * Tells the user to fill in the driver and vehicle details first. The text and button label go
     * in through the "tip_content" and "button_text" arguments, and closing the dialog does
     * nothing more.
     */
    final void showTipDialog() {
        tipDialog = new TipDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tip_content", "请先完善车辆司机信息后再确认订单");
        bundle.putString("button_text", "确定");
        tipDialog.setArguments(bundle);
        tipDialog.setTextColor(getResources().getColor(R.color.deep_black_6));
        tipDialog.setButtonTextColor(getResources().getColor(R.color.black_3));
        // Closing the tip only dismisses it. The listener is empty, so there is no follow-up
        // action.
        tipDialog.setCloseListener(new TipDialogFragment.OnCloseListener() {
            @Override
            public void onClose() {
            }
        });
        tipDialog.show(getChildFragmentManager(), null);
    }

    private List<View> views = new ArrayList<>();
    private List<String> imagePaths = new ArrayList<>();

}
