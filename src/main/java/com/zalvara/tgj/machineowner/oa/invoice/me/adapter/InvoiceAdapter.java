/*
 * Binds invoice records into rows showing remark, a type tag, seller, tax-inclusive total, issue
 * date, buyer and a status marker, and opens a preview when a row's content area is tapped. The
 * row count comes from setItemCount, apart from the list given to setInvoices. Callers must
 * therefore set a list before any nonzero count and keep the count no larger than the list,
 * because every bind reads invoices.get(i). Both setters call notifyDataSetChanged so visible rows
 * are bound again.
 */
package com.zalvara.tgj.machineowner.oa.invoice.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.RecognitionCodeSuccessBean;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.MeInvoiceInfoItemBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.FilePreviewHelper;
import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.common.utils.OssUtils;

import java.util.List;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.InvoiceViewHolder> {
    /**
     * Used to inflate rows, read colours and start previews; tapping a PDF casts it to
     * BaseMvpActivity, so the adapter must be built with such an activity wherever PDF addresses
     * can appear.
     */
    Context context;
    /**
     * Row count reported to RecyclerView; it is never derived from invoices.size().
     */
    int itemCount;
    private List<RecognitionCodeSuccessBean> invoices;
    public InvoiceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull InvoiceViewHolder holder, int i) {
        // A new listener is attached on every bind and looks up the item by
        // getAbsoluteAdapterPosition when clicked rather than capturing i, so a recycled or
        // shifted row opens the item it currently shows.
        holder.binding.content.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSingleClick(View view) {
                super.onSingleClick(view);
                String urlAddress = invoices.get(holder.getAbsoluteAdapterPosition()).getUrlAddress();
                // The title is the text after the last slash, e.g. "x/y/Inv01.PDF" gives
                // "Inv01.PDF"; with no slash lastIndexOf returns -1, so the whole address becomes
                // the title.
                String title = urlAddress.substring(urlAddress.lastIndexOf("/") + 1);
                // The check is case-insensitive and looks only at the trailing letters, so
                // "Inv01.PDF" matches; any name ending in neither pdf nor ofd falls through to the
                // image branch.
                if (title.toLowerCase().endsWith("pdf")) {
                    FilePreviewHelper.previewFileWithTitle(urlAddress, (BaseMvpActivity) context, title);

                }else if(title.toLowerCase().endsWith("ofd")){
                    // ofd files only get a toast and are never previewed.
                    ToastUtils.getInstance().showToast(context,"该类型文件无法预览",false);
                }
                else {
                    // Images go through a signed URL request first; the success callback hands its
                    // tag to ImageLoader.previewImage.
                    OssUtils.getInstance().getSignedUrl(context, urlAddress, new OssUtils.UploadCallback() {
                        @Override
                        public void onUrlsReady(String tag, List<String> downloadUrls) {
                            ImageLoader.previewImage(context, tag);
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
                }
            }
        });
        // An empty or null remark shows fixed placeholder text instead.
        if (TextUtils.isEmpty(invoices.get(i).getInvoiceRemark())){
            holder.binding.tvRemarkDetail.setText("暂无");
        }else {
            holder.binding.tvRemarkDetail.setText(invoices.get(i).getInvoiceRemark());
        }
        // The type text is set even when empty, but the styling below runs only for a non-empty
        // type, so an empty type keeps whatever colour and background the recycled row had before.
        holder.binding.tvInvoicePaymentDetail.setText(invoices.get(i).getInvoiceType());
        if (!TextUtils.isEmpty(invoices.get(i).getInvoiceType())) {
            // The type's prefix picks one of three colour and background pairs; a type starting
            // with neither prefix gets the third pair.
            if (invoices.get(i).getInvoiceType().startsWith("普票")) {
                holder.binding.tvInvoicePaymentDetail.setTextColor(context.getResources().getColor(R.color.F0091FF));
                holder.binding.tvInvoicePaymentDetail.setBackgroundResource(R.drawable.month_rent_bg);
            } else if (invoices.get(i).getInvoiceType().startsWith("专票")) {
                holder.binding.tvInvoicePaymentDetail.setTextColor(context.getResources().getColor(R.color.FF41C0A4));
                holder.binding.tvInvoicePaymentDetail.setBackgroundResource(R.drawable.bg_41c0a4_r2);
            } else {
                holder.binding.tvInvoicePaymentDetail.setTextColor(context.getResources().getColor(R.color.FFA6400));
                holder.binding.tvInvoicePaymentDetail.setBackgroundResource(R.drawable.hour_rent);
            }
        }
        // Seller, issue date and buyer each fall back to "--" when empty or null.
        holder.binding.tvInvoiceAmountDetail.setText(TextUtils.isEmpty(invoices.get(i).getSellerName()) ? "--" : invoices.get(i).getSellerName());
        holder.binding.invoiceAmount.setText(NumberFormatUtils.formatCurrency(invoices.get(i).getTaxInclusiveTotalAmount()));
        holder.binding.invoicePayment.setText(TextUtils.isEmpty(invoices.get(i).getIssueDate()) ? "--" : invoices.get(i).getIssueDate());
        holder.binding.tvInvoiceCompare.setText(TextUtils.isEmpty(invoices.get(i).getBuyerName()) ? "--" : invoices.get(i).getBuyerName());

        // Status 1 hides the marker and 2 or 3 show it with different icons; any other value
        // leaves the marker as the previous binding of this holder set it.
        switch (invoices.get(i).getInvoiceStatus()) {
            case 1:
                holder.binding.imgMarked.setVisibility(View.GONE);
                break;
            case 2:
                holder.binding.imgMarked.setVisibility(View.VISIBLE);
                holder.binding.imgMarked.setImageResource(R.mipmap.icon_marked);
                break;
            case 3:
                holder.binding.imgMarked.setVisibility(View.VISIBLE);
                holder.binding.imgMarked.setImageResource(R.mipmap.icon_delete);
                break;
        }
    }

    @NonNull
    @Override
    public InvoiceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        MeInvoiceInfoItemBinding binding = MeInvoiceInfoItemBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new InvoiceViewHolder(binding);
    }


    class InvoiceViewHolder extends RecyclerView.ViewHolder {
        MeInvoiceInfoItemBinding binding;

        public InvoiceViewHolder(@NonNull MeInvoiceInfoItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    /**
     * A null list is ignored and the old one kept; the reference is stored, not copied, so later
     * changes to the caller's list show after the next refresh.
     */
    public void setInvoices(List<RecognitionCodeSuccessBean> invoices) {
        if (invoices != null) {
            this.invoices = invoices;
            notifyDataSetChanged();
        }
    }
    /**
     * Must not exceed the size of the list already set, or binding reads past its end.
     */
    public void setItemCount(int itemCount) {
        this.itemCount=itemCount;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }
}
