/*
 * Shows a list of PDF file entries as rows with the file name, a formatted size, a time and a
 * selected or unselected mark, and inflates each row from one fixed layout. The list and the
 * selection listener are package-visible so that ItemClickListener can change the selected flags
 * in place and then ask the adapter to redraw every row.
 */
package com.zalvara.tgj.common.pdfSearch.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.pdfSearch.PdfFileUtils;
import com.zalvara.tgj.common.pdfSearch.bean.PDFFileInfo;

import java.util.List;

public class PdfFileAdapter extends RecyclerView.Adapter<PdfFileAdapter.PdfViewHolder> {

    private Context context;
    /**
     * Shared with ItemClickListener, which changes each entry's selected flag directly. It may be
     * null, and then the adapter shows zero rows and binds nothing.
     */
    List<PDFFileInfo> files;

    public PdfFileAdapter(Context context, List<PDFFileInfo> files) {
        this.context = context;
        this.files = files;
    }


    @Override
    public void onBindViewHolder(@NonNull PdfViewHolder pdfViewHolder, @SuppressLint("RecyclerView") final int position) {
        if (files == null) return;

        pdfViewHolder.nameView.setText(files.get(position).getFileName());
        pdfViewHolder.sizeView.setText(PdfFileUtils.formatFileSize(files.get(position).getFileSize()));
        pdfViewHolder.timeView.setText(files.get(position).getTime());

        // Both branches set a background, so a recycled row never keeps the mark of the item it
        // showed before.
        if (files.get(position).isSelected()) {
            pdfViewHolder.selectImage.setBackgroundResource(R.mipmap.reward_selection_ok);
        } else {
            pdfViewHolder.selectImage.setBackgroundResource(R.mipmap.reward_selection_no);
        }

        // A new listener is made on every bind and keeps this position. Each accepted tap ends in
        // notifyDataSetChanged, which rebinds every row, so the stored positions are refreshed
        // each time.
        pdfViewHolder.itemView.setOnClickListener(new ItemClickListener(this, position));
    }

    /**
     * ItemClickListener reads this field and calls it only when an entry becomes selected, never
     * when it is deselected. It may stay null.
     */
    OnFileSelectListener itemSelectListener;

    @NonNull
    @Override
    public PdfViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_pdf, parent, false);
        return new PdfViewHolder(itemView);
    }

    class PdfViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, sizeView, timeView;
        ImageView selectImage;

        public PdfViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            sizeView = itemView.findViewById(R.id.tv_size);
            timeView = itemView.findViewById(R.id.tv_time);
            selectImage = itemView.findViewById(R.id.img_select);
            ImageView img = itemView.findViewById(R.id.img);
        }

    }
    public void setOnItemSelectListener(OnFileSelectListener onItemSelectListener) {
        this.itemSelectListener = onItemSelectListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never calls onBindViewHolder for it.
        return files == null ? 0 :files.size();
    }

    public interface OnFileSelectListener {
        void onFileSelected(PDFFileInfo fileInfo);
    }

}
