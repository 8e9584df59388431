/*
 * RecyclerView adapter that shows one editable row per Price and writes the user's edits straight
 * back into the Price objects of the list given to the constructor. Binding fills the type name,
 * unit, formatted price and rate, and picks the taxed or untaxed mode from the rate. After that,
 * the option clicks and two text watchers update hasRate, price and rate on the item at the
 * holder's current adapter position. getPrices returns that same list, so the caller reads the
 * edited values from it.
 */
package com.zalvara.tgj.machineowner.admin.newlist.tax;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.Price;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ItemTaxBinding;
import com.zalvara.tgj.common.utils.DecimalTextFilter;

import java.text.DecimalFormat;
import java.util.List;

public class PriceAdapter extends RecyclerView.Adapter<PriceAdapter.PriceViewHolder> {

    private Context context;
    /**
     * Shared with the caller, not copied: every edit in a row changes an element of this list.
     */
    private List<Price> prices;

    /**
     * Two decimals with at least one integer digit, e.g. 12.5 shows as "12.50" and 0 as "0.00".
     * The rate format drops decimals, so a rate of 6 shows as "6".
     */
    DecimalFormat priceFormat= new DecimalFormat("######0.00");
    DecimalFormat rateFormat= new DecimalFormat("######0");

    public PriceAdapter(Context context, List<Price> priceList) {
        this.context=context;
        this.prices=priceList;
    }

    @NonNull
    @Override
    public PriceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTaxBinding itemBinding = ItemTaxBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        PriceViewHolder holder = new PriceViewHolder(itemBinding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final PriceViewHolder holder, final int position) {
        // The watchers from the holder's previous bind are removed first, so they don't pile up
        // and the fields filled below don't write into this item through them.
        holder.binding.priceInput.removeTextChangedListener(holder.priceWatcher);
        holder.binding.rateInput.removeTextChangedListener(holder.rateWatcher);
        // A null or empty price string counts as 0, so such an item shows "0.00".
        double price=!TextUtils.isEmpty(prices.get(position).getPrice())?Double.parseDouble(prices.get(position).getPrice()):0d;
        holder.binding.typeName.setText(prices.get(position).getTypeName());
        holder.binding.unitText.setText("元/" + prices.get(position).getTypeUnit());
        holder.binding.priceInput.setText(priceFormat.format(price));
        // Both icons are reset to untaxed first because holders are recycled; exactly one of them
        // is then switched to taxed below.
        holder.binding.noTaxIcon.setImageResource(R.drawable.icon_untax);
        holder.binding.taxIcon.setImageResource(R.drawable.icon_untax);
        // A rate of 0 means untaxed: the rate row is emptied and hidden and hasRate is cleared.
        // hasRate is derived this way again on every bind; for example, rate 6 shows "6" in a
        // visible rate row with hasRate true.
        if (prices.get(position).getRate() == 0) {//不含税
            holder.binding.rateInput.setText("");
            holder.binding.rateLayout.setVisibility(View.GONE);//隐藏税率
            holder.binding.noTaxIcon.setImageResource(R.drawable.icon_tax);//不含税
            prices.get(position).setHasRate(false);
        } else {
            holder.binding.rateInput.setText(rateFormat.format(prices.get(position).getRate()));
            holder.binding.rateLayout.setVisibility(View.VISIBLE);//显示税率
            holder.binding.taxIcon.setImageResource(R.drawable.icon_tax);//含税
            prices.get(position).setHasRate(true);
        }

        // The tax option and the tax icon do the same thing: they show the rate row, mark the
        // taxed icon and set hasRate true. The stored rate stays unchanged until the user types
        // one.
        holder.binding.taxOption.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                holder.binding.noTaxIcon.setImageResource(R.drawable.icon_untax);
                holder.binding.rateLayout.setVisibility(View.VISIBLE);//显示输入框
                holder.binding.taxIcon.setImageResource(R.drawable.icon_tax);//含税
                // getBindingAdapterPosition is read at click time rather than using the captured
                // position, because the holder may have moved since this bind.
                prices.get(holder.getBindingAdapterPosition()).setHasRate(true);

            }
        });
        holder.binding.taxIcon.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                holder.binding.noTaxIcon.setImageResource(R.drawable.icon_untax);
                holder.binding.rateLayout.setVisibility(View.VISIBLE);//显示输入框
                holder.binding.taxIcon.setImageResource(R.drawable.icon_tax);//含税
                prices.get(holder.getBindingAdapterPosition()).setHasRate(true);
            }
        });
        // The untaxed option and its icon hide the rate row and clear hasRate, leaving the stored
        // rate value as it was.
        holder.binding.noTaxOption.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                holder.binding.taxIcon.setImageResource(R.drawable.icon_untax);
                holder.binding.noTaxIcon.setImageResource(R.drawable.icon_tax);
                holder.binding.rateLayout.setVisibility(View.GONE);//隐藏
                prices.get(holder.getBindingAdapterPosition()).setHasRate(false);
            }
        });
        holder.binding.noTaxIcon.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                holder.binding.taxIcon.setImageResource(R.drawable.icon_untax);
                holder.binding.noTaxIcon.setImageResource(R.drawable.icon_tax);//不含税
                holder.binding.rateLayout.setVisibility(View.GONE);//隐藏输入框
                prices.get(holder.getBindingAdapterPosition()).setHasRate(false);
            }
        });
        DecimalTextFilter.getInstance().addDecimalFilter(holder.binding.priceInput);
        holder.binding.priceInput.addTextChangedListener(holder.priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the whole field text into the Price on each change, so the price string
                // follows what is on screen, including an empty field.
                prices.get(holder.getBindingAdapterPosition()).setPrice(holder.binding.priceInput.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        holder.binding.rateInput.addTextChangedListener(holder.rateWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field shows the hint toast and stores rate 0. Otherwise the trimmed
                // text is parsed as an integer, e.g. " 13 " becomes 13.
                String rateStr = s.toString().trim();
                if (TextUtils.isEmpty(rateStr)) {
                    showTaxRateHint();
                    prices.get(holder.getBindingAdapterPosition()).setRate(0);
                } else {
                    int rate = Integer.valueOf(rateStr);
                    prices.get(holder.getBindingAdapterPosition()).setRate(rate);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as having no rows.
        return prices == null ? 0 : prices.size();
    }

    /**
     * Keeps the generated ItemTaxBinding so onBindViewHolder can reach the row's views directly.
     */
    class PriceViewHolder extends RecyclerView.ViewHolder {
        ItemTaxBinding binding;
        TextWatcher priceWatcher;
        TextWatcher rateWatcher;

        public PriceViewHolder(@NonNull ItemTaxBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Returns the same list that was passed in, now carrying all edits made in the rows.
     */
    public List<Price> getPrices() {
        return prices;
    }

    /**
     * Shows the prompt to fill in a tax rate as a toast, using the context given to the
     * constructor.
     */
    private void showTaxRateHint() {
        String hint = "请填写税率";
        //提示文字
        ToastUtils.getInstance().showToast(context, hint, false);
    }

}
