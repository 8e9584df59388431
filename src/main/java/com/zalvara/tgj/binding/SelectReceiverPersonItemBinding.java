/*
 * Binds one row of the receiver selection list built from item_select_receiver_person_layout,
 * exposing its check box, avatar image, divider, tag text, name and phone number. inflate creates
 * the row and hands its root to bind. bind looks up six required children in order, throws on the
 * first missing one, and otherwise builds the binding with the root cast to ConstraintLayout.
 * Several fields carry shorter names than the IDs they are bound from, so a search by ID alone
 * will not find them.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * <p>选择接收人的列表布局item</p>
 */
public final class SelectReceiverPersonItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatCheckBox checkReceiverPerson;
    /**
     * Holds R.id.img_receiver_person_avatar; declared as ImageView, so any ImageView subclass with
     * that ID passes the cast in bind.
     */
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final View staffListItemLine;
    /**
     * Bound from R.id.tv_is_manager_tag; the field name drops the tv_is_ prefix of that ID.
     */
    @NonNull
    public final AppCompatTextView managerTag;
    @NonNull
    public final AppCompatTextView receiverPersonName;
    @NonNull
    public final AppCompatTextView receiverPersonPhoneNumber;

    /**
     * Parameter names follow the layout IDs while the fields use shorter names, so this
     * constructor is the one place the two are matched; the argument order in bind must stay in
     * step with this list.
     */
    private SelectReceiverPersonItemBinding(@NonNull ConstraintLayout rootLayout,
                                            @NonNull AppCompatCheckBox checkReceiverPerson,
                                            @NonNull ImageView imgReceiverPersonAvatar,
                                            @NonNull View staffListItemLine,
                                            @NonNull AppCompatTextView tvIsManagerTag,
                                            @NonNull AppCompatTextView tvReceiverPersonName,
                                            @NonNull AppCompatTextView tvReceiverPersonPhoneNumber) {
        this.rootLayout = rootLayout;
        this.checkReceiverPerson = checkReceiverPerson;
        this.avatar = imgReceiverPersonAvatar;
        this.staffListItemLine = staffListItemLine;
        this.managerTag = tvIsManagerTag;
        this.receiverPersonName = tvReceiverPersonName;
        this.receiverPersonPhoneNumber = tvReceiverPersonPhoneNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SelectReceiverPersonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Passing false keeps the returned view the row root that bind casts; when attachToParent
        // is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_select_receiver_person_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectReceiverPersonItemBinding bind(@NonNull View rootView) {
        int id;
        // id is rewritten before each lookup, so after the break it names the first missing view.
        // Example: if staff_list_item_line is absent, the check box and avatar lookups pass and
        // the error names that divider's ID.
        missingId:
        {
            id = R.id.check_receiver_person;
            AppCompatCheckBox checkReceiverPerson = (AppCompatCheckBox) rootView.findViewById(id);
            if (checkReceiverPerson != null) {
                id = R.id.img_receiver_person_avatar;
                ImageView imgReceiverPersonAvatar = (ImageView) rootView.findViewById(id);
                if (imgReceiverPersonAvatar != null) {
                    id = R.id.staff_list_item_line;
                    View staffListItemLine = rootView.findViewById(id);
                    if (staffListItemLine != null) {
                        id = R.id.tv_is_manager_tag;
                        AppCompatTextView tvIsManagerTag = (AppCompatTextView) rootView.findViewById(id);
                        if (tvIsManagerTag != null) {
                            id = R.id.tv_receiver_person_name;
                            AppCompatTextView tvReceiverPersonName = (AppCompatTextView) rootView.findViewById(id);
                            if (tvReceiverPersonName != null) {
                                id = R.id.tv_receiver_person_phone_number;
                                AppCompatTextView tvReceiverPersonPhoneNumber = (AppCompatTextView) rootView.findViewById(id);
                                if (tvReceiverPersonPhoneNumber != null) {
                                    return new SelectReceiverPersonItemBinding((ConstraintLayout) rootView,
                                            checkReceiverPerson,
                                            imgReceiverPersonAvatar,
                                            staffListItemLine,
                                            tvIsManagerTag,
                                            tvReceiverPersonName,
                                            tvReceiverPersonPhoneNumber);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName yields the package:type/entry form of the ID for the message; this local
        // String and the block label can share the name missingId because labels have their own
        // namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
