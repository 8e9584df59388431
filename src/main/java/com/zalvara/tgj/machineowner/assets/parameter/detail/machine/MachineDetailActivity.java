/*
 * Shows the details of one machine. start passes the machine's name and id as intent extras, and
 * initViews reads them back. initData sets the layout and the toolbar title. shouldReload asks
 * MachineDetailPresenter for the details, which come back through showMachineDetail. Empty text
 * and zero dates show as "--". The avatar appears only when the machine has an icon, and the
 * certificate grid only when it has certificate images.
 */
package com.zalvara.tgj.machineowner.assets.parameter.detail.machine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.tools.ScreenUtils;
import com.zalvara.api.bean.ParamMachineDetailBean;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.tgj.binding.MachineDetailBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.machineowner.assets.parameter.photo.adapter.ImageAdapter;

/**
 * 设备参数列表的详情页面
 */
public class MachineDetailActivity extends BaseMvpActivity<MachineDetailPresenter> implements MachineDetailView {
    /**
     * The extra keys "machineName" and "machineId" must match the keys read in initViews.
     */
    public static void start(Context context, String machineName,String machineId){
        Intent intent = new Intent(context, MachineDetailActivity.class);
        intent.putExtra("machineName",machineName);
        intent.putExtra("machineId",machineId);
        context.startActivity(intent);
    }

    private MachineDetailBinding binding;
    /**
     * Starts empty but is replaced by getStringExtra, which can return null. The toolbar title
     * treats null and empty the same way.
     */
    private String machineName="";
    private String machineId;

    @Override
    protected void initViews() {
        if (getIntent() != null){
            machineName = getIntent().getStringExtra("machineName");
            machineId = getIntent().getStringExtra("machineId");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = MachineDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbarWithTitle(TextUtils.isEmpty(machineName)?"--":machineName);

    }


    @Override
    protected boolean shouldReload() {
        // machineId is passed exactly as read from the intent, and each call sends a new request.
        presenter.loadMachineDetail(machineId);
        return false;
    }

    @Override
    public MachineDetailPresenter createPresenter() {
        return new MachineDetailPresenter();
    }

    @Override
    public void showMachineDetail(ParamMachineDetailBean bean) {
        binding.machineTypeInfo.setText(bean.getSecondTypeName());//机型
        binding.machineSpecsInfo.setText(bean.getStandard());//规格
        binding.machineNameplateInfo.setText(TextUtils.isEmpty(bean.getMachineCode())?"--":bean.getMachineCode());//铭牌编号
        // The production date gets the same zero check as the buy and insurance dates.
        binding.machineProductionDateInfo.setText(bean.getYear() != 0 ? DateUtils.formatDateOnly(bean.getYear()) : "--");//生产日期
        binding.machineSourceInfo.setText(TextUtils.isEmpty(bean.getMachineSource())?"--":bean.getMachineSource());//设备来源
        // A buy date of 0 means none is set and shows "--"; any other value is formatted as a
        // date.
        if (bean.getBuyDate() != 0){
            binding.machineBuyDateInfo.setText(DateUtils.formatDateOnly(bean.getBuyDate()));//购买日期
        }else {
            binding.machineBuyDateInfo.setText("--");//购买日期
        }
        binding.machineStatusInfo.setText(TextUtils.isEmpty(bean.getRestStatus())?"--":bean.getRestStatus());//设备状态
        binding.machineBusinessContactInfo.setText(TextUtils.isEmpty(bean.getContact())?"--":bean.getContact());//联系人
        binding.machineBusinessContactPhoneInfo.setText(TextUtils.isEmpty(bean.getPhone())?"--":bean.getPhone());//联系电话
        binding.machineCaptainInfo.setText(TextUtils.isEmpty(bean.getCaptainName())?"--":bean.getCaptainName());//船长
        binding.machineCaptainPhoneInfo.setText(TextUtils.isEmpty(bean.getCaptainPhone())?"--":bean.getCaptainPhone());//船长联系电话
        // The address is set as it comes, with no "--" fallback.
        binding.machineLocationInfo.setText((bean.getAddress()));//位置
        // Same rule as the buy date: 0 shows "--" instead of a formatted insurance date.
        if (bean.getCommercialInsuranceDate() != 0){
            binding.machineInsuranceTermValidityInfo.setText(DateUtils.formatDateOnly(bean.getCommercialInsuranceDate()));//商业保险期限
        }else {
            binding.machineInsuranceTermValidityInfo.setText("--");//商业保险期限
        }

        //图片部分
        if (!TextUtils.isEmpty(bean.getIcon())) {
            binding.machineAvatarText.setVisibility(View.VISIBLE);
            binding.machineAvatarImage.setVisibility(View.VISIBLE);
            binding.machineAvatarLine.setVisibility(View.VISIBLE);
            // Uses the same sizing as a three-column ImageAdapter cell, so the avatar matches the
            // certificate thumbnails. For example, 906 px of usable width gives a 302 px square.
            int totalWidth = ScreenUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 58.0F);
            ViewGroup.LayoutParams layoutParams = binding.machineAvatarImage.getLayoutParams();
            layoutParams.width = (totalWidth / 3);
            layoutParams.height = (totalWidth / 3);
            binding.machineAvatarImage.setLayoutParams(layoutParams);

            ImageLoader.loadRoundedImageWithBorder(this, bean.getIcon(),binding.machineAvatarImage);

            binding.machineAvatarImage.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View view) {
                    super.onSafeClick(view);
                    // Previews only this one image, while the certificate grid previews its whole
                    // list.
                    ImageLoader.previewImage(MachineDetailActivity.this, bean.getIcon());
                }
            });
        }else {
            binding.machineAvatarText.setVisibility(View.GONE);
            binding.machineAvatarImage.setVisibility(View.GONE);
            binding.machineAvatarLine.setVisibility(View.GONE);
        }

        // A null list and an empty list both hide the certificate title and grid.
        if (bean.getCertificateQuality() == null||bean.getCertificateQuality().isEmpty()){
            binding.machineCertificateText.setVisibility(View.GONE);
            binding.certificateList.setVisibility(View.GONE);
        }else {
            binding.machineCertificateText.setVisibility(View.VISIBLE);
            binding.certificateList.setVisibility(View.VISIBLE);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            binding.certificateList.setLayoutManager(gridLayoutManager);
            // The column count 3 matches the GridLayoutManager span, so each cell fills one
            // column.
            ImageAdapter imageAdapter = new ImageAdapter(this,3, bean.getCertificateQuality());
            binding.certificateList.setAdapter(imageAdapter);
        }
    }
}
