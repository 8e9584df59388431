/*
 * Two-tab screen that switches between EnterpriseInfoFragment and EnterpriseIDFragment inside
 * approve_content. Views are bound with ButterKnife in initData and unbound in onDestroy. The
 * bundle passed to start is read once and given to the info fragment as its arguments each time
 * that tab is shown. Tapping a tab header resets both headers to the plain style, highlights the
 * tapped one and calls showTab. On open, the first tab is shown without that click styling.
 */
package com.zalvara.tgj.home.me.lessee;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.home.me.lessee.id.EnterpriseIDFragment;
import com.zalvara.tgj.home.me.lessee.info.EnterpriseInfoFragment;

// 租客认证
public class LesseeApproveActivity extends BaseMvpActivity<LesseePresenter> implements View.OnClickListener {


    @BindView(R.id.layout_1)
    RelativeLayout layout1;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.text_label)
    TextView textLabel1;
    @BindView(R.id.layout_2)
    RelativeLayout layout2;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.text_label2)
    TextView textLabel2;

    /**
     * Set in initData and released in onDestroy; the binding throws if unbind is called a second
     * time.
     */
    Unbinder unbinder;
    /**
     * Each fragment is created the first time its tab is shown and kept afterwards, so switching
     * tabs hides and shows the same instances.
     */
    EnterpriseInfoFragment infoFragment;
    EnterpriseIDFragment idFragment;
    /**
     * The bundle passed by start; null if the activity was launched without that extra.
     */
    Bundle arguments;

    /**
     * type is wrapped in a nested bundle under the key "bundle", which is why initData reads it
     * with getBundleExtra.
     */
    public static void start(Context content, int type) {
        Intent intent = new Intent(content, LesseeApproveActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        intent.putExtra("bundle", bundle);
        content.startActivity(intent);
    }

    /**
     * Hides whichever fragments exist, then adds or shows the requested one, all in one
     * transaction. Type 0 is the info tab and 1 is the ID tab; any other value is logged and the
     * transaction commits with everything hidden. Example: showTab(1) after showTab(0) hides the
     * info fragment, then creates and adds the ID fragment.
     */
    private void showTab(int type) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (infoFragment == null && fragment instanceof EnterpriseInfoFragment) {
                infoFragment = (EnterpriseInfoFragment) fragment;
            } else if (idFragment == null && fragment instanceof EnterpriseIDFragment) {
                idFragment = (EnterpriseIDFragment) fragment;
            }
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (infoFragment != null) {
            transaction.hide(infoFragment);
        }
        if (idFragment != null) {
            transaction.hide(idFragment);
        }
        switch (type) {
            case 0:
                if (infoFragment == null) {
                    infoFragment = new EnterpriseInfoFragment();
                    transaction.add(R.id.approve_content, infoFragment);
                } else {
                    transaction.show(infoFragment);
                }
                // The arguments are set every time this tab is shown, not only when the fragment
                // is created; the ID fragment never receives them.
                infoFragment.setArguments(arguments);
                break;
            case 1:
                if (idFragment == null) {
                    idFragment = new EnterpriseIDFragment();
                    transaction.add(R.id.approve_content, idFragment);
                } else {
                    transaction.show(idFragment);
                }
                break;
            default:
                LogUtils.log("startLesseeApproveActivity type error");
                break;
        }
        transaction.commit();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_lossee_approve);
        unbinder = ButterKnife.bind(this);
        arguments = getIntent().getBundleExtra("bundle");
        initToolbarWithTitle(getString(R.string.lessee_approve));
        textLabel1.setText(R.string.edit_enterprise_info);
        textLabel2.setText(R.string.edit_enterprise_id);
        layout1.setOnClickListener(this);
        layout2.setOnClickListener(this);
        // The indicator under each header is forced to 54 dp, converted to pixels for the screen
        // density. The cast requires the indicator's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) view1.getLayoutParams();
        params1.width = DensityUtils.dip2px(this, 54);
        view1.setLayoutParams(params1);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) view2.getLayoutParams();
        params2.width = DensityUtils.dip2px(this, 54);
        view2.setLayoutParams(params2);

        showTab(0);
    }

    @Override
    public LesseePresenter createPresenter() {
        return new LesseePresenter();
    }

    @Override
    public void onClick(View v) {
        // Both headers are reset to regular weight and gray first, so the switch only has to style
        // the selected one.
        int id = v.getId();
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        setTextFontWeightRegular(textLabel1);
        setTextFontWeightRegular(textLabel2);
        textLabel1.setTextColor(getResources().getColor(R.color.FF8B8B8B));
        textLabel2.setTextColor(getResources().getColor(R.color.FF8B8B8B));
        switch (id) {
            case R.id.layout_1:
                view1.setVisibility(View.VISIBLE);
                setTextFontWeightMedium(textLabel1);
                textLabel1.setTextColor(getResources().getColor(R.color.black_3));
                showTab(0);
                break;
            case R.id.layout_2:
                view2.setVisibility(View.VISIBLE);
                setTextFontWeightMedium(textLabel2);
                textLabel2.setTextColor(getResources().getColor(R.color.black_3));
                showTab(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    protected boolean shouldReload() {
        return false;
    }

    @Override
    protected void initViews() {

    }
}
