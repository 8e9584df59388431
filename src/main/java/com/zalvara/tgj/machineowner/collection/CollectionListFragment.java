/*
 * Receivables screen showing settlement totals and a paged list of projects, each row with amounts
 * and a collection-progress bar. Results arrive through the CollectionSettlementView callbacks:
 * showSettlement chooses the empty or content state and fills the totals, and showDetail appends
 * one page of rows to ProjectAdapter. pageNum is shared state: refresh and the retry listener
 * reset it to 1, load-more increments it, and showDetail compares it with the page count. Back,
 * retry and row clicks go to separate listener classes, which reach into this fragment's adapter,
 * presenter and paging fields.
 */
package com.zalvara.tgj.machineowner.collection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvara.api.bean.CollectionDetailsBean;
import com.zalvara.api.bean.CollectionListBean;
import com.zalvara.api.bean.CollectionSettlementBean;
import com.zalvara.common.util.NetworkUtils;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.utils.StatusBarUtils;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;
import com.zalvara.tgj.common.view.SmartProgressBar;

import java.util.ArrayList;
import java.util.List;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class CollectionListFragment extends MvpFragment<CollectionSettlementPresenter> implements CollectionSettlementView {

    /**
     * ButterKnife assigns these in onCreateView, so they are null until it runs.
     */
    @BindView(R.id.empty_or_error_layout)
    EmptyOrErrorLayout emptyOrErrorLayout;
    @BindView(R.id.img_collection_back)
    AppCompatImageView imgBack;
    @BindView(R.id.img_tool_bg)
    AppCompatImageView imgToolBg;
    @BindView(R.id.img_tool_top)
    AppCompatImageView imgToolTop;
    @BindView(R.id.rl_collection_total)
    RelativeLayout rlCollectionTotal;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_project)
    RecyclerView xlProjectList;
    @BindView(R.id.collection_appbar)
    AppBarLayout appBarLayout;

    /**
     * Header texts are found by id in initViews instead of through ButterKnife; showSettlement
     * writes the totals into three of them.
     */
    AppCompatTextView totalSettlementText;
    AppCompatTextView totalCollectionText;
    AppCompatTextView detailText;
    AppCompatTextView receivablesText;

    Unbinder unbinder;

    /**
     * One-based page index shared by the refresh and load-more handlers, showDetail,
     * loadsDataOnResume and RetryClickListener. It is package-visible so the listener can reset
     * it.
     */
    int pageNum = 1;
    int pageSize = 20;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener keeps this fragment and finishes its activity when a click is accepted.
        imgBack.setOnClickListener(new BackClickListener(this));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection_list, container, false);
        // Binding must come before initViews, which uses the bound layouts and list.
        unbinder = ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        //顶部留出状态栏高度
        RelativeLayout toolbarContent = view.findViewById(R.id.toolbar_content);
        // The cast requires toolbar_content's parent to be a Toolbar. The params are read, changed
        // and set back with setLayoutParams so the view lays out again with the new margin.
        Toolbar.LayoutParams params = (Toolbar.LayoutParams) toolbarContent.getLayoutParams();
        params.setMargins(0, StatusBarUtils.getStatusBarHeight(requireContext()), 0, 0);
        toolbarContent.setLayoutParams(params);

        //点击空白重试
        emptyOrErrorLayout.setOnClickListener(new RetryClickListener(this));
        totalSettlementText = view.findViewById(R.id.total_settlement);
        totalCollectionText = view.findViewById(R.id.total_collection);
        detailText = view.findViewById(R.id.tv_collection_detail);
        receivablesText = view.findViewById(R.id.receivables);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and empties the adapter first, because showDetail
                // only appends rows.
                pageNum = 1;
                //刷新
                if (adapter != null) {
                    adapter.clear();
                }
                presenter.loadSettlement(pageNum,pageSize);
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum moves to the next page before the request is sent, and showDetail later
                // compares pages with this new value.
                pageNum++;
                presenter.loadSettlement(pageNum,pageSize);
                refreshLayout.finishLoadMore();
            }
        });
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        xlProjectList.setLayoutManager(layoutManager);
        adapter=new ProjectAdapter();
        xlProjectList.setAdapter(adapter);

    }

    /**
     * Created in initViews; the null checks cover the refresh and resume paths if they run before
     * that.
     */
    ProjectAdapter adapter;

    /**
     * Collects project rows across pages. items is package-visible because ProjectClickListener
     * reads the row at its stored position.
     */
    public class ProjectAdapter extends RecyclerView.Adapter<ItemViewHolder>{

        List<CollectionListBean> items =new ArrayList<>();

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, @SuppressLint("RecyclerView") int position) {
            holder.projectNameText .setText(items.get(position).getProjectName());
            holder.devicesNumText.setText(items.get(position).getMachineNum() + "台");
            holder.settlementNumText.setText(NumberFormatUtils.formatCurrency(items.get(position).getBillAmount()));
            holder.receivePaymentNumText.setText(NumberFormatUtils.formatCurrency(items.get(position).getPayAmount()));
            holder.invoicingNumText.setText(NumberFormatUtils.formatCurrency(items.get(position).getInvoiceAmount()));
            holder.receivablesNumText.setText(NumberFormatUtils.formatCurrency(items.get(position).getBalance()));
            holder.progressText.setText("收款进度"+ items.get(position).getProgress()+"%");
            holder.progressBar.setProgress(items.get(position).getProgress());
            // The listener captures the position at bind time and looks the row up in items only
            // when clicked.
            holder.itemView.setOnClickListener(new ProjectClickListener(this,position));
            if(position==items.size()-1){
                holder.showAllLayout.setVisibility(View.VISIBLE);
            }else {
                holder.showAllLayout.setVisibility(View.GONE);
            }

        }

        /**
         * Both redraw the whole list with notifyDataSetChanged rather than item-level updates.
         */
        public void clear() {
            items.clear();
            notifyDataSetChanged();
        }

        public void addItems(List<CollectionListBean> collectionListBeans) {
            if (collectionListBeans != null) {
                items.addAll(collectionListBeans);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_collection_manager_fix, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return items==null? 0:items.size();
        }

        /**
         * Gives ProjectClickListener the context for starting ProjectDetailsActivity.
         * Fragment.getContext returns null while the fragment is detached.
         */
        public Context getContext(){
            return CollectionListFragment.this.getContext();
        }
    }
    /**
     * Looks up the row's views once per holder, so binding only sets values.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder{
        AppCompatTextView projectNameText;
        AppCompatTextView devicesNumText;
        AppCompatTextView settlementNumText;
        AppCompatTextView receivePaymentNumText;
        AppCompatTextView invoicingNumText;
        AppCompatTextView receivablesNumText;
        AppCompatTextView progressText;
        SmartProgressBar progressBar;
        LinearLayout showAllLayout;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            projectNameText =itemView.findViewById(R.id.project_name);
            devicesNumText = itemView.findViewById(R.id.devices_num_count);
            settlementNumText = itemView.findViewById(R.id.settlement_num_count);
            receivePaymentNumText= itemView.findViewById(R.id.receive_payment_num_count);
            invoicingNumText = itemView.findViewById(R.id.invoicing_num_count);
            receivablesNumText = itemView.findViewById(R.id.receivables_num_count);
            progressText = itemView.findViewById(R.id.tv_project_pro);
            progressBar = itemView.findViewById(R.id.pro_project);
            showAllLayout = itemView.findViewById(R.id.ll_show_all_data);
        }
    }

    @Override
    public CollectionSettlementPresenter createPresenter() {
        return new CollectionSettlementPresenter();
    }

    /**
     * Offline, the empty state is shown, switched to the error form, and no request is sent.
     * Online, the list is emptied and paging restarts from page 1. True is returned in both
     * cases.
     */
    @Override
    public boolean loadsDataOnResume() {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            showEmptyState();
            showErrorView(emptyOrErrorLayout);
            return true;
        }
        //刷新内容
        pageNum = 1;
        if(adapter!=null){
            adapter.clear();
        }
        presenter.loadSettlement(pageNum,pageSize);
        return true;
    }



    @Override
    public void showSettlement(CollectionSettlementBean settlement) {
        CollectionDetailsBean reportForm = settlement.getDetail();
        // Both empty branches lead to the same state. Totals appear only when detail has at least
        // one row, so, for example, non-zero totals with an empty detail list still show the empty
        // view.
        if (settlement.getBillAmount() == 0 && settlement.getPayAmount() == 0 && settlement.getReceivableAmount() == 0 && settlement.getDetail() == null) {
           showEmptyState();
        }else if (reportForm==null||reportForm.getList()==null||reportForm.getList().isEmpty()){
            showEmptyState();
        }  else {
           showContentState();
            totalSettlementText.setText(NumberFormatUtils.formatThousands(settlement.getBillAmount()));
            totalCollectionText.setText(NumberFormatUtils.formatThousands(settlement.getPayAmount()));
            receivablesText.setText(NumberFormatUtils.formatThousands(settlement.getReceivableAmount()));
        }
    }

    @Override
    public void showDetail(CollectionDetailsBean collectionDetailsBean) {
        CoordinatorLayout.LayoutParams appbarParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) appbarParams.getBehavior();
        AppBarLayout.LayoutParams barChildView = (AppBarLayout.LayoutParams) appBarLayout.getChildAt(0).getLayoutParams();
        // A null page leaves the adapter and refreshLayout as they were.
        if (collectionDetailsBean == null) {
            return;
        }
        // pages is compared with the page just requested: with pages 3, pageNum 3 disables load-more
        // and pageNum 2 enables it.
        if (collectionDetailsBean.getPages() <= pageNum) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // Appends only; the refresh and resume paths clear the adapter before requesting.
        adapter.addItems(collectionDetailsBean.getList());
    }

    /**
     * Shows the header images, totals, detail label and list together and hides the empty layout;
     * showEmptyState does the exact reverse.
     */
    public void showContentState() {
        hideEmptyLayout(emptyOrErrorLayout);
        imgToolBg.setVisibility(View.VISIBLE);
        imgToolTop.setVisibility(View.VISIBLE);
        rlCollectionTotal.setVisibility(View.VISIBLE);
        detailText.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    public void showEmptyState() {
        showEmptyView(emptyOrErrorLayout);
        imgToolBg.setVisibility(View.GONE);
        imgToolTop.setVisibility(View.GONE);
        rlCollectionTotal.setVisibility(View.GONE);
        detailText.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);

    }

    @Override
    public void showNetworkNotConnected() {
        super.showNetworkNotConnected();
        showEmptyState();
        showErrorView(emptyOrErrorLayout);
    }

    @Override
    public void showServerOrNetworkError() {
        super.showServerOrNetworkError();
        showEmptyState();
        showErrorView(emptyOrErrorLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getResources().getString(R.string.accounts_receivable_manager));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
