/*
 * Displays a completed price-inquiry order and lets the user act on its assigned trucks. Each time
 * data loads, loadsDataOnResume asks ConsultingPriceDonePresenter for the detail of orderId. The
 * presenter answers through the view callbacks: showDetail, showOffers, showTruckOrders,
 * showRemark or showNoRemark on success, and showNetworkNotConnected or showServerOrNetworkError
 * on failure. Truck rows open dialogs, and the cargo-upload path runs cargo dialog, photo chooser,
 * permission request, gallery or camera, then onActivityResult, which hands the file to the
 * presenter. The row context (currentItem, truckOrders, currentPosition) is written by
 * showPhotoChooser and must still be set when onActivityResult reads it.
 */
package com.zalvara.tgj.home.price.consulting.details.done;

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

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalvara.api.bean.PriceOrderDetailBean;
import com.zalvara.common.util.DateUtils;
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
import com.zalvara.tgj.home.price.consulting.details.inservice.haveCar.HaveCarAdapter;
import com.zalvara.tgj.home.price.consulting.details.inservice.haveCar.PriceDetailAdapter;
import com.xzh.me.bean.MediaItem;

import java.util.ArrayList;
import java.util.List;

public class ConsultingPriceDoneFragment extends MvpFragment<ConsultingPriceDonePresenter> implements ConsultingPriceDoneView {
    Unbinder unbinder;

    /**
     * contentView, empty, errorLayout and doneBottomLayout form one state group. showDetail shows
     * the content and bottom bar, showNetworkNotConnected shows only errorLayout, and
     * showServerOrNetworkError shows only empty. Each of the last two views has a click listener
     * that reloads the detail.
     */
    @BindView(R.id.consulting_price_done_content)
    ScrollView contentView;

    @BindView(R.id.empty)
    View empty;

    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    @BindView(R.id.rl_price_done_bottom)
    RelativeLayout doneBottomLayout;

    @BindView(R.id.rv_price_detail)
    RecyclerView rvPriceDetail;
    
    @BindView(R.id.rv_price_have_car_configuration)
    RecyclerView rvPriceHaveCarConfiguration;

    @BindView(R.id.order_detail_no_remark_info)
    TextView tvNoRemark;

    @BindView(R.id.order_detail_remark_info)
    TextView tvReMark;

    @BindView(R.id.order_detail_destination_info)
    TextView tvDestination;

    @BindView(R.id.order_detail_device_type_info)
    TextView tvDeviceType;

    @BindView(R.id.order_detail_host_weight_info)
    TextView tvHostWeight;

    @BindView(R.id.order_detail_contact_phone_number)
    TextView tvContactPhone;

    @BindView(R.id.order_detail_currently_condition_info)
    TextView tvCurrentlyCondition;

    @BindView(R.id.order_detail_contact_person_info)
    TextView tvContactPerson;

    @BindView(R.id.order_detail_price_order_number_info)
    TextView tvOrderNumber;

    @BindView(R.id.order_detail_outset_location_info)
    TextView tvOutsetLocation;

    @BindView(R.id.order_detail_submit_time_info)
    TextView tvSubmitTime;

    @BindView(R.id.order_detail_transitions_time_info)
    TextView tvTransitionsTime;

    @BindView(R.id.order_detail_quoted_price_time_info)
    TextView tvQuotedPriceTime;

    @BindView(R.id.order_detail_confirm_done_time_info)
    TextView tvConfirmDoneTime;

    @BindView(R.id.order_detail_price_type_info)
    TextView tvPriceType;

    @BindView(R.id.price_have_car_total)
    TextView tvHaveCarTotal;

    @BindView(R.id.price_detail_car_total)
    TextView tvPriceDetailCarNumberTotal;

    @BindView(R.id.price_detail_money_total)
    TextView tvPriceDetailMoneyTotal;

    @BindView(R.id.order_top_status_icon)
    ImageView imgStatusIcon;

    @BindView(R.id.order_top_status_title)
    TextView tvStatusTitle;

    @BindView(R.id.order_top_status_tip)
    TextView tvStatusTip;

    @BindView(R.id.price_have_car_configuration_label)
    LinearLayout haveConfigurationLayout;

    @BindView(R.id.btn_price_inservice_contact)
    Button btnInServiceContact;

    @BindView(R.id.btn_price_inservice_view_contract)
    Button btnViewContract;

    /**
     * Row that the pending photo or camera result belongs to. showPhotoChooser sets this,
     * truckOrders and currentPosition together, onActivityResult passes all three to the
     * presenter, and onDestroyView resets them, leaving currentPosition at -1.
     */
    HaveCarAdapter.HaveCarViewHolder currentItem;

    String orderId;
    /**
     * Both adapters are replaced on every showOffers or showTruckOrders call. onUnloadSuccess and
     * onSendCarSuccess refresh haveCarConfigAdapter, so they rely on showTruckOrders having run
     * first.
     */
    private PriceDetailAdapter offerAdapter;
    private HaveCarAdapter haveCarConfigAdapter;

    /**
     * Kept so that a second request can dismiss the earlier dialog before a new one is created and
     * shown.
     */
    private UploadCheckListDialog cargoListDialog;
    private DepartureStatusDialog unloadDialog;

    private ThreeChoiceDialog photoDialog;

    List<PriceOrderDetailBean.TruckOrderList> truckOrders;
    int currentPosition;


    List<LocalMedia> mSelectList = new ArrayList<>();
    List<MediaItem> mSelectMedias = new ArrayList<>();


    /**
     * Reads the order id from the "id" argument and fills the status header with the fixed
     * completed-order icon and texts. It writes to bound views, so it must run after
     * ButterKnife.bind. Without arguments orderId stays null and only a stack trace is printed.
     */
    private void initArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            int orderStatusType = arguments.getInt("orderStatusType");
            orderId = arguments.getString("id");
            imgStatusIcon.setImageResource(R.mipmap.icon_order_done);
            tvStatusTitle.setText("服务完成");
            tvStatusTip.setText("请在收到发票后5个工作日内完成当前订单付款");
        } else {
            try {
                throw new Exception("请传递正确的参数");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Opens a certificate dialog for one truck; the truck is handed to the dialog after show() is
     * called.
     */
    private void showCarDetailDialog(PriceOrderDetailBean.TruckOrderList truckOrder) {
        ViewCertificateDialog dialog = new ViewCertificateDialog();
        dialog.show(getFragmentManager(), null);
        dialog.setTruckOrder(truckOrder);
    }

    /**
     * Asks the user to confirm unloading for one row, first dismissing an earlier instance that is
     * still visible. Only a positive choice calls presenter.unloadCar with the row's holder, list
     * and position, and the presenter reports back through onUnloadSuccess.
     */
    private void showUnloadConfirmDialog(HaveCarAdapter.HaveCarViewHolder holder, List<PriceOrderDetailBean.TruckOrderList> truckOrders, int position) {
        if (unloadDialog != null && !unloadDialog.isHidden()) {
            unloadDialog.dismiss();
        }
        unloadDialog = new DepartureStatusDialog();
        unloadDialog.setContentText("确认卸车完毕");
        unloadDialog.setSecondContentText("请在完成卸车后执行此操作");
        unloadDialog.setButtonTexts(getString(R.string.cancel), "卸车完成");
        unloadDialog.setListener((choice) -> {
            if (choice) {
                presenter.unloadCar(holder,truckOrders, position);
            }
        });
        unloadDialog.show(getActivity().getSupportFragmentManager(), null);
    }

    /**
     * Refreshes only the row at position and hands the "unload" payload to the adapter's payload
     * bind, so the adapter can tell this change apart from a send confirmation.
     */
    @Override
    public void onUnloadSuccess(HaveCarAdapter.HaveCarViewHolder holder, List<PriceOrderDetailBean.TruckOrderList> truckOrders, int position) {
        haveCarConfigAdapter.notifyItemChanged(position, "unload");
    }

    /**
     * Clears the picker's cache, then opens the image gallery from this fragment; onActivityResult
     * reads the picks in its request-code-1 branch with PictureSelector.
     */
    public void openGallery() {
        //2、打开相册
        GalleryPicker.getInstance().clearCache(getActivity());
        GalleryPicker.getInstance().openImageGalleryFragment(this, 1, 1);
    }


    /**
     * Same single-row refresh as onUnloadSuccess, marked with the "confirm" payload.
     */
    @Override
    public void onSendCarSuccess(HaveCarAdapter.HaveCarViewHolder holder, List<PriceOrderDetailBean.TruckOrderList> truckOrders, int position) {
        haveCarConfigAdapter.notifyItemChanged(position, "confirm");
    }

    /**
     * Switches the screen to the content state, then fills every order field from bean. Weight
     * gets a 吨 suffix, so a weight of 25 shows as 25吨. The order count appears in two sentences,
     * and the total goes through NumberFormatUtils.formatThousands with a ¥ prefix. The contact
     * and contract listeners are rebuilt on each call and capture this bean.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void showDetail(PriceOrderDetailBean bean) {
        contentView.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        doneBottomLayout.setVisibility(View.VISIBLE);

        tvPriceType.setText(bean.getTitle());
        tvOutsetLocation.setText(bean.getOrigin());
        tvDestination.setText(bean.getDestination());
        tvTransitionsTime.setText(DateUtils.formatDateMinute(bean.getStartAt()));
        tvDeviceType.setText(bean.getModel());
        tvHostWeight.setText(bean.getWeight() + "吨");
        tvCurrentlyCondition.setText(bean.getWorking());
        tvContactPerson.setText(bean.getContact());
        tvContactPhone.setText(bean.getPhone());
        tvOrderNumber.setText(bean.getNo());
        tvSubmitTime.setText(DateUtils.formatDateTime(bean.getCreateAt()));
        tvQuotedPriceTime.setText(DateUtils.formatDateTime(bean.getOfferAt()));
        tvConfirmDoneTime.setText(DateUtils.formatDateTime(bean.getFinishAt()));
        tvHaveCarTotal.setText("共配置车辆" + bean.getOrderCount() + "辆，具体车辆信息如下");
        tvPriceDetailCarNumberTotal.setText("共计" + bean.getOrderCount() + "辆");
        tvPriceDetailMoneyTotal.setText("总计  ¥" + NumberFormatUtils.formatThousands(bean.getTotal()));
        btnInServiceContact.setOnClickListener(new ServicePhoneClickListener(this,bean));
        // The contract button is enabled only for a non-null, non-empty contract list. The click
        // listener is attached either way, but a disabled button delivers no clicks, so
        // ContractViewClickListener only runs when the list has a first entry.
        if (bean.getContract() != null && !bean.getContract().isEmpty()) {
            btnViewContract.setEnabled(true);
        } else {
            btnViewContract.setEnabled(false);
        }
        btnViewContract.setOnClickListener(new ContractViewClickListener(this,bean));
    }

    @Override
    public void showOffers(List<PriceOrderDetailBean.OfferList> offerList) {
        // Vertical scrolling is turned off so the list lays out at full height and scrolls with
        // the enclosing ScrollView instead of on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvPriceDetail.setLayoutManager(layoutManager);
        offerAdapter = new PriceDetailAdapter(getContext());
        rvPriceDetail.setAdapter(offerAdapter);
        offerAdapter.setOfferList(offerList);
    }

    /**
     * Sets the title, requests the detail for orderId and wires both retry views to the same
     * loadDetail call, then returns true. New listener objects replace the old ones on each call.
     */
    @Override
    public boolean loadsDataOnResume() {
        setToolbarTitle("询价单详情");
        presenter.loadDetail(orderId);
        errorLayout.setOnClickListener(new ErrorRetryClickListener(this));
        empty.setOnClickListener(new EmptyRetryClickListener(this));
        return true;
    }

    @Override
    public boolean isRefreshEnabled() {
        return super.isRefreshEnabled();
    }

    /**
     * The remark views are mutually exclusive: showRemark shows the text view and hides the
     * placeholder, and showNoRemark does the reverse.
     */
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

    /**
     * Builds the truck list the same way as showOffers and routes row actions. Phone goes to the
     * call dialog, transport to the image preview, the list action by status, and an item tap to
     * the certificate dialog.
     */
    @Override
    public void showTruckOrders(List<PriceOrderDetailBean.TruckOrderList> truckOrderList) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvPriceHaveCarConfiguration.setLayoutManager(layoutManager);
        haveCarConfigAdapter = new HaveCarAdapter(getContext());
        rvPriceHaveCarConfiguration.setAdapter(haveCarConfigAdapter);
        haveCarConfigAdapter.setTrucks(truckOrderList);

        haveCarConfigAdapter.setListener(new HaveCarAdapter.OnItemActionListener() {

            @Override
            public void onPhoneClick(HaveCarAdapter.HaveCarViewHolder holder, String number, int position) {
                showCallDialog(number);
            }

            @Override
            public void onTransportClick(HaveCarAdapter.HaveCarViewHolder holder, List<String> culture, int position) {
                // Loading shows only for a non-empty file list, but getSignedUrls runs either way.
                // Both of its callbacks call hideLoading; on success this happens after opening
                // the image preview at index 0.
                if (culture != null && culture.size() > 0) {
                    showLoading();
                }
                OssUtils.getInstance().getSignedUrls(getContext(), culture, new OssUtils.UploadCallback() {
                    @Override
                    public void onUrlsReady(String videoUrl, List<String> imageUrl) {
                        ImageLoader.previewImages(getContext(), 0, imageUrl);
                        hideLoading();
                    }

                    @Override
                    public void onFailure() {
                        hideLoading();
                    }
                });

            }

            @Override
            public void onListClick(HaveCarAdapter.HaveCarViewHolder holder, List<PriceOrderDetailBean.TruckOrderList> orders, int position) {
                // Status 1 starts the cargo-list upload, status 2 asks to confirm unloading, and
                // every other status ignores the tap.
                int orderStatus = orders.get(position).getStatus();
                switch (orderStatus) {
                    case 1:
                        showUploadCargoDialog(holder,orders,position);
                        break;
                    case 2:
                        showUnloadConfirmDialog(holder,orders,position);
                        break;
                }
            }

            @Override
            public void onItemClick(HaveCarAdapter.HaveCarViewHolder holder, PriceOrderDetailBean.TruckOrderList truck, int position) {
                showCarDetailDialog(truck);
            }
        });



    }

    /**
     * Starts the camera screen with request code 120, the code onActivityResult uses to choose its
     * camera branch.
     */
    public void openCamera() {
        Intent intent = new Intent(getContext(), CameraViewActivity.class);
        startActivityForResult(intent, 120);
    }
    /**
     * A cancelled result returns at once, before super.onActivityResult. Code 1 uploads each
     * picked file, using the compressed path when the picker compressed it; code 120 builds a
     * MediaItem from the camera extras. Every upload goes to presenter.uploadImageAndSend with the
     * row context saved by showPhotoChooser, so that context must still be set.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                    if (localMediaList != null) {
                        for (int index = 0; index < localMediaList.size(); ++index) {
                            LocalMedia media = localMediaList.get(index);
                            if (media.isCompressed()) {
                                presenter.uploadImageAndSend(currentItem, truckOrders, currentPosition, media.getCompressPath());
                            }else {
                                presenter.uploadImageAndSend(currentItem, truckOrders, currentPosition, media.getPath());
                            }
                        }
                    }
                }
                break;
            case 120:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // A non-empty "url" extra yields an item with that url, its "firstFrame"
                        // and a duration of 500. Otherwise the "bitmap" extra becomes the url,
                        // with duration 0. In both cases the upload is sent only when getPath()
                        // returns non-null.
                        if (!TextUtils.isEmpty(data.getStringExtra("url"))) {
                            MediaItem video = new MediaItem();
                            video.setUrl(data.getStringExtra("url"));
                            video.setFirstFrame(data.getStringExtra("firstFrame"));
                            video.setDuration(500L);
                            if (video.getPath() != null) {
                                presenter.uploadImageAndSend(currentItem, truckOrders, currentPosition, video.getPath());
                            }
                        }else {
                            MediaItem video = new MediaItem();
                            video.setDuration(0L);
                            video.setUrl(data.getStringExtra("bitmap"));
                            if (video.getPath() != null) {
                                presenter.uploadImageAndSend(currentItem, truckOrders, currentPosition, video.getPath());
                            }
                        }
                    }
                }

                break;
            default:
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Binds the views before calling initArguments, because initArguments writes to imgStatusIcon
     * and the status texts.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_consulting_price_done, container, false);
        unbinder = ButterKnife.bind(this, view);
        initArguments();
        return view;
    }

    /**
     * Unbinds after super.onDestroyView, then clears the saved row context so that no holder from
     * the destroyed view survives; currentPosition -1 marks that no row is selected.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        currentItem = null;
        truckOrders = null;
        currentPosition = -1;
    }
    public void callPhone(String phoneNumber) {
        CallUtils.getInstance().callPhoneFromFragment(this, phoneNumber);
    }
    /**
     * Network loss shows only the tappable errorLayout, whose listener reloads the detail.
     */
    @Override
    public void showNetworkNotConnected() {
        super.showNetworkNotConnected();
        contentView.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
        doneBottomLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Server or other failures show only the tappable empty view, which also reloads the detail.
     */
    @Override
    public void showServerOrNetworkError() {
        super.showServerOrNetworkError();
        contentView.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
        doneBottomLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
    }

    @Override
    public ConsultingPriceDonePresenter createPresenter() {
        return new ConsultingPriceDonePresenter();
    }

    private CallDialog callDialog;

    /**
     * Dismisses any earlier call dialog and labels the new one with the number. On the call action
     * it dials that number, ignoring the integer passed in. This dialog is shown on the child
     * fragment manager, unlike the cargo and unload dialogs.
     */
    public void showCallDialog(String number) {
        if (callDialog != null){
            callDialog.dismiss();
        }
        callDialog = new CallDialog();
        callDialog.setPhoneNumber("呼叫  "+number);
        callDialog.setCallActionListener(integer -> callPhone(number));
        callDialog.show(getChildFragmentManager(), null);
    }


    /**
     * Shows the three-choice photo dialog and records holder, orders and position as the row
     * context. The fields are set right after show(), before the user can pick anything, so
     * onActivityResult finds them later.
     */
    public void showPhotoChooser(HaveCarAdapter.HaveCarViewHolder holder,List<PriceOrderDetailBean.TruckOrderList> orders,int position) {

        if (photoDialog != null) {
            photoDialog.dismiss();
        }
        photoDialog = new ThreeChoiceDialog();
        photoDialog.setListener(new PhotoChoiceListener());
        photoDialog.show(getChildFragmentManager(), null);
        currentItem = holder;
        truckOrders = orders;
        currentPosition = position;
    }

    /**
     * Explains that the cargo list must be uploaded before departure; only a positive answer moves
     * on to showPhotoChooser for the same row.
     */
    public void showUploadCargoDialog(HaveCarAdapter.HaveCarViewHolder holder, List<PriceOrderDetailBean.TruckOrderList> orders, int position) {
        if (cargoListDialog != null && !cargoListDialog.isHidden()) {
            cargoListDialog.dismiss();
        }
        cargoListDialog = new UploadCheckListDialog();
        cargoListDialog.setContentText("上传货物清单");
        cargoListDialog.setSecondContentText("为了您的货物安全，您必须上传车辆装车货物清单后才可确认发车");
        cargoListDialog.setPositiveText(getString(R.string.cancel), "立即上传");
        cargoListDialog.setResultListener((choice) -> {
            if (choice) {
                showPhotoChooser(holder,orders,position);
            }
        });
        cargoListDialog.show(requireActivity().getSupportFragmentManager(), null);
    }

    /**
     * Choice 2 asks for external storage read and write, then opens the gallery; choice 1 asks for
     * the camera, then opens it. Denial and any other choice do nothing. The host context is cast
     * to FragmentActivity, so this fragment must be hosted by one.
     */
    class PhotoChoiceListener implements ThreeChoiceDialog.ChoiceListener {
        @Override
        public void onChoice(int choice) {
            if (choice == 2) {//相册
                List<String> permissions = new ArrayList<>();
                permissions.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                PermissionRequester.requestActivityPermissions((FragmentActivity) getContext(), permissions, new PermissionRequester.PermissionCallback() {
                    @Override
                    public void onGranted(List<String> allPermissions, List<String> newPermissions) {
                            openGallery();
                    }

                    @Override
                    public void onDenied(List<String> allPermissions, List<String> deniedPermissions) {
                    }
                });
            } else if (choice == 1) {
                PermissionRequester.requestActivityPermission((FragmentActivity) getContext(), android.Manifest.permission.CAMERA, new PermissionRequester.PermissionCallback() {
                    @Override
                    public void onGranted(List<String> allPermissions, List<String> newPermissions) {
                        openCamera();
                    }

                    @Override
                    public void onDenied(List<String> allPermissions, List<String> deniedPermissions) {
                    }
                });

            }
        }
    }
}
