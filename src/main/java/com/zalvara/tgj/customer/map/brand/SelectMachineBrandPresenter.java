/*
 * Fetches machine brand or model lists through apiService and returns them to the attached view in
 * two steps. A response goes to the view's loaded callback, which calls back into
 * markCheckedBrands or markCheckedModels. Those set each bean's check flag from the caller's picks
 * and pass the list to the matching show method. A null response or a null list counts as a load
 * failure. The second handler given with each request starts the same load again.
 */
package com.zalvara.tgj.customer.map.brand;

import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.MachineBrandBean;
import com.zalvara.tgj.common.base.BasePresenter;

import java.util.List;

import rx.functions.Action1;

public class SelectMachineBrandPresenter extends BasePresenter<SelectMachineBrandView>
{
    public void loadModels(String brand)
    {
        addSubscription(apiService.getMachineModelList(brand).subscribe(subscribe(new Action1<BaseList<MachineBrandBean>>(){@Override public void call(BaseList<MachineBrandBean> resp){if (resp==null||resp.getList()==null){getAttachedView().onModelsLoadFailed();}else{getAttachedView().onModelsLoaded(resp.getList());}}},()->SelectMachineBrandPresenter.this.retryModelLoad(brand))));
    }

    private void retryModelLoad(String brand)
    {
        loadModels(brand);

    }

    public void markCheckedBrands(List<MachineBrandBean> brands, List<MachineBrandBean> selectedBrands)
    {
        // With no picks the flags are left as received and the list is shown unchanged.
        if (selectedBrands == null || selectedBrands.size() == 0)
        {
            getAttachedView().showBrandList(brands);
        }
        else
        {
            // A bean ends up checked if its name equals any pick's name. For brands [A, B] and
            // picks [B], A fails to match B and is cleared, while B matches and stops the inner
            // loop checked. With any picks, every bean's flag is overwritten.
            for (int j = 0; j < brands.size(); j++)
            {
                for (int i = 0; i < selectedBrands.size(); i++)
                {
                    if (brands.get(j).getName().equals(selectedBrands.get(i).getName()))
                    {
                        brands.get(j).setCheck(true);
                        break;
                    }
                    else
                    {
                        brands.get(j).setCheck(false);
                    }
                }
            }
            getAttachedView().showBrandList(brands);
        }
    }

    public void markCheckedModels(List<MachineBrandBean> brands, List<MachineBrandBean> selectedBrands)
    {
        // Same marking as markCheckedBrands, but the result goes to showModelList.
        if (selectedBrands == null || selectedBrands.size() == 0)
        {
            getAttachedView().showModelList(brands);
        }
        else
        {
            for (int j = 0; j < brands.size(); j++)
            {
                for (int i = 0; i < selectedBrands.size(); i++)
                {
                    if (brands.get(j).getName().equals(selectedBrands.get(i).getName()))
                    {
                        brands.get(j).setCheck(true);
                        break;
                    }
                    else
                    {
                        brands.get(j).setCheck(false);
                    }
                }
            }
            getAttachedView().showModelList(brands);
        }
    }

    private void retryBrandLoad(String companyId)
    {
        loadBrands(companyId);
    }

    /**
     * companyId is passed unchanged to getMachineBrandList; the activity supplies its child type
     * here.
     */
    public void loadBrands(String companyId)
    {
        addSubscription(apiService.getMachineBrandList(companyId).subscribe(subscribe(new Action1<BaseList<MachineBrandBean>>(){@Override public void call(BaseList<MachineBrandBean> resp){if (resp==null||resp.getList()==null){getAttachedView().onBrandsLoadFailed();}else{getAttachedView().onBrandsLoaded(resp.getList());}}},()->SelectMachineBrandPresenter.this.retryBrandLoad(companyId))));
    }
}
