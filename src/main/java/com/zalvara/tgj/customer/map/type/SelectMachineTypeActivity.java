/*
 * Two-column machine type picker. The left list shows the parent types loaded by
 * MachineTypePresenter, and the right list shows the children of the highlighted parent. The
 * launch helpers put intentType, city, location and enterPage into the Intent, and initViews reads
 * them back. Picking a child calls dispatchSelection, which uses intentType and enterPage to
 * decide between returning the chosen parent and child ids as the activity result and opening a
 * web page built from them.
 */
package com.zalvara.tgj.customer.map.type;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.MachineParentType;
import com.zalvara.api.bean.TGJLocation;
import com.zalvara.tgj.R;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.binding.SelectMachineTypeBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.AppUtils;
import com.zalvara.tgj.common.utils.UrlBuilder;
import com.zalvara.tgj.customer.dynamicwebview.DynamicH5WebViewActivity;
import com.zalvara.tgj.customer.dynamicwebview.exactfind.FindExactWebViewActivity;
import com.zalvara.tgj.circlemodel.UrlProvider;

import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class SelectMachineTypeActivity extends BaseMvpActivity<MachineTypePresenter> implements MachineTypeView {

    /**
     * Set in initData; both RecyclerViews are reached through it.
     */
    SelectMachineTypeBinding binding;
    /**
     * Position of the highlighted parent row. It starts at 0, so the first parent is shown when no
     * preselection matches.
     */
    int selectedIndex = 0;
    private String selectedTypeId;
    /**
     * initViews replaces this default with the Intent extra, which may be null. The child listener
     * returns early on a null or empty value, so dispatchSelection never switches on null.
     */
    private String intentType = "";
    private String city = "";
    private String enterPage;
    private TGJLocation location;

    /**
     * Sets no city or location, so a findExact page opened from here receives null for both.
     */
    public static void launch(Activity activity, String intentType, String enterPage) {
        Intent intent = new Intent(activity, SelectMachineTypeActivity.class);
        intent.putExtra("intentType", intentType);
        intent.putExtra("enterPage", enterPage);
        activity.startActivity(intent);
    }

    /**
     * For callers that expect a result. The result paths in dispatchSelection return RESULT_OK
     * with "machineType1" and "machineType2".
     */
    public static void launchForResult(Activity activity, String intentType, String city,
                                       TGJLocation location, int requestCode,String enterPage) {
        Intent intent = new Intent(activity, SelectMachineTypeActivity.class);
        intent.putExtra("intentType", intentType);
        intent.putExtra("city", city);
        intent.putExtra("latlng", location);
        intent.putExtra("enterPage", enterPage);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Sets no enterPage, so publishMachine and findExact selections always open their web pages
     * instead of returning a result.
     */
    public static void launchFromContext(Context context, String intentType, String city, TGJLocation location) {
        Intent intent = new Intent(context, SelectMachineTypeActivity.class);
        intent.putExtra("intentType", intentType);
        intent.putExtra("city", city);
        intent.putExtra("latlng", location);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        // None of the launch helpers set "machineType2". When the extra is absent, no preselection
        // happens and selectedIndex stays 0.
        selectedTypeId = getIntent().getStringExtra("machineType2");
        intentType = getIntent().getStringExtra("intentType");
        city = getIntent().getStringExtra("city");
        enterPage = getIntent().getStringExtra("enterPage");
        // Null when the activity was started through launch, which puts no "latlng" extra.
        location = (TGJLocation) getIntent().getSerializableExtra("latlng");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = SelectMachineTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Each RecyclerView needs its own LayoutManager, so two vertical managers are created.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        binding.machineTypeList1.setLayoutManager(layoutManager1);
        binding.machineTypeList2.setLayoutManager(layoutManager2);
    }

    @Override
    protected boolean shouldReload() {
        initToolbarWithTitle(getString(R.string.select_machine_type));
        // Type loading starts here; showMachineTypes then builds both lists.
        presenter.loadMachineTypes();
        return false;
    }

    @Override
    public MachineTypePresenter createPresenter() {
        return new MachineTypePresenter();
    }

    @Override
    public void showMachineTypes(final List<MachineParentType> machineParentTypes) {

        // The stored id is compared against parent ids. The loop does not break, so the last match
        // wins: with ids ["3","7","7"] and selectedTypeId "7", selectedIndex becomes 2.
        if (!TextUtils.isEmpty(selectedTypeId)) {
            for (int i = 0; i < machineParentTypes.size(); i++) {
                if (selectedTypeId.equals(machineParentTypes.get(i).getId())) {
                    selectedIndex = i;
                }
            }
        }

        CommonAdapter<MachineParentType> mAdapter = new CommonAdapter<MachineParentType>(this, R.layout.map_machine_type_item_1, machineParentTypes) {

            @Override
            protected void convert(ViewHolder holder, final MachineParentType type, final int position) {
                holder.setText(R.id.tv_type_name, type.getName());
                TextView nameView = (TextView) holder.getView(R.id.tv_type_name);
                // The selected row gets a white background, medium font weight and black_3 text.
                // Every other row gets a transparent background, regular weight and deep_black_6
                // text.
                if (position == selectedIndex) {
                    holder.itemView.setBackgroundResource(R.color.white);
                    holder.setVisible(R.id.selected_line, true);
                    setTextFontWeightMedium(nameView);
                    nameView.setTextColor(getResources().getColor(R.color.black_3));
                } else {
                    holder.itemView.setBackgroundResource(R.color.transparent);
                    holder.setVisible(R.id.selected_line, false);
                    setTextFontWeightRegular(nameView);
                    nameView.setTextColor(getResources().getColor(R.color.deep_black_6));
                }

                // The right list is replaced only while the selected parent row is being bound, so
                // it always shows that parent's children.
                if (position == selectedIndex) {
                    MachineTypeChildAdapter typeChildAdapter = new MachineTypeChildAdapter(
                            SelectMachineTypeActivity.this, type.getId(), R.layout.map_machine_type_item_2, type.getChildren());
                    typeChildAdapter.setOnChildSelectedListener((parentId, childId, childName) -> {
                        // With no intentType, a child selection is ignored and the picker stays
                        // open.
                        if (TextUtils.isEmpty(intentType)) return;
                        // The parent name is looked up by the position captured when the row was
                        // bound.
                        String parentName = machineParentTypes.get(position).getName();
                        dispatchSelection(parentId, childId, parentName, childName);
                    });
                    binding.machineTypeList2.setAdapter(typeChildAdapter);
                }

                holder.itemView.setOnClickListener(view -> {
                    // notifyDataSetChanged rebinds every row. This restyles the old and new
                    // selection and installs the new parent's child adapter in the right list.
                    selectedIndex = position;
                    notifyDataSetChanged();
                });
            }
        };
        binding.machineTypeList1.setAdapter(mAdapter);
    }

    /**
     * 根据传进来的intentType进行相应的页面跳转，或者把选择的数据传给调用页面
     *
     * @param machineParentType
     * @param machineChildType
     * @param machineParentName
     * @param machineChildName
     */
    private void dispatchSelection(String machineParentType, String machineChildType,
                                   String machineParentName, String machineChildName) {
        // Each intentType chooses between two outcomes: the activity returns the chosen ids as its
        // result, or it replaces itself with a web page for the chosen type.
        switch (intentType) {
            // Returns the parent and child ids to the caller whatever enterPage holds.
            case "selectMachineMoreType":
                Intent newIntent = new Intent();
                newIntent.putExtra("machineType1", machineParentType);
                newIntent.putExtra("machineType2", machineChildType);
                setResult(Activity.RESULT_OK, newIntent);
                finish();
                break;
            case "publishMachine":
                if (TextUtils.isEmpty(enterPage))
                {
                    // 跳转到发布机械的H5页面
                    Intent intent = new Intent(this, DynamicH5WebViewActivity.class);
                    // The URL first gets the session token and app version code, then the parent
                    // and child type ids and the user id as query parameters.
                    String url = UrlBuilder.buildUrlWithTokenUdidVersion(UrlProvider.getInstance().getUrl(13),
                            UserSession.getInstance(this).getToken(), null,
                            String.valueOf(AppUtils.getVersionCode(this)));
                    url = UrlBuilder.appendQueryParam(url, "typeParentId", machineParentType);
                    url = UrlBuilder.appendQueryParam(url, "typeId", machineChildType);
                    url = UrlBuilder.appendQueryParam(url, "uid", UserSession.getInstance(TGJApplication.getInstance()).getUid());
                    intent.putExtra("url", url);
                    intent.putExtra("machineParentType", machineParentType);
                    intent.putExtra("machineChildType", machineChildType);
                    intent.putExtra("machineParentName", machineParentName);
                    intent.putExtra("machineChildName", machineChildName);
                    intent.putExtra("url", url);
                    intent.putExtra("progress", true);
                    intent.putExtra("toolbar", 0);
                    intent.putExtra("title", "发布机械");
                    startActivity(intent);
                    // Finishes so that returning from the web page skips the picker.
                    finish();
                }
                else
                {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("machineType1", machineParentType);
                    resultIntent.putExtra("machineType2", machineChildType);
                    setResult(Activity.RESULT_OK, resultIntent);
                    finish();
                }
                break;
            case "findExact":
                // With no enterPage, the search web page opens and is given the city and location
                // that the activity was launched with. Otherwise the ids are returned as the
                // result, the same way as for selectMachineMoreType.
                if (TextUtils.isEmpty(enterPage))
                {
                    // 跳转到精准找机页面
                    Intent intent = new Intent(this, FindExactWebViewActivity.class);
                    String url = UrlBuilder.buildUrlWithTokenUdidVersion(UrlProvider.getInstance().getUrl(15),
                            UserSession.getInstance(this).getToken(), null,
                            String.valueOf(AppUtils.getVersionCode(this)));
                    url = UrlBuilder.appendQueryParam(url, "parentId", machineParentType);
                    url = UrlBuilder.appendQueryParam(url, "id", machineChildType);
                    intent.putExtra("url", url);
                    intent.putExtra("city", city);
                    intent.putExtra("latlng", location);
                    intent.putExtra("progress", true);
                    startActivity(intent);
                    finish();
                }
                else
                {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("machineType1", machineParentType);
                    resultIntent.putExtra("machineType2", machineChildType);
                    setResult(Activity.RESULT_OK, resultIntent);
                    finish();
                }
                break;
            // Any other intentType ignores the selection and leaves the activity open.
            default:
                break;
        }
    }

}
