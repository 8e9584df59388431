/*
 * Shows a searchable list of brand beans, one checkbox per row, and reports selection changes to a
 * listener. setBrands installs the full list, which at first is also the visible list. The Filter
 * can replace the visible list with a subset matched by name, but both lists hold the same bean
 * objects, so check flags stay shared. Row clicks and checkbox changes set flags on visible beans,
 * copy them by name onto the full list, and hand the full list to the listener. In radio mode only
 * one name keeps its flag, and selectedIndex tracks it.
 */
package com.zalvara.tgj.customer.map.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.MachineBrandBean;
import com.zalvara.tgj.binding.MachineParamsItemBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MachineBrandAdapter extends RecyclerView.Adapter<MachineBrandAdapter.BrandViewHolder> implements Filterable
{
    /**
     * Full unfiltered list; it is the list the filter searches and the one passed to the listener.
     */
    private ArrayList<MachineBrandBean> brands;
    /**
     * Rows now shown: either the same object as brands or a filtered list of the same beans, so
     * adapter positions index this list, not brands.
     */
    private List<MachineBrandBean> visibleBrands;
    private OnBrandSelectedListener listener;
    private boolean radioMode;
    /**
     * Position in visibleBrands of the last row clicked in radio mode, or of the checked row after
     * filtering (-1 if none is shown); starts at 0 and is read again by onCheckChanged.
     */
    private int selectedIndex = 0;

    /**
     * The context is not kept; rows appear only after setBrands, since getItemCount reports 0
     * while visibleBrands is null.
     */
    public MachineBrandAdapter(Context context)
    {
    }

    private void onItemClick(BrandViewHolder holder, View v)
    {
        if (radioMode)
        {
            // Clears every other visible row and toggles the clicked one, so clicking the checked
            // row again leaves nothing checked.
            for (int i = 0; i < visibleBrands.size(); i++)
            {
                if (i != holder.getAdapterPosition())
                {
                    visibleBrands.get(i).setCheck(false);
                }
                else
                {
                    visibleBrands.get(i).setCheck(!visibleBrands.get(i).isCheck());
                    selectedIndex = i;
                }
            }
            notifyDataSetChanged();
            // Copies the result onto the full list by name: with visible [B, C] and C clicked,
            // every full-list bean named C takes C's flag and all others, hidden ones included,
            // become false.
            for (int i = 0; i < brands.size(); i++)
            {
                if (visibleBrands.get(selectedIndex).getName().equals(brands.get(i).getName()))
                {
                    brands.get(i).setCheck(visibleBrands.get(selectedIndex).isCheck());
                }
                else
                {
                    brands.get(i).setCheck(false);
                }
            }

            if (listener != null)
            {
                listener.onSelected(brands);
            }
        }
        else
        {
            // In multi mode only the bean and its checkbox are toggled; setChecked fires the
            // checkbox's change listener, so onCheckChanged then syncs the full list and notifies
            // the listener.
            if (visibleBrands.get(holder.getAdapterPosition()).isCheck())
            {
                visibleBrands.get(holder.getAdapterPosition()).setCheck(false);
                holder.binding.checkMachineParams.setChecked(false);
            }
            else
            {
                visibleBrands.get(holder.getAdapterPosition()).setCheck(true);
                holder.binding.checkMachineParams.setChecked(true);
            }
        }
    }

    private void onCheckChanged(BrandViewHolder holder, CompoundButton buttonView, boolean isChecked)
    {
        if (radioMode)
        {
            // Repeats the name sync from selectedIndex, so a checkbox flipped during a rebind
            // leaves the full list matching the last radio click; with no checked row shown
            // there is nothing to sync.
            for (int i = 0; selectedIndex >= 0 && i < brands.size(); i++)
            {
                if (visibleBrands.get(selectedIndex).getName().equals(brands.get(i).getName()))
                {
                    brands.get(i).setCheck(visibleBrands.get(selectedIndex).isCheck());
                }
                else
                {
                    brands.get(i).setCheck(false);
                }
            }
        }
        else
        {
            // Writes the new state to the visible bean and to every full-list bean with the same
            // name, then reports the full list.
            visibleBrands.get(holder.getAdapterPosition()).setCheck(isChecked);
            for (int i = 0; i < brands.size(); i++)
            {
                if (visibleBrands.get(holder.getAdapterPosition()).getName().equals(brands.get(i).getName()))
                {
                    brands.get(i).setCheck(isChecked);
                }
            }

            if (listener != null)
            {
                listener.onSelected(brands);
            }
        }

    }

    @Override
    public Filter getFilter()
    {
        return new Filter()
        {
            @Override
            protected FilterResults performFiltering(CharSequence constraint)
            {
                // Whitespace is trimmed first, so blank input restores the whole list as the same
                // object as brands.
                String charString = constraint.toString().trim();
                List<MachineBrandBean> matched;
                if (TextUtils.isEmpty(charString))
                {
                    matched = brands;
                }
                else
                {
                    // Case-insensitive substring match under Locale.ROOT: typing "al" becomes "AL"
                    // and keeps a brand named "Alpha", because "ALPHA" contains it.
                    charString = charString.toUpperCase(Locale.ROOT);
                    List<MachineBrandBean> filteredList = new ArrayList<>();
                    for (int i = 0; i < brands.size(); i++)
                    {
                        if (brands.get(i).getName().toUpperCase(Locale.ROOT).contains(charString))
                        {
                            filteredList.add(brands.get(i));
                        }
                    }
                    matched = filteredList;
                }

                FilterResults results = new FilterResults();
                results.values = matched;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results)
            {
                // The cast holds because performFiltering stores either brands or a new ArrayList.
                visibleBrands = (ArrayList<MachineBrandBean>) results.values;
                selectedIndex = -1;
                for (int i = 0; i < visibleBrands.size(); i++)
                {
                    if (visibleBrands.get(i).isCheck())
                    {
                        selectedIndex = i;
                    }
                }
                notifyDataSetChanged();
            }
        };
    }


    public interface OnBrandSelectedListener
    {
        void onSelected(ArrayList<MachineBrandBean> staffs);
    }

    @Override
    public int getItemCount()
    {
        // Returns 0 until setBrands has run and visibleBrands is no longer null.
        if (visibleBrands == null || visibleBrands.size() == 0)
        {
            return 0;
        }
        else
        {
            return visibleBrands.size();
        }
    }

    class BrandViewHolder extends RecyclerView.ViewHolder
    {

        MachineParamsItemBinding binding;

        public BrandViewHolder(@NonNull MachineParamsItemBinding dataBinding)
        {
            super(dataBinding.getRoot());
            this.binding = dataBinding;

        }
    }


    @Override
    public void onBindViewHolder(@NonNull BrandViewHolder holder, int position)
    {

        holder.binding.receiverPersonName.setText(visibleBrands.get(position).getName());
        holder.binding.checkMachineParams.setChecked(visibleBrands.get(position).isCheck());
        // Listeners are rebound on each bind so they capture this holder; the handlers read
        // getAdapterPosition when the event fires, not the bound position.
        holder.binding.getRoot().setOnClickListener((view) -> onItemClick(holder, view));
        holder.binding.checkMachineParams.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(holder, buttonView, isChecked));
        // The divider line is hidden only on the last visible row.
        if (position == visibleBrands.size() - 1)
        {
            holder.binding.staffListItemLine.setVisibility(View.GONE);
        }
        else
        {
            holder.binding.staffListItemLine.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public BrandViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        MachineParamsItemBinding binding = MachineParamsItemBinding.inflate(inflater, parent, false);
        return new BrandViewHolder(binding);
    }


    public void setOnBrandSelectedListener(OnBrandSelectedListener listener)
    {
        this.listener = listener;
    }


    public void setBrands(ArrayList<MachineBrandBean> brands)
    {
        this.brands = brands;
        this.visibleBrands = brands;
        // Both fields point to the same list, so flags set while unfiltered land directly in the
        // full list; a null argument throws at brands.size().
        notifyDataSetChanged();
    }

    public void setRadioMode(boolean radioMode)
    {
        this.radioMode = radioMode;
    }
}
