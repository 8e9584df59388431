/*
 * Shows the contract strings passed in through the Intent as a list, loading each row's image from
 * a signed URL obtained through OssUtils. start() packs the list under contractListKey. onCreate
 * reads that list and an optional "title" extra, and shouldReload sets the toolbar, configures the
 * XListView and builds the adapter through refreshList. Tapping a row signs every contract and
 * opens an image previewer at that row. Pull-to-refresh and load-more only stop their indicators,
 * because the list is fixed once the activity starts.
 */
package com.zalvara.tgj.customer.order2.preview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvara.common.util.DateUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.adapter.CommonViewHolder;
import com.zalvara.tgj.adapter.MultiTypeAdapter;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.common.utils.OssUtils;
import com.zalvara.tgj.common.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class PreviewContractActivity extends BaseMvpActivity<PreviewContractPresenter> implements XListView.XListViewListener{
    /**
     * Extra key shared by start() and onCreate, so both sides must use this same constant.
     */
    public static String contractListKey="contractList";
    List<String> contracts=new ArrayList<>();
    private String title;

    @BindView(R.id.contract_recycler_view)
    XListView xListView;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    Unbinder unbinder;

    /**
     * Passes no "title" extra, so screens opened this way always fall back to the default toolbar
     * title.
     */
    public static void start(Context context,ArrayList<String> contracts){
        Intent intent=new Intent(context,PreviewContractActivity.class);
        Bundle bundle=new Bundle();
        bundle.putStringArrayList(contractListKey,contracts);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_contract);
        unbinder = ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        // Replaces the initial empty list with the extra. It can become null if the key is absent,
        // and refreshList handles that case as empty.
        contracts = extras.getStringArrayList(contractListKey);
        title = extras.getString("title");
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected boolean shouldReload() {

        // An empty or missing title falls back to the fixed default heading.
        if (TextUtils.isEmpty(title)){
            initToolbarWithTitle("查看合同");

        }else {
            initToolbarWithTitle(title);
        }

        xListView.setPullRefreshEnable(true);
        // Load-more is disabled because the whole list is already held in memory.
        xListView.setPullLoadEnable(false);
        xListView.setXListViewListener(this);
        xListView.setAutoLoadEnable(true);
        xListView.setRefreshTime(DateUtils.nowMonthDayTime());
        // Every click re-requests signed URLs for all contracts, so the previewer can page through
        // every contract and not only the tapped one.
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              showLoading();
              OssUtils.getInstance().getSignedUrls(PreviewContractActivity.this, contracts, new OssUtils.UploadCallback() {
                  @Override
                  public void onUrlsReady(String signedUrl, List<String> urls) {
                      // The code treats list position 0 as a header row, so position is shifted
                      // down by one. For example, tapping the first contract gives position = 1
                      // and opens urls index 0.
                      ImageLoader.previewImages(PreviewContractActivity.this,position-1,urls);
                      hideLoading();
                  }

                  @Override
                  public void onFailure() {
                      hideLoading();
                  }
              });
            }
        });

        refreshList();
        return true;
    }

    @Override
    public PreviewContractPresenter createPresenter() {
        return new PreviewContractPresenter();
    }

    /**
     * The data is static, so a refresh just ends the pull animation without reloading anything.
     */
    @Override
    public void onRefresh() {
        xListView.stopRefresh();
        xListView.stopLoadMore();
    }

    /**
     * Resets every view to the list-visible state first, then switches to the empty view when
     * there are no contracts. This also clears an error layout shown earlier.
     */
    public void refreshList() {
        errorLayout.setVisibility(View.GONE);
        xListView.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        if(contracts == null || contracts.size() == 0) {
            empty.setVisibility(View.VISIBLE);
            xListView.setVisibility(View.GONE);
        } else {
            ContractAdapter adapter = new ContractAdapter(PreviewContractActivity.this, contracts,
                    R.layout.preview_contract_list_item);
            xListView.setAdapter(adapter);
        }
    }
    /**
     * The network and server error callbacks both show the same error layout in place of the list.
     */
    @Override
    public void showServerOrNetworkError() {
        errorLayout.setVisibility(View.VISIBLE);
        xListView.setVisibility(View.GONE);
    }

    @Override
    public void showNetworkNotConnected() {
        errorLayout.setVisibility(View.VISIBLE);
        xListView.setVisibility(View.GONE);
    }
    @Override
    public void onLoadMore() {
        xListView.stopRefresh();
        xListView.stopLoadMore();
    }
    /**
     * Binds one contract string per row by signing it and loading the result into the row's image
     * with rounded corners.
     */
    class ContractAdapter extends MultiTypeAdapter<String> {

        public ContractAdapter(Context context, List<String> items, int layoutResId) {
            super(context, items, layoutResId);
        }

        @Override
        protected void convert(CommonViewHolder holder, String item, int position) {

            ImageView imageView= (ImageView) holder.getView(R.id.img_show_contract);
            imageView.setTag(R.id.img_show_contract, item);
            // Each row that binds starts its own asynchronous signing request and shows and hides
            // the shared loading indicator, so rows that are rebound while scrolling sign their
            // contract again.
            PreviewContractActivity.this.showLoading();
            OssUtils.getInstance().getSignedUrl(PreviewContractActivity.this, item, new OssUtils.UploadCallback() {
                @Override
                public void onUrlsReady(String signedUrl, List<String> urls) {
                    if (imageView.getTag(R.id.img_show_contract) == item) {
                        ImageLoader.loadCornerImage(PreviewContractActivity.this,signedUrl,imageView);
                    }
                    PreviewContractActivity.this.hideLoading();
                }

                @Override
                public void onFailure() {
                    PreviewContractActivity.this.hideLoading();
                }
            });
        }
    }
}
