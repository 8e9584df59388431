/*
 * Binds the existing-transport-truck list item to typed fields for its divider, its add button and
 * the plate, driver name and driver phone values. bind runs nine id lookups in a fixed order,
 * stops at the first one that returns null and reports it by resource name. Only when all nine
 * succeed does it build the binding, with the root cast to ConstraintLayout. inflate creates the
 * item tree detached, optionally adds it to the given parent and always finishes through bind, so
 * both entry points share the same checks.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * 已存在运输车辆item的布局
 * this is generated from res/layout/item_exist_transport_truck_layout.xml
 */
public final class ExistTransportTruckItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvCarBackPlateInfo;

    @NonNull
    public final TextView tvCarBackPlate;

    @NonNull
    public final TextView tvCarFontPlate;

    @NonNull
    public final TextView tvDriverNameInfo;

    @NonNull
    public final TextView tvDriverName;

    @NonNull
    public final TextView tvDriverPhoneInfo;

    /**
     * Private and reached only after bind has confirmed all nine views, so each parameter arrives
     * non-null. It stores a subset of them as public fields.
     */
    private ExistTransportTruckItemBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
        @NonNull TextView tvAdd, @NonNull TextView tvCarBackPlate, @NonNull TextView tvCarBackPlateInfo,
        @NonNull TextView tvCarFontPlate, @NonNull TextView tvDriverName, @NonNull TextView tvDriverNameInfo,
        @NonNull TextView tvDriverPhone, @NonNull TextView tvDriverPhoneInfo) {
        this.rootView = rootView;
        this.line = line;
        this.tvAdd = tvAdd;
        this.tvCarBackPlateInfo = tvCarBackPlateInfo;
        this.tvCarBackPlate = tvCarBackPlate;
        this.tvCarFontPlate = tvCarFontPlate;
        this.tvDriverNameInfo = tvDriverNameInfo;
        this.tvDriverName = tvDriverName;
        this.tvDriverPhoneInfo = tvDriverPhoneInfo;
    }

    @NonNull
    public static ExistTransportTruckItemBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so its value at the throw is the first id that failed. For
        // example, if tv_car_font_plate is missing, viewId becomes that id, the lookup returns
        // null, the if fails and control skips every later lookup. The message then names
        // tv_car_font_plate.
        int viewId;
        viewId = R.id.line;
        // findViewById searches rootView itself as well as its descendants, so any view in the
        // item tree that carries the id satisfies the check.
        View line = rootView.findViewById(R.id.line);
        if (line != null) {
            viewId = R.id.tv_add;
            TextView tvAdd = rootView.findViewById(R.id.tv_add);
            if (tvAdd != null) {
                viewId = R.id.tv_car_back_plate;
                TextView tvCarBackPlate = rootView.findViewById(R.id.tv_car_back_plate);
                if (tvCarBackPlate != null) {
                    viewId = R.id.tv_car_back_plate_info;
                    TextView tvCarBackPlateInfo = rootView.findViewById(R.id.tv_car_back_plate_info);
                    if (tvCarBackPlateInfo != null) {
                        viewId = R.id.tv_car_font_plate;
                        TextView tvCarFontPlate = rootView.findViewById(R.id.tv_car_font_plate);
                        if (tvCarFontPlate != null) {
                            viewId = R.id.tv_driver_name;
                            TextView tvDriverName = rootView.findViewById(R.id.tv_driver_name);
                            // tv_driver_name must exist just like the views exposed as fields.
                            // Removing it from the layout makes bind throw even though callers
                            // never read it through this class.
                            if (tvDriverName != null) {
                                viewId = R.id.tv_driver_name_info;
                                TextView tvDriverNameInfo = rootView.findViewById(R.id.tv_driver_name_info);
                                if (tvDriverNameInfo != null) {
                                    viewId = R.id.tv_driver_phone;
                                    TextView tvDriverPhone = rootView.findViewById(R.id.tv_driver_phone);
                                    if (tvDriverPhone != null) {
                                        viewId = R.id.tv_driver_phone_info;
                                        TextView tvDriverPhoneInfo = rootView.findViewById(R.id.tv_driver_phone_info);
                                        if (tvDriverPhoneInfo != null) {
                                            // Assumes the item's outermost element is a
                                            // ConstraintLayout. A different root type fails here
                                            // with ClassCastException after all lookups have
                                            // passed.
                                            return new ExistTransportTruckItemBinding((ConstraintLayout) rootView, line, tvAdd, tvCarBackPlate, tvCarBackPlateInfo, tvCarFontPlate, tvDriverName, tvDriverNameInfo, tvDriverPhone, tvDriverPhoneInfo);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached on a null lookup. The resource name gives the message a readable id instead
        // of the raw integer.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ExistTransportTruckItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Inflates against root with false so the item receives root's layout parameters but is
        // not added yet. The explicit addView then attaches it only when attachToRoot is true,
        // which requires root to be non-null.
        View rootView = inflater.inflate(R.layout.item_exist_transport_truck_layout, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
