/*
 * Backs a RecyclerView of recognized invoices, with one swipeable row per
 * InvoiceRecognitionSuccessBean showing type, seller, buyer, amount, date and an editable remark.
 * Rows are appended through addItems and bound in onBindViewHolder, which wires up a swipe action,
 * a file preview and remark editing. Remark edits are written straight back into the beans in the
 * shared list. The registered InvoiceActionListener receives that same list on the swipe action
 * and whenever a remark field loses focus. Row positions are read when a click or focus event
 * fires, not when the row was bound.
 */
package com.zalvara.tgj.machineowner.oa.invoice.submit.submit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.InvoiceRecognitionSuccessBean;
import com.zalvara.common.listener.BaseClickListener;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ItemInvoiceBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.FilePreviewHelper;
import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.common.utils.OssUtils;

import java.util.ArrayList;
import java.util.List;

public class InvoiceListAdapter extends RecyclerView.Adapter<InvoiceListAdapter.InvoiceViewHolder> {
    private Context context;
    /**
     * This is the list object the listener receives. It starts empty and only grows through
     * addItems, so it is never null here.
     */
    private List<InvoiceRecognitionSuccessBean> items;

    /**
     * Optional. Every call site checks for null, so rows still work when no listener is set.
     */
    private InvoiceActionListener listener;

    public InvoiceListAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull InvoiceViewHolder holder, int position) {
        // The position is read at click time, so a row shifted by later inserts reports its
        // current index. The swipe layout is closed after the listener runs.
        holder.binding.llDeleteLayout.setOnClickListener(new BaseClickListener() {
            @Override
            public void onViewClick(View view) {
                super.onViewClick(view);
                if (listener != null) {
                    listener.onItemClick(items, holder,holder.getAbsoluteAdapterPosition());
                }
                holder.binding.easySwipeLayout.close();
            }
        });
        holder.binding.content.setOnClickListener(new BaseClickListener() {
            @Override
            public void onViewClick(View view) {
                super.onViewClick(view);
                // The last path segment becomes the title and picks the viewer. For "dir/inv.PDF"
                // the title is "inv.PDF", which lowercases to end in "pdf" and opens the file
                // preview. With no "/", lastIndexOf gives -1, so the whole string is used.
                String urlAddress = items.get(holder.getAbsoluteAdapterPosition()).getUrlAddress();
                String title =urlAddress.substring(urlAddress.lastIndexOf("/")+1);
                if(title.toLowerCase().endsWith("pdf")){
                    // The adapter's context must be a BaseMvpActivity, or this cast throws for PDF
                    // rows.
                    FilePreviewHelper.previewFileWithTitle(urlAddress, (BaseMvpActivity) context, title);
                } else if (title.toLowerCase().endsWith("ofd")){
                    ToastUtils.getInstance().showToast(context, "该类型文件无法预览", false);
                } else {
                    // Any other extension is treated as an image: a signed URL is requested first,
                    // and the single returned URL is opened in the image previewer.
                    OssUtils.getInstance().getSignedUrl(context, urlAddress, new OssUtils.UploadCallback() {
                        @Override
                        public void onUrlsReady(String single, List<String> urls2) {
                            ImageLoader.previewImage(context,single);
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
                }

            }
        });
        holder.binding.tvInvoiceType.setText(items.get(position).getInvoiceType());

        // Colour and background are chosen by the prefix of the type text. Anything not starting
        // with 普票 or 专票 takes the third style.
        if (!TextUtils.isEmpty(items.get(position).getInvoiceType())){
            if(items.get(position).getInvoiceType().startsWith("普票")){
                holder.binding.tvInvoiceType.setTextColor(context.getResources().getColor(R.color.F0091FF));
                holder.binding.tvInvoiceType.setBackgroundResource(R.drawable.month_rent_bg);
            }else if(items.get(position).getInvoiceType().startsWith("专票")){
                holder.binding.tvInvoiceType.setTextColor(context.getResources().getColor(R.color.FF41C0A4));
                holder.binding.tvInvoiceType.setBackgroundResource(R.drawable.bg_41c0a4_r2);
            }else {
                holder.binding.tvInvoiceType.setTextColor(context.getResources().getColor(R.color.FFA6400));
                holder.binding.tvInvoiceType.setBackgroundResource(R.drawable.hour_rent);
            }

        }
        // An empty or null remark puts the row in editing mode and stores "" in the bean, so later
        // reads see an empty string rather than null.
        if (TextUtils.isEmpty(items.get(position).getInvoiceRemark())){
            holder.binding.tvRemarkDetail.setVisibility(View.GONE);
            holder.binding.edRemarkDetail.setVisibility(View.VISIBLE);
            holder.binding.tvRemarkDetail.setText("");
            holder.binding.edRemarkDetail.setText("");
            items.get(holder.getAbsoluteAdapterPosition()).setInvoiceRemark("");
        } else {
            holder.binding.tvRemarkDetail.setVisibility(View.VISIBLE);
            holder.binding.edRemarkDetail.setVisibility(View.GONE);
            holder.binding.tvRemarkDetail.setText(items.get(position).getInvoiceRemark());
            holder.binding.edRemarkDetail.setText(items.get(position).getInvoiceRemark());
        }

        // Focus changes drive the swap between the editable field and the read-only label.
        holder.binding.edRemarkDetail.setOnFocusChangeListener((v, hasFocus) -> handleFocusChange(holder,v,hasFocus));
        // Tapping the saved remark label reopens the editor. requestFocus then triggers
        // handleFocusChange with hasFocus true.
        holder.binding.tvRemarkDetail.setOnClickListener(v -> {
            holder.binding.tvRemarkDetail.setVisibility(View.GONE);
            holder.binding.edRemarkDetail.setVisibility(View.VISIBLE);
            holder.binding.edRemarkDetail.requestFocus();
        });
        // A missing seller, issue date or buyer is shown as "--". The amount goes through
        // NumberFormatUtils.formatCurrency.
        holder.binding.tvInvoicePaymentDetail.setText(TextUtils.isEmpty(items.get(position).getSellerName())?"--":items.get(position).getSellerName());
        holder.binding.tvInvoiceAmountDetail.setText(NumberFormatUtils.formatCurrency(items.get(position).getTaxInclusiveTotalAmount()));
        holder.binding.tvInvoiceTimeDetail.setText(TextUtils.isEmpty(items.get(position).getIssueDate())?"--":items.get(position).getIssueDate());
        holder.binding.tvInvoiceCompare.setText(!TextUtils.isEmpty(items.get(position).getBuyerName())?items.get(position).getBuyerName():"--");
    }

    @Override
    public @NonNull
    InvoiceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemInvoiceBinding binding = ItemInvoiceBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new InvoiceViewHolder(binding);
    }
    public class InvoiceViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-visible so the adapter and its click handlers can reach the row's views
         * directly.
         */
        ItemInvoiceBinding binding;
        public InvoiceViewHolder(@NonNull ItemInvoiceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    public void setListener(InvoiceActionListener listener) {
        this.listener = listener;
    }
    public interface InvoiceActionListener {
        /**
         * Both callbacks receive the adapter's own list object, so changes the listener makes to
         * it change what the adapter shows on the next bind.
         */
        void onItemClick(List<InvoiceRecognitionSuccessBean> items, InvoiceViewHolder holder, int position);
        void onRemarkChanged(List<InvoiceRecognitionSuccessBean> items);
    }

    /**
     * Only closes the given row's swipe layout; the data and binding are left unchanged.
     */
    public void refreshItem(InvoiceViewHolder holder){
        holder.binding.easySwipeLayout.close();
    }

    /**
     * Appends rather than replaces. A null argument is ignored, and notifyDataSetChanged rebinds
     * every row.
     */
    public void addItems(List<InvoiceRecognitionSuccessBean> data) {
        if (data != null) {
            items.addAll(data);
            notifyDataSetChanged();
        }
    }
    /**
     * On gaining focus, the label is hidden and the cursor moves to the end of any existing text.
     * On losing focus, non-empty text is copied into the label, the label replaces the field, and
     * the text is saved as the bean's remark. Empty text keeps the field visible and saves "". The
     * listener is notified after every focus loss, whether or not the text changed.
     */
    private void handleFocusChange(InvoiceViewHolder holder, View v, boolean hasFocus) {
        if (hasFocus) {
            // 获得焦点
            holder.binding.tvRemarkDetail.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(holder.binding.edRemarkDetail.getText())) {
                holder.binding.edRemarkDetail.setSelection(holder.binding.edRemarkDetail.getText().length());
            }
        } else {
            // 失去焦点
            if (!TextUtils.isEmpty(holder.binding.edRemarkDetail.getText())) {
                holder.binding.edRemarkDetail.setVisibility(View.GONE);
                holder.binding.tvRemarkDetail.setVisibility(View.VISIBLE);
                holder.binding.tvRemarkDetail.setText(holder.binding.edRemarkDetail.getText());
                items.get(holder.getAbsoluteAdapterPosition()).setInvoiceRemark(holder.binding.edRemarkDetail.getText() + "");
            } else {
                holder.binding.edRemarkDetail.setVisibility(View.VISIBLE);
                holder.binding.tvRemarkDetail.setVisibility(View.GONE);
                holder.binding.tvRemarkDetail.setText("");
                items.get(holder.getAbsoluteAdapterPosition()).setInvoiceRemark("");
            }
            // 处理文本变化
            if (listener != null) {
                listener.onRemarkChanged(items);
            }
        }
    }
}
