/*
 * Binds settlement rows with a formatted order number and billing amount, and draws the gray
 * divider only under the last row. Tapping a row opens ParentOrderDetailActivity for that
 * settlement's id.
 */
package com.zalvara.tgj.machineowner.collection.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalvara.api.bean.OrderListInfo;
import com.zalvara.api.bean.SettlementListBean;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.adapter.CommonViewHolder;
import com.zalvara.tgj.adapter.MultiTypeAdapter;
import com.zalvara.tgj.customer.order.detail.parent.ParentOrderDetailActivity;

import java.util.List;

public class SettlementAdapter extends MultiTypeAdapter<SettlementListBean.SettlementInfoBean> {

    Context context;
    List<SettlementListBean.SettlementInfoBean> items;

    public SettlementAdapter(Context context, List<SettlementListBean.SettlementInfoBean> items, int layout) {
        super(context, items, layout);
        this.context = context;
        this.items = items;
    }

    @Override
    protected void convert(final CommonViewHolder holder, final SettlementListBean.SettlementInfoBean bean, int position) {
        // The settlement_order_num string is used as a format template that receives the order
        // number.
        holder.setText(R.id.tv_settlement_order_num, String.format(context.getResources().getString(R.string.settlement_order_num), bean.getNo()));
        holder.setText(R.id.tv_settlement_total_num, NumberFormatUtils.formatCurrency(bean.getBillingAmount()));
        // Comparing against items works only while it is the same list the adapter displays. The
        // divider appears only on the final position and is hidden on every other row, so recycled
        // rows do not keep it.
        if (position == items.size() - 1) {
            holder.setVisibility(R.id.settlement_gray_line, View.VISIBLE);

        } else {
            holder.setVisibility(R.id.settlement_gray_line, View.GONE);
        }
        // The lambda captures this row's bean, so the tap opens the order shown now.
        holder.setItemClickListener(view -> openOrderDetail(bean, view));
    }

    private void openOrderDetail(SettlementListBean.SettlementInfoBean bean, View view) {
        // Only the id is copied into the OrderListInfo. It travels as the "info" Serializable
        // inside a Bundle under the "bundle" extra, and the detail screen must read those same
        // keys.
        OrderListInfo info = new OrderListInfo();
        info.setId(bean.getId());
        Intent intent = new Intent(context, ParentOrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }
}
