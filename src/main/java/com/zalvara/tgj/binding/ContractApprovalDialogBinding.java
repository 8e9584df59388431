/*
 * Binds the dialog_contract_approval layout, whose root is a RelativeLayout, into typed fields.
 * inflate creates the tree and passes its root to bind. bind checks eleven child ids in order and
 * casts the root itself to fill the root field. The instance is built only when every child id
 * resolves. Otherwise a NullPointerException names the first absent id.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * View binding for the dialog_contract_approval layout.
 */
public final class ContractApprovalDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as AppCompatEditText, so the layout must declare that class or a subclass under
     * ed_input_comments_time.
     */
    @NonNull
    public final AppCompatEditText edInputCommentsTime;

    @NonNull
    public final RelativeLayout floatBoardLayout;

    @NonNull
    public final AppCompatImageView imgContractApprovalDialogClose;

    /**
     * This is the same object as rootView, taken from the cast in bind. root and getRoot() always
     * return one view.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RecyclerView rvContractAnnex;

    /**
     * Typed as plain TextView while the other text fields are AppCompatTextView. An
     * AppCompatTextView in the layout still assigns here because it is a subclass.
     */
    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvUploadAnnexUpload;

    /**
     * The twelve views after rootView are positional, and several share the AppCompatTextView and
     * RelativeLayout types. A swapped argument compiles but wires the wrong view.
     */
    private ContractApprovalDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout contentItem, @NonNull AppCompatEditText edInputCommentsTime,
            @NonNull RelativeLayout floatBoardLayout,
            @NonNull AppCompatImageView imgContractApprovalDialogClose,
            @NonNull RelativeLayout root, @NonNull RecyclerView rvContractAnnex,
            @NonNull RelativeLayout titleItem, @NonNull AppCompatTextView tvCommentsTitle,
            @NonNull TextView tvConfirm, @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvUploadAnnexTitle,
            @NonNull AppCompatTextView tvUploadAnnexUpload) {
        this.rootView = rootView;
        this.edInputCommentsTime = edInputCommentsTime;
        this.floatBoardLayout = floatBoardLayout;
        this.imgContractApprovalDialogClose = imgContractApprovalDialogClose;
        this.root = root;
        this.rvContractAnnex = rvContractAnnex;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
        this.tvUploadAnnexUpload = tvUploadAnnexUpload;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContractApprovalDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only, and attaching is done separately below. A true
        // flag needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.dialog_contract_approval, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContractApprovalDialogBinding bind(@NonNull View rootView) {
        // id holds the view last looked up; a missing view breaks out to the throw below.
        int id;
        // Checks run from content_item to tv_upload_annex_upload in the order written. When
        // several ids are absent, only the earliest is reported.
        missingId: {
            id = R.id.content_item;
            LinearLayout contentItem = rootView.findViewById(R.id.content_item);
            if (contentItem == null) {
                break missingId;
            }

            id = R.id.ed_input_comments_time;
            AppCompatEditText edInputCommentsTime = rootView.findViewById(R.id.ed_input_comments_time);
            if (edInputCommentsTime == null) {
                break missingId;
            }

            id = R.id.float_board_layout;
            RelativeLayout floatBoardLayout = rootView.findViewById(R.id.float_board_layout);
            if (floatBoardLayout == null) {
                break missingId;
            }

            id = R.id.img_contract_approval_dialog_close;
            AppCompatImageView imgContractApprovalDialogClose = rootView.findViewById(R.id.img_contract_approval_dialog_close);
            if (imgContractApprovalDialogClose == null) {
                break missingId;
            }

            // The root cast sits between lookups. A root of the wrong type throws
            // ClassCastException only after the first four ids have resolved, so a missing earlier
            // id is reported first.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.rv_contract_annex;
            RecyclerView rvContractAnnex = rootView.findViewById(R.id.rv_contract_annex);
            if (rvContractAnnex == null) {
                break missingId;
            }

            id = R.id.title_item;
            RelativeLayout titleItem = rootView.findViewById(R.id.title_item);
            if (titleItem == null) {
                break missingId;
            }

            id = R.id.tv_comments_title;
            AppCompatTextView tvCommentsTitle = rootView.findViewById(R.id.tv_comments_title);
            if (tvCommentsTitle == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_upload_annex_title;
            // Both upload annex text views must be AppCompatTextView or a subclass, because of the
            // typed assignment.
            AppCompatTextView tvUploadAnnexTitle = rootView.findViewById(R.id.tv_upload_annex_title);
            if (tvUploadAnnexTitle == null) {
                break missingId;
            }

            id = R.id.tv_upload_annex_upload;
            AppCompatTextView tvUploadAnnexUpload = rootView.findViewById(R.id.tv_upload_annex_upload);
            if (tvUploadAnnexUpload == null) {
                break missingId;
            }

            // rootView is cast a second time here. The result is the same object already held in
            // root, so both fields point at the one view.
            return new ContractApprovalDialogBinding((RelativeLayout) rootView,
                    contentItem, edInputCommentsTime, floatBoardLayout,
                    imgContractApprovalDialogClose, root, rvContractAnnex, titleItem,
                    tvCommentsTitle, tvConfirm, tvTitle, tvUploadAnnexTitle, tvUploadAnnexUpload);
        }
        // Example: if every id before tv_title resolves and tv_title does not, id holds
        // R.id.tv_title here. getResourceName then turns it into the name shown in the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
