/*
 * Binds a list of image URLs to picture cells. Each cell loads its image rounded and with a
 * border, and opens a preview of it when tapped. setImages stores the list by reference and
 * getItemCount reports zero until then. An entry equal to "addDefaultPcture" is drawn as the
 * add-photo icon instead of being loaded.
 */
package com.zalvara.tgj.machineowner.oa.dailyreport.fragment.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.WorkPictureItemBinding;
import com.zalvara.tgj.common.utils.ImageLoader;

import java.util.List;

public class DailyReportImageAdapter extends RecyclerView.Adapter<DailyReportImageAdapter.ImageViewHolder> {

    Context context;
    List<String> images;

    public DailyReportImageAdapter(Context context) {
        this.context = context;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder{
        WorkPictureItemBinding binding;
        public ImageViewHolder(@NonNull WorkPictureItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // Calling equals on the constant means a null entry does not throw at this comparison.
        if ("addDefaultPcture".equals(images.get(position))) {
            holder.binding.showPicture.setImageResource(R.drawable.ic_add_photo);
            holder.binding.closePicture.setVisibility(View.GONE);
        } else {
            ImageLoader.loadRoundedImageWithBorder(context, images.get(position) , holder.binding.showPicture);
            holder.binding.closePicture.setVisibility(View.VISIBLE);
        }
        // The entry is looked up at click time from the holder's current adapter position, not
        // from the position it was bound with.
        holder.binding.showPicture.setOnClickListener(v -> onImageClick(holder, v));
        holder.binding.closePicture.setVisibility(View.GONE);
    }

    private void onImageClick(ImageViewHolder holder, View v){
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        ImageLoader.previewImage(context, images.get(holder.getAdapterPosition()));
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        WorkPictureItemBinding binding = WorkPictureItemBinding.inflate(inflater, parent, false);
        return new ImageViewHolder(binding);
    }

    public void setImages(List<String> images) {
        this.images = images;
        // Every row is redrawn, since the new list may hold another number of images.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 items.
        if(images != null && images.size() != 0) {
            return images.size();
        }
        return 0;
    }
}
