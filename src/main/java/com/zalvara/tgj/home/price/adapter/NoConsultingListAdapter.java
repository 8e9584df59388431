/*
 * Shows a list of PriceStep entries in a RecyclerView, each row holding a title and a
 * details text. onCreateViewHolder inflates the row layout with the constructor's context, and the
 * holder looks up both TextViews once. onBindViewHolder then only copies the item at the given
 * position into them. The list is stored by reference, so its current size drives getItemCount,
 * and changes to it appear only after the adapter is notified.
 */
package com.zalvara.tgj.home.price.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.tgj.R;
import com.zalvara.tgj.home.price.model.PriceStep;

import java.util.List;

public class NoConsultingListAdapter extends RecyclerView.Adapter<NoConsultingListAdapter.NoConsultingViewHolder> {
    private Context context;
    private List<PriceStep> items;

    public NoConsultingListAdapter(Context context, List<PriceStep> items){
        this.context =context;
        this.items=items;
    }


    @Override
    public void onBindViewHolder(@NonNull NoConsultingViewHolder noConsultingViewHolder, int position) {
        noConsultingViewHolder.titleView.setText(items.get(position).getTitle());
        noConsultingViewHolder.detailsView.setText(items.get(position).getDescription());
    }

    @NonNull
    @Override
    public NoConsultingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the layout's params are applied.
        View view= LayoutInflater.from(context).inflate(R.layout.no_consulting_home_list_item,viewGroup,false);
        return new NoConsultingViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class NoConsultingViewHolder extends RecyclerView.ViewHolder{
        TextView titleView,detailsView;

        public NoConsultingViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView=(TextView)itemView.findViewById(R.id.no_consulting_title);
            detailsView=(TextView)itemView.findViewById(R.id.no_consulting_details);
        }
    }
}
