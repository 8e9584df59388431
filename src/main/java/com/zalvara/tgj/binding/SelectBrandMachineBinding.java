/*
 * Gives typed handles to the views of the activity_select_brand_machine layout, rooted at a
 * RelativeLayout. inflate builds the tree and hands its root to bind. bind requires ten ids to
 * resolve but keeps only six of those views as public fields: back, bottom line, list, search
 * close, search field and confirm. The others are checked and passed to the constructor, so a
 * layout edit that removes any of them still fails at bind time, before a caller can touch a
 * field.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class SelectBrandMachineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the id back, not from an id named after the field.
   */
  @NonNull
  public final ImageView backView;

  /**
   * Filled from the id brand_bottom_line. It is typed as a plain View, so only View methods are
   * available without a cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final RecyclerView rvMachineBrandList;

  @NonNull
  public final ImageView searchClose;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private; bind supplies all ten views already checked non-null. bottomBtnLayout, editLayout,
   * searchLabel and tvNoBrand are accepted here but not stored.
   */
  private SelectBrandMachineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backView,
      @NonNull LinearLayout bottomBtnLayout, @NonNull View bottomLine,
      @NonNull LinearLayout editLayout, @NonNull RecyclerView rvMachineBrandList,
      @NonNull ImageView searchClose, @NonNull EditText searchEt, @NonNull ImageView searchLabel,
      @NonNull TextView tvConfirm, @NonNull TextView tvNoBrand) {
    this.rootView = rootView;
    this.backView = backView;
    this.bottomLine = bottomLine;
    this.rvMachineBrandList = rvMachineBrandList;
    this.searchClose = searchClose;
    this.searchEt = searchEt;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectBrandMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectBrandMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the new root rather than parent, while parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_select_brand_machine, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectBrandMachineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Order runs by id name, so with both bottom_btn_layout and search_et missing,
    // bottom_btn_layout is the one reported.
    missingId: {
      id = R.id.back;
      // findViewById casts its result to the local's type. A view with this id that is not an
      // ImageView throws ClassCastException rather than breaking out.
      ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.bottom_btn_layout;
      LinearLayout bottomBtnLayout = rootView.findViewById(id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.brand_bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.rv_machine_brand_list;
      RecyclerView rvMachineBrandList = rootView.findViewById(id);
      if (rvMachineBrandList == null) {
        break missingId;
      }

      id = R.id.search_close;
      ImageView searchClose = rootView.findViewById(id);
      if (searchClose == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_label;
      ImageView searchLabel = rootView.findViewById(id);
      if (searchLabel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_no_brand;
      TextView tvNoBrand = rootView.findViewById(id);
      if (tvNoBrand == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException only after all
      // ten lookups succeed.
      return new SelectBrandMachineBinding((RelativeLayout) rootView, backView, bottomBtnLayout,
          bottomLine, editLayout, rvMachineBrandList, searchClose, searchEt, searchLabel, tvConfirm,
          tvNoBrand);
    }
    // Reached only through a break, so id always holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
