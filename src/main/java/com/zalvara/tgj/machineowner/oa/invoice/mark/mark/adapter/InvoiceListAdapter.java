/*
 * Binds a list of invoice records to rows that show a type tag, seller, amount, issue date, buyer,
 * remark and a marked or deleted status, and lets rows be checked for selection. Tapping a row
 * opens the invoice file. PDFs go to a file preview, OFD files are refused with a toast, and any
 * other file is fetched through a signed storage URL and shown as an image. Check changes are
 * written straight into the list the caller passed in, and the whole list is then handed to the
 * registered OnSelectListener, so the caller and the adapter share one selection state.
 */
package com.zalvara.tgj.machineowner.oa.invoice.mark.mark.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.RecognitionCodeSuccessBean;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.MarkInvoiceItemBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.FilePreviewHelper;
import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.common.utils.OssUtils;

import java.util.ArrayList;
import java.util.List;

public class InvoiceListAdapter extends RecyclerView.Adapter<InvoiceListAdapter.InvoiceViewHolder> {
    Context context;
    /**
     * The caller's list is held by reference, not copied, so selection flags set here are visible
     * to its owner. Any change to its size needs the usual RecyclerView notify call from the
     * caller.
     */
    private ArrayList<RecognitionCodeSuccessBean> invoices;
    /**
     * Only changes how the checkbox is hidden on marked or deleted rows: GONE when true, INVISIBLE
     * when false.
     */
    private boolean editable;
    private OnSelectListener selectListener;


    public InvoiceListAdapter(Context context, ArrayList<RecognitionCodeSuccessBean> invoices, boolean editable) {
        this.context = context;
        this.invoices = invoices;
        this.editable = editable;
    }


    /**
     * Looks up the row through the holder when the event fires, not through the position captured
     * at bind, so it follows items that have moved. The listener always receives the full list,
     * not just the item that changed.
     */
    private void onItemCheckChanged(InvoiceViewHolder holder, CompoundButton buttonView, boolean isChecked) {
        invoices.get(holder.getAbsoluteAdapterPosition()).setSelect(isChecked);
        if (selectListener != null) {
            selectListener.onSelectionChanged(invoices);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull InvoiceViewHolder holder, int position) {
        holder.binding.content.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);

                // The record is read by the holder's position at tap time, for the same reason as
                // in onItemCheckChanged.
                String fileUrl = invoices.get(holder.getAbsoluteAdapterPosition()).getUrlAddress();
                // 从路径获取文件名
                String fileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);

                // The name is the text after the last slash, or the whole URL if there is none,
                // because lastIndexOf gives -1 and adding 1 gives 0. For example, ".../inv/a.PDF"
                // gives "a.PDF", which ends with "pdf" once lower-cased and so goes to the PDF
                // preview. The test is a plain suffix match with no dot.
                boolean isNeedPreviewFile = false;
                if (fileName.toLowerCase().endsWith("pdf")) {
                    isNeedPreviewFile = true;
                } else if (fileName.toLowerCase().endsWith("ofd")) {
                    // OFD files stop here with a toast and get no preview.
                    ToastUtils.getInstance().showToast(context,"该类型文件无法预览",false);
                    return;
                }
                if (isNeedPreviewFile) {
                    // The cast needs the adapter's context to be a BaseMvpActivity. Any other
                    // Context type throws ClassCastException here.
                    FilePreviewHelper.previewFileWithTitle(fileUrl, (BaseMvpActivity) context, fileName);
                } else {
                    // Any name that is neither PDF nor OFD is treated as an image. The stored URL
                    // is first exchanged for a signed one, and the preview happens only in the
                    // callback.
                    OssUtils.getInstance().getSignedUrl(context, fileUrl, new OssUtils.UploadCallback() {
                        @Override
                        public void onUrlsReady(String signedUrl, List<String> objectKeys) {
                            ImageLoader.previewImage(context, signedUrl);
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
                }
            }
        });


        // The tag text is always set, but colour and background change only for a non-empty type.
        // An empty type keeps whatever style the recycled view last had.
        holder.binding.tvInvoicePaymentDetail.setText(invoices.get(position).getInvoiceType());
        if (!TextUtils.isEmpty(invoices.get(position).getInvoiceType())) {
            // Types are matched by prefix: 普票 and 专票 each get their own style, and any other
            // non-empty type gets the third.
            if (invoices.get(position).getInvoiceType().startsWith("普票")) {
                holder.binding.tvInvoicePaymentDetail.setTextColor(context.getResources().getColor(R.color.F0091FF));
                holder.binding.tvInvoicePaymentDetail.setBackgroundResource(R.drawable.month_rent_bg);
            } else if (invoices.get(position).getInvoiceType().startsWith("专票")) {
                holder.binding.tvInvoicePaymentDetail.setTextColor(context.getResources().getColor(R.color.FF41C0A4));
                holder.binding.tvInvoicePaymentDetail.setBackgroundResource(R.drawable.bg_41c0a4_r2);
            } else {
                holder.binding.tvInvoicePaymentDetail.setTextColor(context.getResources().getColor(R.color.FFA6400));
                holder.binding.tvInvoicePaymentDetail.setBackgroundResource(R.drawable.hour_rent);
            }
        }

        holder.binding.tvInvoiceAmountDetail.setText(TextUtils.isEmpty(invoices.get(position).getSellerName()) ? "--" : invoices.get(position).getSellerName());
        holder.binding.invoiceAmount.setText(NumberFormatUtils.formatCurrency(Double.valueOf(invoices.get(position).getTaxInclusiveTotalAmount())));
        holder.binding.invoicePayment.setText(TextUtils.isEmpty(invoices.get(position).getIssueDate()) ? "--" : invoices.get(position).getIssueDate());
        holder.binding.tvInvoiceCompare.setText(!TextUtils.isEmpty(invoices.get(position).getBuyerName()) ? invoices.get(position).getBuyerName() : "--");
        if (TextUtils.isEmpty(invoices.get(position).getInvoiceRemark())) {
            holder.binding.tvRemarkDetail.setText("暂无");
        } else {
            holder.binding.tvRemarkDetail.setText(invoices.get(position).getInvoiceRemark());
        }
        // Status 1 shows the checkbox, while 2 and 3 hide it and show the marked or deleted icon.
        // Any other value changes neither view, so the row keeps the state of whatever item the
        // recycled view showed before.
        switch (invoices.get(position).getInvoiceStatus()) {
            case 1: //未标记
                holder.binding.checkSelect.setVisibility(View.VISIBLE);
                holder.binding.imgMarked.setVisibility(View.GONE);
                break;
            case 2: //已标记
                // GONE frees the checkbox's space in the row, while INVISIBLE keeps it so the
                // columns stay aligned.
                if (editable) {
                    holder.binding.checkSelect.setVisibility(View.GONE);
                } else {
                    holder.binding.checkSelect.setVisibility(View.INVISIBLE);
                }
                holder.binding.imgMarked.setVisibility(View.VISIBLE);
                holder.binding.imgMarked.setImageResource(R.mipmap.icon_marked);
                break;
            case 3: //已删除
                if (editable) {
                    holder.binding.checkSelect.setVisibility(View.GONE);
                } else {
                    holder.binding.checkSelect.setVisibility(View.INVISIBLE);
                }
                holder.binding.imgMarked.setVisibility(View.VISIBLE);
                holder.binding.imgMarked.setImageResource(R.mipmap.icon_delete);
                break;
        }
        // Boolean.TRUE.equals treats a null select flag as unchecked.
        if (Boolean.TRUE.equals(invoices.get(position).isSelect())) {
            holder.binding.checkSelect.setChecked(true);
        } else {
            holder.binding.checkSelect.setChecked(false);
        }
        // The listener is attached again on every bind, after the checked state has been restored.
        // This is needed because RecyclerView reuses holders across positions.
        holder.binding.checkSelect.setOnCheckedChangeListener((buttonView, isChecked) -> onItemCheckChanged(holder, buttonView, isChecked));
    }


    @NonNull
    @Override
    public InvoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MarkInvoiceItemBinding itemBinding = MarkInvoiceItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new InvoiceViewHolder(itemBinding);
    }


    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }


    @Override
    public int getItemCount() {
        // A null list is shown as an empty list instead of failing.
        return invoices == null ? 0 : invoices.size();
    }


    class InvoiceViewHolder extends RecyclerView.ViewHolder {
        MarkInvoiceItemBinding binding;


        public InvoiceViewHolder(@NonNull MarkInvoiceItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    public interface OnSelectListener {
        void onSelectionChanged(ArrayList<RecognitionCodeSuccessBean> data);
    }


}
