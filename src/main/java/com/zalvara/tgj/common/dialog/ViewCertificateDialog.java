/*
 * Shows a full-window dialog listing a truck order's certificate images in a two-column grid, and
 * closes when the close image or the root layout is tapped. setTruckOrder turns the order's
 * vehicle license, guarantee slip, ID card and driver's license image lists into titled entries
 * ahead of time. onCreateView inflates the layout and wires the two close listeners.
 * onActivityCreated then builds the CertificateAdapter from whatever list certificates holds at
 * that moment, so setTruckOrder must run before it for its entries to appear.
 */
package com.zalvara.tgj.common.dialog;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.PriceOrderCheckListBean;
import com.zalvara.api.bean.PriceOrderDetailBean;
import com.zalvara.tgj.R;
import com.zalvara.tgj.home.price.consulting.details.inservice.haveCar.CertificateAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ViewCertificateDialog extends AppCompatDialogFragment {

    private RecyclerView certList;
    private ImageView closeImage;
    FrameLayout rootLayout;
    CertificateAdapter adapter;

    /**
     * Starts empty, so a dialog shown without setTruckOrder, or with a null order, lists nothing.
     */
    List<PriceOrderCheckListBean> certificates = new ArrayList<>();

    public ViewCertificateDialog() {
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullWindowDialog);
    }

    /**
     * Entries come in a fixed order with a cap per source: at most one vehicle license, one
     * guarantee slip, two ID card and two driver's license images, six in all. For example, 3
     * vehicle licenses, 0 slips and 1 ID card give two entries: the first license, then the ID
     * card. Each getter must return a non-null list, since size() is called on it.
     */
    private List<PriceOrderCheckListBean> buildCheckList(PriceOrderDetailBean.TruckOrderList truckOrder) {
        List<PriceOrderCheckListBean> checkList = new ArrayList<>();

        // The j < 1 bound keeps only the first image even when the list holds more.
        for (int j = 0; j < truckOrder.getVehicleLicense().size() && j < 1; j++) {
            PriceOrderCheckListBean checkListBean = new PriceOrderCheckListBean();
            checkListBean.setTitle("车辆行驶证");
            checkListBean.setImgPath(truckOrder.getVehicleLicense().get(j));
            checkList.add(checkListBean);
        }
            for (int j = 0; j < truckOrder.getGuaranteeSlip().size() && j < 1; j++) {
                PriceOrderCheckListBean checkListBean = new PriceOrderCheckListBean();
                checkListBean.setTitle("保单");
                checkListBean.setImgPath(truckOrder.getGuaranteeSlip().get(j));
                checkList.add(checkListBean);
            }

        // These two lists allow up to two images each, taken from the front of the list.
        for (int j = 0; j < truckOrder.getIdCard().size() && j < 2; j++) {
            PriceOrderCheckListBean checkListBean = new PriceOrderCheckListBean();
            checkListBean.setTitle("司机身份证");
            checkListBean.setImgPath(truckOrder.getIdCard().get(j));
            checkList.add(checkListBean);
        }

        for (int j = 0; j < truckOrder.getDriversLicense().size() && j < 2; j++) {
            PriceOrderCheckListBean checkListBean = new PriceOrderCheckListBean();
            checkListBean.setTitle("驾驶员驾照");
            checkListBean.setImgPath(truckOrder.getDriversLicense().get(j));
            checkList.add(checkListBean);
        }

        return checkList;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setWindowStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getDialog().getWindow();
            Objects.requireNonNull(window)
                    .addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(color);
        }
        //（android6.0 以后可以对状态栏文字颜色和图标进行修改）
        getDialog().getWindow().getDecorView().setSystemUiVisibility(
                8192
        );
    }

    public void setTruckOrder(PriceOrderDetailBean.TruckOrderList truckOrderList) {
        // A null order leaves the current list as it is instead of clearing it.
        if (truckOrderList == null) return;
        // Replaces the list reference. An adapter already built keeps the old list, so a call
        // after onActivityCreated does not change what is shown.
        this.certificates = buildCheckList(truckOrderList);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tapping outside the dialog window also cancels it, in addition to the two explicit close
        // listeners.
        getDialog().setCanceledOnTouchOutside(true);

        adapter = new CertificateAdapter(getActivity(), certificates);
        // Two columns; entries fill row by row in the order buildCheckList produced them.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // certList was set in onCreateView, which runs before onActivityCreated.
        certList.setLayoutManager(layoutManager);
        certList.setAdapter(adapter);
    }

    @Nullable
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Relies on the dialog and its window having been created before onCreateView.
        setWindowStatusBarColor(getResources().getColor(R.color.transparent));
        View v = inflater.inflate(R.layout.dialog_fragment_view_certificate, container, false);

        rootLayout = v.findViewById(R.id.certification_root);
        closeImage = v.findViewById(R.id.img_view_certificate_close);
        TextView titleView = v.findViewById(R.id.tv_view_certificate_title);
        certList = v.findViewById(R.id.rv_view_certificate_list);

        // Both listeners only dismiss, but each sends its click through the repeat-click check
        // first.
        closeImage.setOnClickListener(new ViewCertificateCloseListener(ViewCertificateDialog.this));
        rootLayout.setOnClickListener(new ViewCertificateRootListener(this));

        return v;
    }

}
