/*
 * Shows one machine listing that is awaiting review or was rejected, and lets the owner edit it or
 * withdraw it. The MachineInfo arrives serialized under "info" in the arguments during onCreate;
 * on each resume its mid is used to ask ExamineDetailPresenter for fresh data, which returns
 * through showMachineInfo and overwrites the stored copy and the bound views. The edit button
 * opens an H5 edit page built from that stored info, while cancel asks for confirmation and has
 * the presenter withdraw the review, after which the screen closes and the new-machine list is
 * told to refresh through its static current reference.
 */
package com.zalvara.tgj.machineowner.admin.examinedetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvara.api.bean.MachineInfo;
import com.zalvara.common.util.DateUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.common.utils.AppUtils;
import com.zalvara.tgj.common.utils.UrlBuilder;
import com.zalvara.tgj.customer.dynamicwebview.DynamicH5WebViewActivity;
import com.zalvara.tgj.circlemodel.UrlProvider;
import com.zalvara.tgj.navigation.geocode.ReverseGeocoder;
import com.zalvara.tgj.machineowner.admin.newlist.NewMachineListFragment;

public class ExamineDetailFragment extends MvpFragment<ExamineDetailPresenter> implements ExamineDetailView {
    /**
     * Set to this instance in onCreate and cleared in onDestroy, so it is non-null only while a
     * fragment is alive; public and static so other classes can reach it.
     */
    public static ExamineDetailFragment current;

    Unbinder unbinder;
    @BindView(R.id.image_status)
    ImageView imageStatus;
    @BindView(R.id.status_text)
    TextView statusText;
    @BindView(R.id.status_detail)
    TextView statusDetail;
    @BindView(R.id.type_tv)
    TextView TypeTv;
    @BindView(R.id.machine_name_tv)
    TextView machineNameTv;
    @BindView(R.id.product_year_text)
    TextView productYearText;
    @BindView(R.id.location_text)
    TextView locationText;
    @BindView(R.id.company_text)
    TextView companyText;
    @BindView(R.id.contract_name_text)
    TextView contractNameText;
    @BindView(R.id.contract_phone_text)
    TextView contractPhoneText;
    @BindView(R.id.submit_time_text)
    TextView submitTimeText;
    @BindView(R.id.edit)
    Button edit;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.back_btn)
    ImageButton backBtn;

    /**
     * Last known listing: first the copy from the arguments, then each result passed to
     * showMachineInfo. Edit, cancel and the resume reload all dereference it, so it must be
     * non-null before those run.
     */
    private MachineInfo machineInfo;


    @Override
    public void showMachineInfo(MachineInfo machineInfo) {
        this.machineInfo = machineInfo;
        // Status 0 is shown as pending with the explanation field; every other value is shown as
        // rejected with a reason.
        if (machineInfo.getCheckStatus() == 0) {
            //待审核--待审核状态下无审核失败原因
            imageStatus.setImageResource(R.drawable.icon_examining);
            statusText.setText(getString(R.string.examineing));
            statusDetail.setText(machineInfo.getExplanation());
        } else {
            //审核否--审核失败会有失败原因
            imageStatus.setImageResource(R.drawable.icon_unexamine);
            statusText.setText(getString(R.string.examine_no));
            // The generic rejection text stays only when the server reason is null or empty;
            // otherwise the next line replaces it.
            statusDetail.setText("您发布的机械信息不符合平台要求");
            if (!TextUtils.isEmpty(machineInfo.getReason())) {
                statusDetail.setText(machineInfo.getReason());
            }
        }
        TypeTv.setText(machineInfo.getSecondTypeName());
        machineNameTv.setText(machineInfo.getName());
        productYearText.setText(DateUtils.formatDateOnly(machineInfo.getYear()));
        // The address is resolved asynchronously and only when both coordinates are non-empty;
        // otherwise locationText keeps whatever it held. The callback checks isAdded because the
        // fragment may be detached by the time the address arrives.
        if (!TextUtils.isEmpty(machineInfo.getLatitude())&&!TextUtils.isEmpty(machineInfo.getLongitude())) {
            new ReverseGeocoder(machineInfo.getLatitude(), machineInfo.getLongitude(), new ReverseGeocoder.AddressCallback() {
                @Override
                public void setAddress(String address) {
                    if(isAdded()) {
                        locationText.setText(address);
                    }
                }
            }).geocodeNow();
        }
        // A blank company, contact, phone or submit time shows "--" instead of an empty field.
        companyText.setText(TextUtils.isEmpty(machineInfo.getCompany())?"--": machineInfo.getCompany());
        contractNameText.setText(TextUtils.isEmpty(machineInfo.getContact())?"--": machineInfo.getContact());
        contractPhoneText.setText(TextUtils.isEmpty(machineInfo.getPhone())?"--": machineInfo.getPhone());
        submitTimeText.setText(!TextUtils.isEmpty(machineInfo.getCreateAt())?DateUtils.formatDateString(machineInfo.getCreateAt()): "--");
    }

    /**
     * 跳转到编辑页
     * @param view
     */
    private void openEditPage(View view) {
        // The base URL carries the user token, name and app version code; the mid, the user id as
        // uid, and both type ids are then appended as query parameters, so a listing with mid "m1"
        // yields a URL containing mid=m1.
        Intent intent = new Intent(getActivity(), DynamicH5WebViewActivity.class);
        // 编辑机械页面
        final String editWebPageUrl = UrlBuilder.buildUrlWithTokenUdidVersion(
                UrlProvider.getInstance().getUrl(14), getUserToken(), getUserName(), String.valueOf(AppUtils.getVersionCode(requireContext())));
        String url = UrlBuilder.appendQueryParam(editWebPageUrl, "mid", machineInfo.getMid());
        url = UrlBuilder.appendQueryParam(url, "uid", getUserId());
        url = UrlBuilder.appendQueryParam(url, "typeParentId", machineInfo.getFirstTypeId());
        url = UrlBuilder.appendQueryParam(url, "typeId", machineInfo.getSecondTypeId());
        // Besides the URL, the type ids and names, the mid, form "edit", toolbar 0 and the title
        // travel as separate extras to the web view activity.
        intent.putExtra("url", url);
        intent.putExtra("progress", true);
        intent.putExtra("machineParentType", machineInfo.getFirstTypeId());
        intent.putExtra("machineChildType", machineInfo.getSecondTypeId());
        intent.putExtra("machineParentName", machineInfo.getFirstTypeName());
        intent.putExtra("machineChildName", machineInfo.getSecondTypeName());
        intent.putExtra("id", machineInfo.getMid());
        intent.putExtra("form", "edit");
        intent.putExtra("toolbar", 0);
        intent.putExtra("title", "编辑机械");
        startActivity(intent);
    }

    private void onCancelClick(View view) {
        // Withdraws using the mid of the currently stored listing, which may be a newer copy than
        // the one from the arguments.
        showCancelConfirm(machineInfo.getMid());
    }

    private void onBackClick(View view) {
        getActivity().finish();
    }

    /**
     * The confirmation text sits in the second content slot with an empty first one; only a
     * positive result calls the presenter, a negative result does nothing here.
     */
    private void showCancelConfirm(final String machineId) {
        ConfirmDialog2 dialog = new ConfirmDialog2();
        dialog.setButtonTexts(getString(R.string.cancel), getString(R.string.confirm));
        dialog.setContent("");
        dialog.setSecondContent(getString(R.string.cancel_examine));
        dialog.setPositiveColor(R.color.FFF3B30);
        dialog.setConfirmListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onResult(boolean isPositive) {
                if (isPositive) {
                    presenter.cancelExamine(machineId);
                }
            }
        });
        dialog.show(getChildFragmentManager(), null);
    }

    @Override
    public void onCancelSuccess() {
        // Closes the host activity first, then asks the new-machine list to reload only if that
        // fragment currently exists, since its static reference is null otherwise.
        getActivity().finish();
        if(NewMachineListFragment.instance!=null){
            NewMachineListFragment.instance.reloadFromStart();
        }
    }


    @Override
    public boolean loadsDataOnResume() {
        // Reloads from the server on every call, but only once an initial MachineInfo was
        // supplied; with no "info" argument nothing is requested and the views stay unfilled.
        // Always returns true.
        if (machineInfo != null) {
            presenter.loadMachineInfo(machineInfo.getMid());
        }
        return true;
    }

    @Override
    public ExamineDetailPresenter createPresenter() {
        return new ExamineDetailPresenter();
    }

    /**
     * Same close-then-refresh sequence as onCancelSuccess, exposed publicly so other classes can
     * trigger it through the static instance reference.
     */
    public void finishAndRefreshList() {
        getActivity().finish();
        if(NewMachineListFragment.instance!=null){
            NewMachineListFragment.instance.reloadFromStart();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // These arguments are the activity's "bundle" intent extra; a missing "info" entry
            // leaves machineInfo null.
            machineInfo = (MachineInfo) bundle.getSerializable("info");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_examine_detail, container, false);
        // Fills the annotated view fields through ExamineDetailFragment_ViewBinding; the listeners
        // below must come after this call because the buttons are null until then.
        unbinder = ButterKnife.bind(this, view);
        edit.setOnClickListener(v -> openEditPage(v));
        cancel.setOnClickListener(v -> onCancelClick(v));
        backBtn.setOnClickListener(v -> onBackClick(v));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        current = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops view references when the view is destroyed, while the fragment and machineInfo
        // live on until onDestroy.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
