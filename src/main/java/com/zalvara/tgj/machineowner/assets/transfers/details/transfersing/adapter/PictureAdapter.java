/*
 * Shows a grid of pictures with one item per PictureBean. Each item loads its path as a rounded,
 * bordered image, shows the bean's name as a label when present, and opens a preview when tapped.
 * The list is stored as given and is never changed here.
 */
package com.zalvara.tgj.machineowner.assets.transfers.details.transfersing.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.binding.UploadFourImgBinding;
import com.zalvara.tgj.machineowner.assets.transfers.signature.picbean.PictureBean;

import java.util.List;

public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.PictureViewHolder> {
    Context context;
    private List<PictureBean> pictures;

    class PictureViewHolder extends RecyclerView.ViewHolder {
        UploadFourImgBinding binding;

        public PictureViewHolder(@NonNull UploadFourImgBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    public PictureAdapter(Context context, List<PictureBean> pictures) {
        this.context = context;
        this.pictures = pictures;
    }

    /**
     * Looks up the picture by the holder's current absolute position at click time, not by the
     * position it had at bind time.
     */
    private void previewPicture(PictureViewHolder holder, View view) {
        ImageLoader.previewImage(this.context, this.pictures.get(holder.getAbsoluteAdapterPosition()).getPath());
    }

    @Override
    public void onBindViewHolder(@NonNull PictureViewHolder holder, int position) {
        // 8 is View.GONE, so the close icon is hidden on every item this adapter binds.
        holder.binding.imgClosePicture.setVisibility(View.GONE);
        // A null or empty name hides the label, leaving only the image; otherwise 0 (View.VISIBLE)
        // shows it. Both branches are set because recycled holders keep their previous visibility.
        if (TextUtils.isEmpty(this.pictures.get(position).getUrl())) {
            holder.binding.tvVehiclesFont.setVisibility(View.GONE);
        } else {
            holder.binding.tvVehiclesFont.setVisibility(View.VISIBLE);
            holder.binding.tvVehiclesFont.setText(this.pictures.get(position).getUrl());
        }
        holder.itemView.setOnClickListener(view -> previewPicture(holder, view));
        ImageLoader.loadRoundedImageWithBorder(this.context, this.pictures.get(position).getPath(), holder.binding.imgShowPicture);
    }

    @Override
    @NonNull
    public PictureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PictureViewHolder(UploadFourImgBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        List<PictureBean> list = this.pictures;
        // A null list counts as zero items, so the grid stays empty instead of throwing.
        return list != null ? list.size() : 0;
    }
}
