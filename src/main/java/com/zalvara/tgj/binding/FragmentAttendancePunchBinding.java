/*
 * Gives typed access to the views of the attendance punch screen, so callers avoid their own id
 * lookups. inflate builds the layout from R.layout.fragment_attendance_punch and passes the
 * resulting tree to bind. bind resolves every required id in a fixed order and builds the binding
 * only when all of them are present. Otherwise it throws a NullPointerException naming the first
 * id not found. The app bar, the nested attendance_line binding, the bottom button layout, the
 * toolbar and the location title must exist, but they are not exposed as fields. getRoot returns
 * the ConstraintLayout that was handed to bind.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.mapapi.map.TextureMapView;
import com.google.android.material.appbar.AppBarLayout;
import com.zalvara.tgj.R;

/**
 * A view binding class for the layout: {@code fragment_attendance_punch}
 */
public final class FragmentAttendancePunchBinding implements ViewBinding {
    /**
     * The top view of the layout, kept private and reached through getRoot. bind casts its
     * argument to ConstraintLayout to fill it, so a root of any other class throws
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the view found under R.id.baidu_map_view. This binding only keeps the reference;
     * nothing here drives the map's lifecycle.
     */
    @NonNull
    public final TextureMapView baiduMapView;

    /**
     * The baiduMapView view under the name some callers read it by.
     */
    @NonNull
    public final TextureMapView mapView;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final ImageView imgBack;

    /**
     * Typed as LottieAnimationView, so the view under R.id.img_get_location_loading must be that
     * class or a subclass. Otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LottieAnimationView imgGetLocationLoading;

    @NonNull
    public final ImageView imgHistory;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final ImageView imgNewDevices;

    @NonNull
    public final ImageView imgRefresh;

    @NonNull
    public final TextView title;

    @NonNull
    public final AppCompatTextView tvCompany;

    @NonNull
    public final TextView tvLocationInfo;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPunch;

    @NonNull
    public final AppCompatTextView tvTime;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     * The parameter order matches the call at the end of bind, so adding or removing a view means
     * changing both together.
     */
    private FragmentAttendancePunchBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull LinearRootBinding attendanceLine,
            @NonNull TextureMapView baiduMapView, @NonNull LinearLayout bottomBtnLayout,
            @NonNull View bottomLine, @NonNull ImageView imgBack,
            @NonNull LottieAnimationView imgGetLocationLoading, @NonNull ImageView imgHistory,
            @NonNull ImageView imgIcon, @NonNull ImageView imgNewDevices,
            @NonNull ImageView imgRefresh, @NonNull TextView title, @NonNull Toolbar toolbar,
            @NonNull AppCompatTextView tvCompany, @NonNull TextView tvLocationInfo,
            @NonNull TextView tvLocationTitle, @NonNull TextView tvName, @NonNull TextView tvPunch,
            @NonNull AppCompatTextView tvTime) {
        this.rootView = rootView;
        this.baiduMapView = baiduMapView;
        this.mapView = baiduMapView;
        this.bottomLine = bottomLine;
        this.imgBack = imgBack;
        this.imgGetLocationLoading = imgGetLocationLoading;
        this.imgHistory = imgHistory;
        this.imgIcon = imgIcon;
        this.imgNewDevices = imgNewDevices;
        this.imgRefresh = imgRefresh;
        this.title = title;
        this.tvCompany = tvCompany;
        this.tvLocationInfo = tvLocationInfo;
        this.tvName = tvName;
        this.tvPunch = tvPunch;
        this.tvTime = tvTime;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers can use
     * constraint-specific APIs without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout params, then adds the
     * root itself when asked. With attachToParent true the parent must be non-null, because
     * addView is called on it. With false the parent may be null and the root comes back detached.
     */
    @NonNull
    public static FragmentAttendancePunchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_attendance_punch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each id under rootView in a fixed sequence. For example, if both img_back and title
     * were absent, img_back is checked first, so its name is the one reported.
     */
    @NonNull
    public static FragmentAttendancePunchBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.attendance_line;
            View attendanceLine = rootView.findViewById(id);
            if (attendanceLine == null) {
                break missingId;
            }
            // The included layout is found as a plain View and handed to LinearRootBinding.bind,
            // so the nested binding is built before any of the later ids are checked.
            LinearRootBinding binding_attendanceLine = LinearRootBinding.bind(attendanceLine);

            id = R.id.baidu_map_view;
            TextureMapView baiduMapView = rootView.findViewById(id);
            if (baiduMapView == null) {
                break missingId;
            }

            id = R.id.bottom_btn_layout;
            LinearLayout bottomBtnLayout = rootView.findViewById(id);
            if (bottomBtnLayout == null) {
                break missingId;
            }

            id = R.id.bottom_line;
            View bottomLine = rootView.findViewById(id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_get_location_loading;
            LottieAnimationView imgGetLocationLoading = rootView.findViewById(id);
            if (imgGetLocationLoading == null) {
                break missingId;
            }

            id = R.id.img_history;
            ImageView imgHistory = rootView.findViewById(id);
            if (imgHistory == null) {
                break missingId;
            }

            id = R.id.img_icon;
            ImageView imgIcon = rootView.findViewById(id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.img_new_devices;
            ImageView imgNewDevices = rootView.findViewById(id);
            if (imgNewDevices == null) {
                break missingId;
            }

            id = R.id.img_refresh;
            ImageView imgRefresh = rootView.findViewById(id);
            if (imgRefresh == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_company;
            AppCompatTextView tvCompany = rootView.findViewById(id);
            if (tvCompany == null) {
                break missingId;
            }

            id = R.id.tv_location_info;
            TextView tvLocationInfo = rootView.findViewById(id);
            if (tvLocationInfo == null) {
                break missingId;
            }

            id = R.id.tv_location_title;
            TextView tvLocationTitle = rootView.findViewById(id);
            if (tvLocationTitle == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_punch;
            TextView tvPunch = rootView.findViewById(id);
            if (tvPunch == null) {
                break missingId;
            }

            id = R.id.tv_time;
            AppCompatTextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. The arguments follow the
            // constructor's parameter order exactly.
            return new FragmentAttendancePunchBinding((ConstraintLayout) rootView, appBarLayout,
                    binding_attendanceLine, baiduMapView, bottomBtnLayout, bottomLine, imgBack,
                    imgGetLocationLoading, imgHistory, imgIcon, imgNewDevices, imgRefresh, title,
                    toolbar, tvCompany, tvLocationInfo, tvLocationTitle, tvName, tvPunch, tvTime);
        }
        // getResourceName turns the int id into its full resource name for the exception message.
        // It is reached only after a lookup fails, so a successful bind never pays for it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
