/*
 * The bill tab of ProjectDetailsActivity: the invoices entered for one project. onCreate reads
 * projectId from the arguments the activity hands on, BillPresenter loads the first page on every
 * resume, and the rows are bound by InvoiceAdapter. An empty page shows the empty layout, a failed
 * request the error layout; tapping either asks again.
 */
package com.zalvara.tgj.machineowner.collection.projectdetails.fragments.bill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvara.api.bean.InvoiceDataBean;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;
import com.zalvara.tgj.common.view.xlistview.XListView;
import com.zalvara.tgj.machineowner.collection.adapter.InvoiceAdapter;

public class BillFragment extends MvpFragment<BillPresenter> implements BillListView {

    XListView listView;
    EmptyOrErrorLayout emptyOrErrorLayout;
    String projectId = "";
    int pageSize = 20;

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
        emptyOrErrorLayout.setOnClickListener(v -> presenter.loadInvoices(projectId, 1, pageSize));
        return view;
    }

    @Override
    public BillPresenter createPresenter() {
        return new BillPresenter();
    }

    @Override
    public boolean loadsDataOnResume() {
        presenter.loadInvoices(projectId, 1, pageSize);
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
    public void showInvoiceList(InvoiceDataBean invoiceDataBean) {
        if (invoiceDataBean == null || invoiceDataBean.getList() == null || invoiceDataBean.getList().isEmpty()) {
            showEmptyView(emptyOrErrorLayout);
            return;
        }
        emptyOrErrorLayout.setVisibility(View.GONE);
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        listView.setAdapter(new InvoiceAdapter(getActivity(), invoiceDataBean.getList(), R.layout.item_invoice_list_fix));
    }
}
