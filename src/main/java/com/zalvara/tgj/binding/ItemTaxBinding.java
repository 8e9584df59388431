/*
 * Binds R.layout.item_tax, one price row: type, price, unit, the with-tax and without-tax choices and the tax rate.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zalvara.tgj.R;

public final class ItemTaxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView typeName;

  @NonNull
  public final EditText priceInput;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final LinearLayout taxOption;

  @NonNull
  public final ImageView taxIcon;

  @NonNull
  public final LinearLayout noTaxOption;

  @NonNull
  public final ImageView noTaxIcon;

  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final EditText rateInput;

  private ItemTaxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView typeName,
      @NonNull EditText priceInput,
      @NonNull TextView unitText,
      @NonNull LinearLayout taxOption,
      @NonNull ImageView taxIcon,
      @NonNull LinearLayout noTaxOption,
      @NonNull ImageView noTaxIcon,
      @NonNull LinearLayout rateLayout,
      @NonNull EditText rateInput) {
    this.rootView = rootView;
    this.typeName = typeName;
    this.priceInput = priceInput;
    this.unitText = unitText;
    this.taxOption = taxOption;
    this.taxIcon = taxIcon;
    this.noTaxOption = noTaxOption;
    this.noTaxIcon = noTaxIcon;
    this.rateLayout = rateLayout;
    this.rateInput = rateInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.type_name;
      TextView typeName = rootView.findViewById(id);
      if (typeName == null) {
        break missingId;
      }

      id = R.id.price_input;
      EditText priceInput = rootView.findViewById(id);
      if (priceInput == null) {
        break missingId;
      }

      id = R.id.unit_text;
      TextView unitText = rootView.findViewById(id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.tax_option;
      LinearLayout taxOption = rootView.findViewById(id);
      if (taxOption == null) {
        break missingId;
      }

      id = R.id.tax_icon;
      ImageView taxIcon = rootView.findViewById(id);
      if (taxIcon == null) {
        break missingId;
      }

      id = R.id.no_tax_option;
      LinearLayout noTaxOption = rootView.findViewById(id);
      if (noTaxOption == null) {
        break missingId;
      }

      id = R.id.no_tax_icon;
      ImageView noTaxIcon = rootView.findViewById(id);
      if (noTaxIcon == null) {
        break missingId;
      }

      id = R.id.rate_layout;
      LinearLayout rateLayout = rootView.findViewById(id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.rate_input;
      EditText rateInput = rootView.findViewById(id);
      if (rateInput == null) {
        break missingId;
      }

      return new ItemTaxBinding((LinearLayout) rootView, typeName, priceInput, unitText, taxOption, taxIcon, noTaxOption, noTaxIcon, rateLayout, rateInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
