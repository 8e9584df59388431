/*
 * Lists the offer lines of a price order, one row per offer showing model title, quantity, unit
 * price and subtotal. setOfferList swaps in a new backing list and refreshes every row, and
 * onBindViewHolder reads each row's entry by its position.
 */
package com.zalvara.tgj.home.price.consulting.details.inservice.haveCar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.PriceOrderDetailBean;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.tgj.R;

import java.util.ArrayList;
import java.util.List;

public class PriceDetailAdapter extends RecyclerView.Adapter<PriceDetailAdapter.PriceDetailViewHolder> {
    List<PriceOrderDetailBean.OfferList> offerList = new ArrayList<>();
    Context context;

    public PriceDetailAdapter(Context context) {
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull PriceDetailViewHolder holder, int position) {
        holder.carNameView.setText(offerList.get(position).getTitle()); //车型名称
        // Quantities and prices are shown with their units, e.g. quantity 2 shows "2辆", and the
        // unit price shows "¥", then the formatThousands result, then "/辆".
        holder.quantityView.setText(offerList.get(position).getQuantity() + "辆"); //数量
        holder.unitPriceView.setText("¥" + NumberFormatUtils.formatThousands(offerList.get(position).getPrice()) + "/辆"); //单价
        holder.subtotalView.setText("¥" + NumberFormatUtils.formatThousands(offerList.get(position).getAmount())); //小计
    }

    @NonNull
    @Override
    public PriceDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.price_order_inservice_price_detail_item, parent, false);
        return new PriceDetailViewHolder(view);
    }

    public void setOfferList(List<PriceOrderDetailBean.OfferList> offerList) {
        // A null or empty list is ignored, so rows already shown stay in place. A non-empty list
        // is kept by reference, not copied, and every row is rebound.
        if (offerList != null && !offerList.isEmpty()) {
            this.offerList = offerList;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows; otherwise the row count is the list size.
        if (offerList == null || offerList.size() == 0)
            return 0;
        else
            return offerList.size();
    }

    class PriceDetailViewHolder extends RecyclerView.ViewHolder {
        TextView carNameView; //车型
        TextView quantityView; //数量
        TextView unitPriceView; //单价
        TextView subtotalView; //小计

        public PriceDetailViewHolder(View itemView) {
            super(itemView);
            carNameView = itemView.findViewById(R.id.tv_price_detail_car_name);
            quantityView = itemView.findViewById(R.id.tv_price_detail_car_quantity);
            unitPriceView = itemView.findViewById(R.id.tv_price_detail_car_unit_price);
            subtotalView = itemView.findViewById(R.id.tv_price_detail_car_subtotal);
        }
    }
}
