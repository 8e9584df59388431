/*
 * Binds rent settlement records into list rows showing number, cycle, base rent and actual amount,
 * with the status deciding whether the actual amount and the view button appear. The constructor
 * supplies no list; refreshItems provides one later and rebinds. A button click goes through
 * dispatchItemClick, which reports the record's status, the record and the holder's current
 * adapter position to OnItemClickListener.
 */
package com.zalvara.tgj.customer.order.settlement.child.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalvara.api.bean.SettleRentList;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.adapter.CommonViewHolder;
import com.zalvara.tgj.adapter.MultiTypeAdapter;

import java.util.List;

public class RentSettleAdapter extends MultiTypeAdapter<SettleRentList> {

    private Context context;
    private OnItemClickListener listener;
    private List<SettleRentList> items ;
    private ColorStateList statusColors;

    /**
     * Passes null as the item list; refreshItems supplies the real list.
     */
    public RentSettleAdapter(Context context,  int layoutId) {
        super(context, null, layoutId);
        this.context = context;
    }

    /**
     * The position comes from getAdapterPosition at click time rather than from bind time, so it
     * follows moves. RecyclerView reports NO_POSITION (-1) for a holder that is no longer bound.
     * Nothing is sent while no listener is set.
     */
    private void dispatchItemClick(SettleRentList item, CommonViewHolder holder, View rootView) {
        if (listener != null) {
            listener.onItemClick(item.getStatus(), item, holder.getAdapterPosition());
        }
    }

    /**
     * Numbers are printed as they are, with no 0-to-1 substitution, so no=0 renders as "#0".
     */
    @Override
    protected void convert(final CommonViewHolder holder, final SettleRentList item, final int position) {
        // 租金结算单编号
        holder.setText(R.id.settle_rent_num, "#" + item.getNo());
        // 结算周期
        holder.setText(R.id.settle_cycle_info, item.getCycle());
        // 基础租金
        holder.setText(R.id.base_rent_info, NumberFormatUtils.formatCurrency(item.getPrice()));
        // 实际结算金额
        holder.setText(R.id.actual_settlement_info, NumberFormatUtils.formatCurrency(item.getTotal()));
        // 结算项目按钮
        Button btn_operation = (Button) holder.getView(R.id.btn_price_inservice_contact);
        // 2-待项目确认 3-项目已确认（可以看明细） 其他-待提交
        int status = item.getStatus();
        TextView statusView = (TextView) holder.getView(R.id.settle_rent_status);
        if (statusColors == null) {
            statusColors = statusView.getTextColors();
        }
        statusView.setTextColor(statusColors);
        // Statuses 2 and 3 show the actual-settlement caption and value, and any other status
        // hides them. Only status 3 shows the button and recolours the status text.
        switch (status) {
            case 2:
                holder.setText(R.id.settle_rent_status, "待项目确认");
                btn_operation.setVisibility(View.GONE);
                holder.setVisibility(R.id.actual_settlement, View.VISIBLE);
                holder.setVisibility(R.id.actual_settlement_info, View.VISIBLE);
                break;
            case 3:
                holder.setText(R.id.settle_rent_status, "项目已确认");
                holder.setTextColor(R.id.settle_rent_status, context.getResources().getColor(R.color.black_3));
                btn_operation.setVisibility(View.VISIBLE);
                btn_operation.setText("查看结算单");
                holder.setVisibility(R.id.actual_settlement, View.VISIBLE);
                holder.setVisibility(R.id.actual_settlement_info, View.VISIBLE);
                break;
            default:
                holder.setText(R.id.settle_rent_status, "待提交");
                btn_operation.setVisibility(View.GONE);
                holder.setVisibility(R.id.actual_settlement, View.GONE);
                holder.setVisibility(R.id.actual_settlement_info, View.GONE);
                break;
        }

        // Attached on every row. The lambda captures this row's record and holder, so the click
        // reports the record that was bound here.
        btn_operation.setOnClickListener(it-> dispatchItemClick(item, holder, it));

    }

    /**
     * items must not be null, because its size sets the notify range; positions 0 to size-1 are
     * rebound.
     */
    public void refreshItems( List<SettleRentList> items, int pos){
        this.items = items;
        setItems(items);
        notifyItemRangeChanged(0, this.items.size());

    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int status, SettleRentList rentSettle, int position);
    }
}
