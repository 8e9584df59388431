/*
 * Hosts the detail screen of a price inquiry order and shows one of four fragments by order
 * status: -1 cancelled, 1 waiting for a platform quote, 2 in service, 3 done. launch packs the id
 * and status into the intent, and initData reads them back into orderStatus and orderId.
 * shouldReload then shows the fragment for a known status, or, when the status is 0, asks the
 * presenter to fetch the order; the presenter's showOrderDetail callback sets the status and shows
 * the fragment. Each fragment is created once, then only hidden and shown, and receives the intent
 * extras as its arguments.
 */
package com.zalvara.tgj.home.price.consulting.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.PriceOrderDetailBean;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.home.price.consulting.details.cancel.ConsultingPriceCancelFragment;
import com.zalvara.tgj.home.price.consulting.details.done.ConsultingPriceDoneFragment;
import com.zalvara.tgj.home.price.consulting.details.inservice.ConsultingPriceInServiceFragment;
import com.zalvara.tgj.home.price.consulting.details.wait.ConsultingPriceWaitPlatformFragment;

public class ConsultingPriceDetailsActivity  extends BaseMvpActivity<ConsultingPriceDetailsPresenter>
    implements ConsultingPriceDetailsView {
    /**
     * Each of these four stays null until its status is first shown, then is kept and only hidden
     * or shown.
     */
    private ConsultingPriceWaitPlatformFragment waitFragment;
    private ConsultingPriceInServiceFragment inServiceFragment;
    private ConsultingPriceDoneFragment doneFragment;
    private ConsultingPriceCancelFragment cancelFragment;

    /**
     * type:
     * -1:订单已失效
     * 1:等待平台报价
     * 2:报价成交状态
     * 3:订单完结状态
     */
    int orderStatus=0;
    /**
     * Id from the intent; passed to the presenter only when the status is 0.
     */
    String orderId;

    /**
     * Intent extras, handed as arguments to whichever fragment is shown; null when started without
     * extras.
     */
    Bundle extras;

    @Override
    protected void initViews() {

    }

    /**
     * Hides every fragment already added, then adds or shows the one for orderStatus, all in one
     * transaction so only the chosen one ends visible. An unknown status such as 0 only logs and
     * leaves all of them hidden. setArguments runs before commit, so a newly added fragment has
     * the extras by the time its view is created.
     */
    private void showStatusFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        if (waitFragment == null) {
            waitFragment = (ConsultingPriceWaitPlatformFragment) getSupportFragmentManager().findFragmentByTag("wait");
        }
        if (inServiceFragment == null) {
            inServiceFragment = (ConsultingPriceInServiceFragment) getSupportFragmentManager().findFragmentByTag("inService");
        }
        if (doneFragment == null) {
            doneFragment = (ConsultingPriceDoneFragment) getSupportFragmentManager().findFragmentByTag("done");
        }
        if (cancelFragment == null) {
            cancelFragment = (ConsultingPriceCancelFragment) getSupportFragmentManager().findFragmentByTag("cancel");
        }

        if (waitFragment != null) {
            ft.hide(waitFragment);
        }
        if (inServiceFragment != null) {
            ft.hide(inServiceFragment);
        }
        if (doneFragment != null) {
            ft.hide(doneFragment);
        }
        if (cancelFragment != null) {
            ft.hide(cancelFragment);
        }

        switch (orderStatus) {
            case -1:
                if (cancelFragment == null) {
                    cancelFragment = new ConsultingPriceCancelFragment();
                    ft.add(R.id.ui_container, cancelFragment, "cancel");
                } else {
                    ft.show(cancelFragment);
                }
                cancelFragment.setArguments(extras);
                break;
            case 1:

                if (waitFragment == null) {
                    waitFragment = new ConsultingPriceWaitPlatformFragment();
                    ft.add(R.id.ui_container, waitFragment, "wait");
                } else {
                    ft.show(waitFragment);
                }
                waitFragment.setArguments(extras);
                break;
            case 2:
                if (inServiceFragment == null) {
                    inServiceFragment = new ConsultingPriceInServiceFragment();
                    ft.add(R.id.ui_container, inServiceFragment, "inService");
                } else {
                    ft.show(inServiceFragment);
                }
                inServiceFragment.setArguments(extras);
                break;
            case 3:
                if (doneFragment == null) {
                    doneFragment = new ConsultingPriceDoneFragment();
                    ft.add(R.id.ui_container, doneFragment, "done");
                } else {
                    ft.show(doneFragment);
                }
                doneFragment.setArguments(extras);
                break;
            default:
                LogUtils.log("startConsultingPriceDetailActivity type error");
        }
        ft.commit();
    }

    /**
     * The keys "id" and "orderStatusType" must match those read in initData and from the
     * fragments' arguments; passing status 0 makes the screen fetch the order to learn its status.
     */
    public static void launch(Context context,String id,int status) {
        Intent intent = new Intent(context, ConsultingPriceDetailsActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("id",id);
        bundle.putInt("orderStatusType",status);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);
        // Without extras, the exception below is caught and printed at once, leaving orderStatus 0
        // and orderId null.
        extras = getIntent().getExtras();
        if (extras != null) {
            orderStatus = extras.getInt("orderStatusType", 0);
            orderId = extras.getString("id");
        } else {
            try {
                throw new Exception("请传递正确的参数");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected boolean shouldReload() {
        // 0 means the status is not known yet, so the order is fetched first; any other value
        // shows its fragment at once. Returns false in both cases.
        if (orderStatus==0){
            presenter.loadOrderDetail(orderId);
        }else {
            showStatusFragment();
        }

        return false;
    }

    @Override
    public ConsultingPriceDetailsPresenter createPresenter() {
        return new ConsultingPriceDetailsPresenter();
    }

    @Override
    public void showOrderDetail(PriceOrderDetailBean bean) {
        // A null bean or a status of 0 is ignored and nothing is shown; any other status is stored
        // and its fragment shown, e.g. status 3 adds the done fragment.
        if (bean!=null) {
            if (bean.getStatus()!=0) {
                orderStatus = bean.getStatus();
                showStatusFragment();
            }
        }
    }
}
