/*
 * Shows the in-service state of a price-inquiry order. onCreateView binds the views and sets up
 * the two lists and their row actions; each call to loadsDataOnResume asks the presenter for the
 * order detail. The presenter answers through showDetailInfo, showOffers, showTruckOrders,
 * showPrice and the remark and configuration toggles, or through the error methods, which swap in
 * the empty or error layout. A truck row in status 1 goes through the upload-manifest dialog and
 * the photo-source dialog, which saves the row in fields. The gallery or camera result then
 * reaches presenter.uploadPhotoAndDispatch with that saved row. A row in status 2 goes through the
 * unload confirmation to presenter.finishUnload, and the order detail is then reloaded.
 */
package com.zalvara.tgj.home.price.consulting.details.inservice;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalvara.api.bean.PriceOrderDetailBean;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.dialog.CallDialog;
import com.zalvara.tgj.common.dialog.DepartureStatusDialog;
import com.zalvara.tgj.common.dialog.ThreeChoiceDialog;
import com.zalvara.tgj.common.dialog.UploadCheckListDialog;
import com.zalvara.tgj.common.dialog.ViewCertificateDialog;
import com.zalvara.tgj.common.utils.CallUtils;
import com.zalvara.tgj.common.utils.GalleryPicker;
import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.common.utils.OssUtils;
import com.zalvara.tgj.common.utils.PermissionRequester;
import com.zalvara.tgj.home.circle.cameraview.CameraViewActivity;
import com.zalvara.tgj.home.price.consulting.details.ConsultingPriceDetailsActivity;
import com.zalvara.tgj.home.price.consulting.details.inservice.haveCar.HaveCarAdapter;
import com.zalvara.tgj.home.price.consulting.details.inservice.haveCar.PriceDetailAdapter;
import com.xzh.me.bean.MediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 询价订单详情-服务中
 */
public class ConsultingPriceInServiceFragment extends MvpFragment<PriceOrderInServicePresenter> implements ConsultingPriceInServiceView {

    /**
     * Header icon, title and tip; initView always fills them with the fixed in-service texts,
     * whatever the order holds.
     */
    @BindView(R.id.order_top_status_icon)
    ImageView imgStatusIcon;
    @BindView(R.id.order_top_status_title)
    TextView tvStatusTitle;
    @BindView(R.id.order_top_status_tip)
    TextView tvStatusTip;

    /**
     * showContactInfo and showUploadDone keep exactly one of these two layouts visible: the
     * no-configuration one or the configured-trucks one.
     */
    @BindView(R.id.price_no_car_configuration_label)
    LinearLayout noConfigurationLayout;
    @BindView(R.id.price_have_car_configuration_label)
    LinearLayout haveConfigurationLayout;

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
    @BindView(R.id.order_detail_contact_person_info)
    TextView tvContactPerson;
    @BindView(R.id.order_detail_contact_phone_number)
    TextView tvContactPhone;
    @BindView(R.id.order_detail_price_order_number_info)
    TextView tvOrderNumber;
    @BindView(R.id.order_detail_submit_time_info)
    TextView tvSubmitTime;
    @BindView(R.id.order_detail_quoted_price_time_info)
    TextView tvQuotedPriceTime;

    /**
     * showRemark and showNoRemark keep exactly one of tvNoRemark and tvReMark visible.
     */
    @BindView(R.id.order_detail_no_remark_info)
    TextView tvNoRemark;

    @BindView(R.id.order_detail_remark_info)
    TextView tvReMark;

    /**
     * Filled by showPrice with the car count and the formatted price total.
     */
    @BindView(R.id.price_detail_car_total)
    TextView tvPriceDetailCarNumberTotal;

    @BindView(R.id.price_detail_money_total)
    TextView tvPriceDetailMoneyTotal;

    @BindView(R.id.price_have_car_total)
    TextView tvHaveCarTotal;

    @BindView(R.id.rv_price_detail)
    RecyclerView rvPriceDetail;

    @BindView(R.id.rv_price_have_car_configuration)
    RecyclerView rvPriceHaveCarConfiguration;

    @BindView(R.id.rl_bottom_button)
    RelativeLayout bottomLayout;
    @BindView(R.id.btn_price_inservice_contact)
    Button btnInServiceContact;
    @BindView(R.id.btn_price_inservice_view_contract)
    Button btnViewContract;


    /**
     * showDetailInfo shows contentView and the bottom bar; showNetworkNotConnected swaps in
     * errorLayout, and showServerOrNetworkError swaps in empty. loadsDataOnResume makes both
     * placeholders retry the load when clicked.
     */
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.consulting_price_in_service_content)
    ScrollView contentView;

    /**
     * Status the fragment was opened for, read from the arguments; showDetailInfo compares the
     * loaded order's status with it.
     */
    private int orderStatusType;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Package-private so the retry click listeners can pass it straight to loadOrderDetail; stays
     * null when no arguments were given.
     */
    String orderId;
    private PriceDetailAdapter offerAdapter; // 报价列表
    private HaveCarAdapter truckOrderAdapter;  //已匹配车辆信息

    /**
     * Truck row chosen for a manifest upload. showPhotoSourceDialog saves it, and onActivityResult
     * reads it because the picture result carries only an intent. onDestroyView resets it to null
     * and -1.
     */
    List<PriceOrderDetailBean.TruckOrderList> selectedTruckOrders;
    HaveCarAdapter.HaveCarViewHolder selectedHolder;
    private ThreeChoiceDialog photoSourceDialog;
    private CallDialog callPhoneDialog;
    int selectedPosition;

    public ConsultingPriceInServiceFragment() {
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Reached only from the CallDialog listener in showCallDialog, with the bare number rather
     * than the dialog's label.
     */
    private void makeCall(String phoneNum) {
        CallUtils.getInstance().callPhoneFromFragment(ConsultingPriceInServiceFragment.this, phoneNum);
    }

    /**
     * Kept as a field, unlike the offer list's manager, which is local to initView.
     */
    private LinearLayoutManager haveConfigLayoutManager;


    /**
     * Runs from onCreateView right after binding, so the bound views exist here. Without arguments
     * nothing is set up, the adapters stay null, and the exception is only printed.
     */
    private void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderStatusType = arguments.getInt("orderStatusType");
            orderId = arguments.getString("id");
            imgStatusIcon.setImageResource(R.mipmap.icon_order_in_service);
            tvStatusTitle.setText("服务中");
            tvStatusTip.setText("已接受平台报价并签约，平台提供服务中");
            // Vertical scrolling is turned off so the outer ScrollView, contentView, scrolls the
            // page rather than the list itself.
            haveConfigLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    // 禁止列表自身纵向滑动
                    return false;
                }
            };
            rvPriceHaveCarConfiguration.setLayoutManager(haveConfigLayoutManager);
            LinearLayoutManager orderLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    // 禁止列表自身纵向滑动
                    return false;
                }
            };
            rvPriceDetail.setLayoutManager(orderLayoutManager);
            // Both adapters are only created here; they are attached to their lists later, when
            // showOffers and showTruckOrders run.
            offerAdapter = new PriceDetailAdapter(getContext());
            truckOrderAdapter = new HaveCarAdapter(getContext());
            truckOrderAdapter.setListener(new HaveCarAdapter.OnItemActionListener() {
                    @Override
                    public void onListClick(HaveCarAdapter.HaveCarViewHolder holder, List<PriceOrderDetailBean.TruckOrderList> truckOrderLists, int position) {
                        // The row's status picks the action: 1 opens the manifest upload flow, 2
                        // the unload confirmation, and any other status does nothing.
                        switch (truckOrderLists.get(position).getStatus()) {
                            case 1:
                                //上传清单
                                showUploadManifestDialog(holder, truckOrderLists, position);
                                break;
                            case 2:
                                // 确认卸车完毕
                                showConfirmUnloadDialog(holder, truckOrderLists, position);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onItemClick(HaveCarAdapter.HaveCarViewHolder holder, PriceOrderDetailBean.TruckOrderList item,
                                            int position) {
                        // 查看订单
                        showTruckOrderDialog(item);
                    }

                    @Override
                    public void onPhoneClick(HaveCarAdapter.HaveCarViewHolder holder, String driverPhone, int position) {
                        // 拨打电话
                        showCallDialog(driverPhone);

                    }

                    @Override
                    public void onTransportClick(HaveCarAdapter.HaveCarViewHolder holder, List<String> photos, int position) {
                        // 查看运单
                        if (photos != null && photos.size() > 0) {
                            showLoading();
                        }
                        OssUtils.getInstance().getSignedUrls(getContext(), photos, new OssUtils.UploadCallback() {
                            @Override
                            public void onUrlsReady(String url, List<String> urls) {
                                // The preview opens on the first signed URL.
                                ImageLoader.previewImages(getContext(), 0, urls);
                                hideLoading();
                            }

                            @Override
                            public void onFailure() {
                                // 加载失败
                                hideLoading();
                            }
                        });
                    }


                });

        } else {
            // The exception is thrown and caught at once, so the only effect is a printed stack
            // trace.
            try {
                throw new Exception("请传递正确的参数");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    // 查看运单
    private void showTruckOrderDialog(PriceOrderDetailBean.TruckOrderList item) {
        // The dialog is shown before the truck order is handed to it; the cast holds because it
        // was just created as a ViewCertificateDialog.
        DialogFragment dialog = new ViewCertificateDialog();
        dialog.show(getFragmentManager(), null);
        if (dialog.getShowsDialog()) {
            ((ViewCertificateDialog) dialog).setTruckOrder(item);
        }
    }

    /**
     * Confirmation dialog for status-2 rows; the previous one is dismissed before a new one is
     * built.
     */
    private DepartureStatusDialog confirmUnloadDialog;
    // 卸车确认完毕

    private UploadCheckListDialog uploadManifestDialog;  // 上传确认清单

    /**
     * A previous dialog that is not hidden is dismissed first, so one confirmation is on screen at
     * a time. Confirming passes the same row to presenter.finishUnload, whose success arrives in
     * onUnloadSuccess. It is shown through the activity's fragment manager, unlike the other
     * dialogs here.
     */
    private void showConfirmUnloadDialog(HaveCarAdapter.HaveCarViewHolder holder, List<PriceOrderDetailBean.TruckOrderList> truckOrderLists, int position) {
        if (confirmUnloadDialog != null && !confirmUnloadDialog.isHidden()) {
            confirmUnloadDialog.dismiss();
        }

        confirmUnloadDialog = new DepartureStatusDialog();
        confirmUnloadDialog.setContentText("确认卸车完毕");
        confirmUnloadDialog.setSecondContentText("请在完成卸车后执行此操作");
        confirmUnloadDialog.setButtonTexts(getString(R.string.cancel), "卸车完成");
        confirmUnloadDialog.setListener(new DepartureStatusDialog.DepartureCallback() {
            @Override
            public void onChoice(boolean confirm) {
                if (confirm) {
                    presenter.finishUnload(holder, truckOrderLists, position);
                }
            }
        });

        confirmUnloadDialog.show(getActivity().getSupportFragmentManager(), null);
    }

    /**
     * Same replace-then-show pattern as the unload dialog. Choosing upload moves on to
     * showPhotoSourceDialog with the row, and cancelling ends the flow.
     */
    public void showUploadManifestDialog(HaveCarAdapter.HaveCarViewHolder holder, List<PriceOrderDetailBean.TruckOrderList> truckOrderLists, int position) {
        if (uploadManifestDialog != null && !uploadManifestDialog.isHidden()) {
            uploadManifestDialog.dismiss();
        }
        uploadManifestDialog = new UploadCheckListDialog();
        uploadManifestDialog.setContentText("上传货物清单");
        uploadManifestDialog.setSecondContentText("为了您的货物安全，您必须上传车辆装车货物清单后才可确认发车");
        uploadManifestDialog.setPositiveText(getString(R.string.cancel), "立即上传");
        uploadManifestDialog.setResultListener(new UploadCheckListDialog.UploadResultListener() {
            @Override
            public void onResult(boolean choice) {
                if (choice) {
                    //调起上传界面
                    showPhotoSourceDialog(holder, truckOrderLists, position);
                }
            }
        });


        uploadManifestDialog.show(getChildFragmentManager(), null);
    }
    /**
     * The row is rebound with the "unload" payload at once, then the whole order is requested
     * again so every section reflects the new state.
     */
    @Override
    public void onUnloadSuccess(HaveCarAdapter.HaveCarViewHolder holder, List<PriceOrderDetailBean.TruckOrderList> truckOrderLists, int position) {
        // 需要刷新
        truckOrderAdapter.notifyItemChanged(position, "unload");
        presenter.loadOrderDetail(orderId);
    }


    @Override
    public void showOffers(List<PriceOrderDetailBean.OfferList> offerList) {
        // The adapter is attached again on each call, and setOfferList supplies the new data.
        rvPriceDetail.setAdapter(offerAdapter);
        offerAdapter.setOfferList(offerList);
    }

    /**
     * The picker cache is cleared before opening; onActivityResult handles request code 1 as the
     * gallery result.
     */
    public void openPictureSelector() {
        GalleryPicker.getInstance().clearCache(getActivity());
        GalleryPicker.getInstance().openImageGalleryFragment(this, 1, 1);
    }

    @Override
    public void showTruckOrders(List<PriceOrderDetailBean.TruckOrderList> truckOrderLists) {
        rvPriceHaveCarConfiguration.setAdapter(truckOrderAdapter);
        truckOrderAdapter.setTrucks(truckOrderLists);
    }

    /**
     * Only reloads the order; the row itself is not touched here.
     */
    @Override
    public void onSendCarSuccess(HaveCarAdapter.HaveCarViewHolder holder, List<PriceOrderDetailBean.TruckOrderList> truckOrders, int position) {
        //开始更新车辆列表
        presenter.loadOrderDetail(orderId);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showPrice(String totalCar, double priceTotal) {
        // totalCar is shown as given, while priceTotal goes through formatThousands.
        tvPriceDetailCarNumberTotal.setText("共计" + totalCar + "辆");
        tvPriceDetailMoneyTotal.setText("总计  ¥" + NumberFormatUtils.formatThousands(priceTotal));
    }

    @Override
    public void showUploadDone() {
        noConfigurationLayout.setVisibility(View.GONE);
        haveConfigurationLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRemark(String remark) {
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
    public void showContactInfo() {
        noConfigurationLayout.setVisibility(View.VISIBLE);
        haveConfigurationLayout.setVisibility(View.GONE);
    }


    //打开相机
    public void openCamera() {
        // Request code 120 is matched by the camera branch of onActivityResult.
        Intent intent = new Intent(getContext(), CameraViewActivity.class);
        startActivityForResult(intent, 120);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result returns before the request code is checked, so super.onActivityResult
        // is skipped as well.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case 1: {
                // 相册选择结果
                if (resultCode == Activity.RESULT_OK) {
                    // Each picked item is uploaded in its own call, using the compressed path when
                    // the picker compressed the image; every upload targets the saved row.
                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                    if (localMediaList != null) {
                        for (int i = 0; i < localMediaList.size(); i++) {
                            LocalMedia media = localMediaList.get(i);
                            if (media.isCompressed()) {
                                presenter.uploadPhotoAndDispatch(selectedHolder,
                                        selectedTruckOrders, selectedPosition, media.getCompressPath());
                            } else {
                                presenter.uploadPhotoAndDispatch(selectedHolder,
                                        selectedTruckOrders, selectedPosition, media.getPath());
                            }
                        }
                    }
                }
            }
            break;
            case 120: {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // 拿到bitmap
                    if (!TextUtils.isEmpty(data.getStringExtra("url"))) {
                        MediaItem mediaItem = new MediaItem();
                        mediaItem.setPath(data.getStringExtra("url"));
                        mediaItem.setFirstFrame(data.getStringExtra("firstFrame"));
                        mediaItem.setDuration(500l);
                        if (mediaItem.getPath() != null) {
                            presenter.uploadPhotoAndDispatch(selectedHolder,
                                    selectedTruckOrders, selectedPosition, mediaItem.getPath());
                        }
                    } else {
                        MediaItem mediaItem = new MediaItem();
                        mediaItem.setDuration(0L);
                        mediaItem.setPath(data.getStringExtra("bitmap"));
                        if (mediaItem.getPath() != null) {
                            presenter.uploadPhotoAndDispatch(selectedHolder,
                                    selectedTruckOrders, selectedPosition, mediaItem.getPath());
                        }
                    }
                }
            }
            break;
        }
        // 交给父类处理
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before initView, which writes to the bound views.
        View view = inflater.inflate(R.layout.fragment_consulting_price_in, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The saved row goes with the view because the holder belongs to it; -1 marks no row
        // selected.
        super.onDestroyView();
        unbinder.unbind();
        selectedHolder = null;
        selectedTruckOrders = null;
        selectedPosition = -1;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showDetailInfo(String priceType, String outsetLocation, String destination, String transitionsTime, String deviceType, String weight, String currentlyCondition, String name, String phone, String createTime, String submitTime, String orderTime, PriceOrderDetailBean data) {
        // 要对返回数据进行检验,否则要关闭当前activity,重新打开
        if (data != null && data.getStatus() != orderStatusType) {
            ConsultingPriceDetailsActivity.launch(getContext(), data.getId(), data.getStatus());
            requireActivity().finish();
        }
        contentView.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        //设置初始数据
        tvPriceType.setText(priceType);
        tvOutsetLocation.setText(outsetLocation);
        tvDestination.setText(destination);
        tvTransitionsTime.setText(transitionsTime);
        tvDeviceType.setText(deviceType);
        // Weight is shown with a tonne suffix appended to the raw string.
        tvHostWeight.setText(weight + "吨");
        tvCurrentlyCondition.setText(currentlyCondition);
        tvContactPerson.setText(name);
        tvContactPhone.setText(phone);
        tvOrderNumber.setText(createTime);
        tvSubmitTime.setText(submitTime);
        tvQuotedPriceTime.setText(orderTime);
        tvHaveCarTotal.setText("共配置车辆" + data.getOrderCount() + "辆，具体车辆信息如下");
        //打开联系客服电话弹框
        btnInServiceContact.setOnClickListener(new CallClickListener(this, data));
        // 查看合同
        if (data.getContract() != null && !data.getContract().isEmpty()) {
            btnViewContract.setEnabled(true);
        } else {
            btnViewContract.setEnabled(false); //禁止点击
        }
        btnViewContract.setOnClickListener(new ViewContractClickListener(this, data));
    }
    @Override
    public void showNetworkNotConnected() {
        super.showNetworkNotConnected();
        // No connection: only the error layout stays, and clicking it retries through
        // ErrorRetryClickListener.
        contentView.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showServerOrNetworkError() {
        super.showServerOrNetworkError();
        // Server or network failure: only the empty view stays, and it retries through
        // EmptyRetryClickListener.
        contentView.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean loadsDataOnResume() {
        // Each call sets the title, requests the order detail and re-attaches the retry listeners,
        // which repeat the same request with orderId.
        setToolbarTitle("询价单详情");
        presenter.loadOrderDetail(orderId);
        errorLayout.setOnClickListener(new ErrorRetryClickListener(this));
        empty.setOnClickListener(new EmptyRetryClickListener(this));
        return true;

    }

    @Override
    public boolean isRefreshEnabled() {
        return super.isRefreshEnabled();
    }

    @Override
    public PriceOrderInServicePresenter createPresenter() {
        return new PriceOrderInServicePresenter();
    }

    /**
     * Response 2 requests storage read and write, then opens the gallery; response 1 requests the
     * camera permission, then opens the camera. Any other response, or a denial, does nothing. The
     * casts require the fragment's context to be a FragmentActivity.
     */
    class PhotoSourceListener implements ThreeChoiceDialog.ChoiceListener {
        @Override
        public void onChoice(int response) {
            if (response == 2) {
                //选择相册
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                PermissionRequester.requestActivityPermissions((FragmentActivity) getContext(), permissions, new PermissionRequester.PermissionCallback() {
                    @Override
                    public void onGranted(List<String> allPermission, List<String> newlyPermission) {
                        openPictureSelector();
                    }

                    @Override
                    public void onDenied(List<String> allDenied, List<String> newlyDenied) {
                    }
                });
            } else if (response == 1) {
                //申请相机权限
                PermissionRequester.requestActivityPermission((FragmentActivity) getContext(), Manifest.permission.CAMERA,
                        new PermissionRequester.PermissionCallback() {
                            @Override
                            public void onGranted(List<String> allPermission, List<String> newlyPermission) {
                                openCamera();
                            }

                            @Override
                            public void onDenied(List<String> allDenied, List<String> newlyDenied) {
                            }
                        });
            }
        }
    }

    /**
     * Any previous dialog is dismissed first. The label gets a prefix, but makeCall receives the
     * bare number whatever response the dialog reports.
     */
    public void showCallDialog(String phoneNum) {
        if (callPhoneDialog != null) {
            callPhoneDialog.dismiss();
        }
        callPhoneDialog = new CallDialog();
        callPhoneDialog.setPhoneNumber("呼叫  " + phoneNum);
        callPhoneDialog.setCallActionListener(new CallDialog.OnCallActionListener() {
            @Override
            public void onCallAction(int response) {
              makeCall(phoneNum);
            }
        });
        callPhoneDialog.show(getChildFragmentManager(), null);
    }

    /**
     * The parameters shadow the fields, hence the explicit this. The row is saved so that it is
     * still there when onActivityResult receives the image.
     */
    public void showPhotoSourceDialog(HaveCarAdapter.HaveCarViewHolder selectedHolder, List<PriceOrderDetailBean.TruckOrderList> selectedTruckOrders, int selectedPosition) {
        // 显示上传方式对话框
        if (photoSourceDialog != null) {
            photoSourceDialog.dismiss();
        }
        photoSourceDialog = new ThreeChoiceDialog();
        photoSourceDialog.setListener(new PhotoSourceListener());
        photoSourceDialog.show(getChildFragmentManager(), null);
        this.selectedHolder = selectedHolder;
        this.selectedTruckOrders = selectedTruckOrders;
        this.selectedPosition = selectedPosition;
    }
}
