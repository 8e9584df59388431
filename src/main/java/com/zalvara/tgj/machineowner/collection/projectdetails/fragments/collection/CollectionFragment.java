/*
 * The collection tab of ProjectDetailsActivity: the payments received for one project. onCreate
 * reads projectId from the arguments the activity hands on, CollectionPresenter loads the first
 * page on every resume, and the rows are bound by ReceivePaymentAdapter. An empty page shows the
 * empty layout, a failed request the error layout; tapping either asks again.
 */
package com.zalvara.tgj.machineowner.collection.projectdetails.fragments.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvara.api.bean.ReceivePaymentDataBean;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;
import com.zalvara.tgj.common.view.xlistview.XListView;
import com.zalvara.tgj.machineowner.collection.adapter.ReceivePaymentAdapter;

public class CollectionFragment extends MvpFragment<CollectionPresenter> implements CollectionListView {

    XListView listView;
    EmptyOrErrorLayout emptyOrErrorLayout;
    String projectId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            projectId = getArguments().getString("projectId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settlement, container, false);
        listView = view.findViewById(R.id.settlement_fragment_list);
        emptyOrErrorLayout = view.findViewById(R.id.empty_or_error_layout);
        emptyOrErrorLayout.setOnClickListener(v -> presenter.loadPayments(projectId, 1));
        return view;
    }

    @Override
    public CollectionPresenter createPresenter() {
        return new CollectionPresenter();
    }

    @Override
    public boolean loadsDataOnResume() {
        presenter.loadPayments(projectId, 1);
        return true;
    }

    @Override
    public void showNetworkNotConnected() {
        super.showNetworkNotConnected();
        showErrorView(emptyOrErrorLayout);
    }

    @Override
    public void showServerOrNetworkError() {
        super.showServerOrNetworkError();
        showErrorView(emptyOrErrorLayout);
    }

    @Override
    public void showPaymentList(ReceivePaymentDataBean receivePaymentDataBean) {
        if (receivePaymentDataBean == null || receivePaymentDataBean.getDetail() == null
                || receivePaymentDataBean.getDetail().getList() == null
                || receivePaymentDataBean.getDetail().getList().isEmpty()) {
            showEmptyView(emptyOrErrorLayout);
            return;
        }
        emptyOrErrorLayout.setVisibility(View.GONE);
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        listView.setAdapter(new ReceivePaymentAdapter(getActivity(), receivePaymentDataBean.getDetail().getList(), R.layout.item_invoice_list_fix));
    }
}
