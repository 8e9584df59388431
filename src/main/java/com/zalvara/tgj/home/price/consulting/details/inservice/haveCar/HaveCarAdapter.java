/*
 * Shows each truck order of a price order detail as a list row with an icon, vehicle type, plate,
 * driver, phone and a status button whose label follows the order's status. onBindViewHolder fills
 * a row and gives each button a small click handler that holds the adapter, the holder and the
 * bound position. Those handlers read the adapter's trucks and listener fields directly and pass
 * the tap on to OnItemActionListener. Partial rebinds with a String payload move one row's button
 * and status forward without a full rebind.
 */
package com.zalvara.tgj.home.price.consulting.details.inservice.haveCar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.utils.LogUtils;
import com.zalvara.api.bean.PriceOrderDetailBean;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HaveCarAdapter extends RecyclerView.Adapter<HaveCarAdapter.HaveCarViewHolder> {
    /**
     * Package-visible so the click handlers can read rows by index. It starts empty, so the count
     * is zero until setTrucks supplies data.
     */
    List<PriceOrderDetailBean.TruckOrderList> trucks = new ArrayList<>();
    Context context;
    /**
     * Read directly by the click handler classes. It stays null until setListener is called.
     */
    OnItemActionListener listener;

    public HaveCarAdapter(Context context) {
        this.context = context;
    }

    /**
     * Callbacks for row actions; each gets the row holder and the position captured when the row
     * was bound.
     */
    public interface OnItemActionListener {
        void onListClick(HaveCarViewHolder holder, List<PriceOrderDetailBean.TruckOrderList> beans,int position);
        void onItemClick(HaveCarViewHolder holder,PriceOrderDetailBean.TruckOrderList bean, int position);
        void onPhoneClick(HaveCarViewHolder holder, String phone, int position);
        void onTransportClick(HaveCarViewHolder holder, List<String> image,int position);
    }

    @Override
    public void onBindViewHolder(@NonNull HaveCarViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ImageLoader.loadCornerImage(context,trucks.get(position).getIcon(),holder.icon);
        // Status 1 offers confirming departure and 2 offers confirming unloading. Status 3 shows
        // the finished unloaded state as a disabled button at 30% alpha. Other values leave the
        // label as the layout or an earlier binding set it.
        switch (trucks.get(position).getStatus()){
            case 1:
                holder.departureButton.setText("确认发车");
                holder.departureButton.setAlpha(1f);
                holder.departureButton.setEnabled(true);
                break;
            case 2:
                holder.departureButton.setText("确认卸车");
                holder.departureButton.setAlpha(1f);
                holder.departureButton.setEnabled(true);
                break;
            case 3:
                holder.departureButton.setText("已卸车");
                holder.departureButton.setAlpha(0.3f);
                holder.departureButton.setEnabled(false);
                break;
        }
        holder.carType.setText(trucks.get(position).getName());
        holder.plateNumber.setText(trucks.get(position).getPlate());
        holder.driverName.setText(trucks.get(position).getDriver());
        holder.phone.setText(trucks.get(position).getPhone());
        // The loading-list button shows only when the truck has at least one transport entry. A
        // null or empty list hides it, and GONE means it takes no space.
        if (trucks.get(position).getTransport() != null&&trucks.get(position).getTransport().size()>0){
            holder.checklistButton.setVisibility(View.VISIBLE);
        }else {
            holder.checklistButton.setVisibility(View.GONE);
        }
        // Each handler keeps this bound position and reads trucks at that index when tapped.
        holder.departureButton.setOnClickListener(new ItemClick(this, holder, position));
        // 查看装车清单
        holder.checklistButton.setOnClickListener(new TransportClick(this, holder, position));
        // The certificate button reports the whole truck bean through onItemClick.
        holder.certificateButton.setOnClickListener(new DetailClick(this, holder, position));
        // 点击打电话
        holder.phone.setOnClickListener(new PhoneClick(this, holder, position));
        // 点击打电话
        holder.phoneIcon.setOnClickListener(new PhoneIconClick(this, holder, position));

        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    @Override
    public void onBindViewHolder(@NonNull HaveCarViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind, which is passed to the two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is read, and it must be a String. "confirm" moves the row to
            // unloading (status 2). "unload" marks it unloaded (status 3). Both update the button
            // and the bean, so a later full bind shows the same state. Other strings change
            // nothing.
            String o = (String) payloads.get(0);
            LogUtils.i("payload = "+o);
            if ("confirm".equals(o)) {
                holder.departureButton.setText("确认卸车");
                trucks.get(position).setStatus(2);

            }else if("unload".equals(o)) {
                holder.departureButton.setText("已卸车");
                holder.departureButton.setAlpha(0.3f);
                holder.departureButton.setEnabled(false);
                trucks.get(position).setStatus(3);
            }
        }
    }

    @NonNull
    @Override
    public HaveCarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.price_order_have_car_configuration_item, parent, false);
        return new HaveCarViewHolder(inflate);
    }


    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return trucks==null||trucks.size()==0?0:trucks.size();
    }

    public void setTrucks(List<PriceOrderDetailBean.TruckOrderList> trucks) {
        // A null or empty argument is ignored, so the previous rows stay on screen. A non-empty
        // list is stored by reference and all rows are redrawn.
        if (trucks != null&&!trucks.isEmpty()) {
            this.trucks = trucks;
            notifyDataSetChanged();
        }
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the row's views once when the holder is created, so binding does not call
     * findViewById again.
     */
    public class HaveCarViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView carType;
        TextView plateNumber;
        TextView driverName;
        TextView phone;
        Button departureButton;
        Button checklistButton;
        Button certificateButton;
        ImageView phoneIcon;

        public HaveCarViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.have_car_configuration_icon);
            carType = itemView.findViewById(R.id.have_car_configuration_car_type);
            plateNumber = itemView.findViewById(R.id.have_car_configuration_car_plate_number);
            driverName = itemView.findViewById(R.id.have_car_configuration_name);
            phone = itemView.findViewById(R.id.have_car_configuration_phone);
            departureButton = itemView.findViewById(R.id.btn_price_detail_departure_status);
            checklistButton = itemView.findViewById(R.id.btn_price_detail_checklist);
            certificateButton = itemView.findViewById(R.id.btn_price_detail_certificate);
            phoneIcon = itemView.findViewById(R.id.have_car_configuration_phone_icon);
        }
    }
}
