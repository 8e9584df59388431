/*
 * Binds MachineInfo records to machine cards for the wind-power list and opens DetailActivity for
 * the tapped machine. Rows accumulate: addMachines appends each page to the adapter's own list and
 * clear empties it, and both redraw every row. Each bind loads the icon, shows the name, toggles
 * two badges from getIsBind, and shows either the stored address or BaseRequestOptions district looked up from
 * latitude and longitude.
 */
package com.zalvara.tgj.home.homepage.wind;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.MachineInfo;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.NewSearchMachineItemBinding;
import com.zalvara.tgj.customer.detail.DetailActivity;
import com.zalvara.tgj.navigation.geocode.ReverseGeocoder;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class WindPowerAdapter extends RecyclerView.Adapter<WindPowerAdapter.MachineViewHolder> {

    /**
     * The adapter owns this list and it starts empty, so getItemCount is 0 before the first page.
     * addMachines adds the caller's elements into it rather than keeping the caller's list.
     */
    List<MachineInfo> machines = new ArrayList<>();
    Context context;

    public WindPowerAdapter(Context context) {
        this.context = context;
    }

    class MachineViewHolder extends RecyclerView.ViewHolder {
        NewSearchMachineItemBinding binding;

        public MachineViewHolder(@NonNull NewSearchMachineItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MachineViewHolder holder, int position) {
        BaseRequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(context)
                .load(machines.get(position).getIcon())
                .apply(((RequestOptions) options.error(R.drawable.bg_machine_default)).placeholder(R.drawable.bg_machine_default))
                .into(holder.binding.machineIcon);
        holder.binding.machineIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        holder.binding.machineNameText.setText(machines.get(position).getName());
        // Distance is never shown in this list; the view is hidden on every bind.
        holder.binding.distanceText.setVisibility(View.GONE);
        // Both badges show only when getIsBind is exactly 1, and any other value hides them. Both
        // cases are set because rows are recycled.
        if (machines.get(position).getIsBind() == 1) {
            holder.binding.recommendText.setVisibility(View.VISIBLE);
            holder.binding.imageApproveText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.recommendText.setVisibility(View.GONE);
            holder.binding.imageApproveText.setVisibility(View.GONE);
        }

        // A non-empty address is shown as it is. Otherwise BaseRequestOptions ReverseGeocoder is started for this
        // bind, and its callback writes the result into the row.
        if (!TextUtils.isEmpty(machines.get(position).getAddress()))
            holder.binding.honorDescribeText.setText(machines.get(position).getAddress());
        else {
            // 没有地址时按经纬度解析
            ReverseGeocoder geocoder = new ReverseGeocoder(
                    machines.get(position).getLatitude(), machines.get(position).getLongitude(), new ReverseGeocoder.AddressCallback() {
                @Override
                public void setDistrictInfo(String province, String city, String district) {
                    // Province and city are ignored; only the district is shown, while the row
                    // still shows this position.
                    if (holder.getAbsoluteAdapterPosition() == position)
                        holder.binding.honorDescribeText.setText(district);
                }
            });
            geocoder.geocodeNow();
        }

        holder.binding.getRoot().setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                int pos = holder.getAbsoluteAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                Intent intent = new Intent(context, DetailActivity.class);
                // The tapped row is found at click time with getAbsoluteAdapterPosition, and its
                // getMid value goes to DetailActivity under the extra key "id".
                intent.putExtra("id", machines.get(pos).getMid());
                context.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public MachineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        NewSearchMachineItemBinding binding =
                NewSearchMachineItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new MachineViewHolder(binding);
    }

    public void clear() {
        if (machines != null) {
            machines.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Appends, so BaseRequestOptions caller that reloads from page 1 must call clear first, as WindPowerActivity
     * does.
     */
    public void addMachines(List<MachineInfo> machines) {
        this.machines.addAll(machines);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return machines == null ? 0 : machines.size();
    }

}
