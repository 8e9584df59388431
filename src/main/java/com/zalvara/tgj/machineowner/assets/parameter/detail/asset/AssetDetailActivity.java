/*
 * Shows the details of one asset. start passes the asset's name and id as intent extras, and
 * initViews reads them back. initData sets the layout and uses the name as the toolbar title.
 * shouldReload asks AssetDetailPresenter to fetch the details, which come back through
 * showAssetDetail. Empty text fields fall back to "--", and the photo section appears only when
 * the asset has images.
 */
package com.zalvara.tgj.machineowner.assets.parameter.detail.asset;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zalvara.api.bean.ParamAssetDetailBean;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.AssetDetailBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.machineowner.assets.parameter.photo.adapter.ImageAdapter;

/**
 * 资产参数列表的详情页面
 */
public class AssetDetailActivity extends BaseMvpActivity<AssetDetailPresenter> implements AssetDetailView {

    /**
     * The extra keys "assetsName" and "assetsId" must match the keys read in initViews.
     */
    public static void start(Context context, String assetName,String assetId) {
        Intent intent = new Intent(context, AssetDetailActivity.class);
        intent.putExtra("assetsName", assetName);
        intent.putExtra("assetsId", assetId);
        context.startActivity(intent);
    }

    private String assetName;
    private String assetId;
    private AssetDetailBinding binding;

    @Override
    protected void initViews() {
        if (getIntent() != null){
            assetName=getIntent().getStringExtra("assetsName");
            assetId=getIntent().getStringExtra("assetsId");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = AssetDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Relies on initViews having set assetName already; otherwise the title is null.
        initToolbarWithTitle(assetName);
    }


    @Override
    protected boolean shouldReload() {
        // Sends a new request every time this hook is called. assetId is passed exactly as read
        // from the intent and may be null.
        presenter.loadAssetDetail(assetId);
        return false;
    }

    @Override
    public AssetDetailPresenter createPresenter() {
        return new AssetDetailPresenter();
    }

    @Override
    public void showAssetDetail(ParamAssetDetailBean bean) {
        // View IDs don't match the values written to them; for example, tvAssetImage gets the
        // asset number. The trailing comments name the field each view shows.
        binding.tvAssetImage.setText(bean.getAssetNo());//资产编号
        binding.tvAssetBelongToMachine.setText(TextUtils.isEmpty(bean.getMachineNo())?"--":bean.getMachineNo());//资产所属设备
        binding.tvAssetNoInfo.setText(bean.getAssetType());//资产型号
        binding.tvAssetLocation.setText(bean.getAssetCount()+"");//资产数量
        binding.tvAssetNo.setText(bean.getAssetStatus());//资产状态
        binding.tvAssetBrand.setText(bean.getAssetAddress());//资产存放地点
        binding.tvAssetLongWidthHeight.setText(bean.getAssetSource());//资产来源
        binding.tvAssetLongWidthHeightInfo.setText(TextUtils.isEmpty(bean.getAssetStandard())?"--":bean.getAssetStandard());//资产规格
        binding.tvAssetBelongToMachineInfo.setText(TextUtils.isEmpty(bean.getBrand()) ?"--":bean.getBrand());//品牌名称
        binding.tvAssetNumInfo.setText(bean.getAssetWeight()+"");//单件净毛重
        // Size and volume go through format strings from resources, so the number layout and units
        // come from those templates.
        binding.tvAssetBrandInfo.setText(String.format(getString(R.string.asset_length_width_height),bean.getSizeLength(),bean.getSizeWidth(),bean.getSizeHeight()));//单件尺寸
        binding.tvAssetNum.setText(String.format(getString(R.string.asset_volume),bean.getAssetVolume()));//单件体积
        binding.tvAssetLocationInfo.setText(!TextUtils.isEmpty(bean.getRemark())?bean.getRemark():"--");//备注

        // A null list and an empty list both hide the title and the grid.
        if (bean.getAssetImage() != null && bean.getAssetImage().size() != 0){
            binding.tvAssetBigTitle.setVisibility(View.VISIBLE);
            binding.rvAssetImage.setVisibility(View.VISIBLE);

            // The grid span and the ImageAdapter column count are both 3, so each square cell fits
            // one column.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            binding.rvAssetImage.setLayoutManager(gridLayoutManager);
            ImageAdapter imageAdapter = new ImageAdapter(this,3,bean.getAssetImage());
            binding.rvAssetImage.setAdapter(imageAdapter);
        }else {
            binding.tvAssetBigTitle.setVisibility(View.GONE);
            binding.rvAssetImage.setVisibility(View.GONE);
        }
    }

}
