/*
 * Binds one item of the contract annex list: inflate builds item_contract_annex_layout and passes
 * its root to bind, which requires both the annex image and the name text to exist before building
 * the binding; callers reach the name text through contractAnnexName.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class ContractAnnexItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Holds the view found at R.id.tv_contract_annex_name; the field name drops the tv_ prefix of
     * that ID.
     */
    @NonNull
    public final AppCompatTextView contractAnnexName;

    private ContractAnnexItemBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull AppCompatImageView imgShowAnnex,
                                     @NonNull AppCompatTextView tvContractAnnexName) {
        this.rootLayout = rootView;
        this.contractAnnexName = tvContractAnnexName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ContractAnnexItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing false keeps the returned view the item root, which bind casts to
        // ConstraintLayout; when attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_contract_annex_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContractAnnexItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so on failure it names the missing view. Example: if
        // img_show_annex is absent, the message reports that ID and tv_contract_annex_name is
        // never searched.
        missingId:
        {
            id = R.id.img_show_annex;
            AppCompatImageView imgShowAnnex = (AppCompatImageView) rootView.findViewById(id);
            if (imgShowAnnex != null) {
                id = R.id.tv_contract_annex_name;
                AppCompatTextView tvContractAnnexName = (AppCompatTextView) rootView.findViewById(id);
                if (tvContractAnnexName != null) {
                    return new ContractAnnexItemBinding((ConstraintLayout) rootView, imgShowAnnex, tvContractAnnexName);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
