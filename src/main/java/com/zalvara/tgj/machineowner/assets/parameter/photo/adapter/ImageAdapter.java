/*
 * Shows a list of image URLs as square, rounded thumbnails in a RecyclerView. Each cell is sized
 * so that columnCount cells fill the screen width minus a fixed 58dp. Tapping a thumbnail opens a
 * preview of the whole list at that image.
 */
package com.zalvara.tgj.machineowner.assets.parameter.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.tgj.binding.ItemImagePreviewBinding;
import com.zalvara.tgj.common.utils.ImageLoader;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    private List<String> imageUrls;
    private Context context;
    /**
     * The holder constructor divides the width by this value, so it must be non-zero. The
     * constructor always replaces this default.
     */
    private int columnCount=3;

    public ImageAdapter(Context context, int columnCount,List<String> imageUrls) {
        this.context = context;
        this.columnCount=columnCount;
        this.imageUrls = imageUrls;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        ImageLoader.loadRoundedImageWithBorder(context, imageUrls.get(position), holder.binding.imgShow);

        holder.binding.imgShow.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                super.onSafeClick(view);
                // getAdapterPosition is read at click time instead of capturing position. The
                // preview therefore opens at the item's current index even if the list shifted
                // after binding.
                ImageLoader.previewImages(context,holder.getAdapterPosition(), imageUrls);
            }
        });
    }


    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemImagePreviewBinding binding = ItemImagePreviewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ImageViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder never calls get on it.
        return imageUrls == null ? 0 : imageUrls.size();
    }


    /**
     * The class is inner, not static, so it can read the adapter's context and columnCount. Sizing
     * runs once when the holder is created, not on each bind.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {
        ItemImagePreviewBinding binding;

        public ImageViewHolder(@NonNull ItemImagePreviewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Example: a 1080 px screen where 58dp is 174 px leaves 906 px. With three columns,
            // each image is 302 px square. Integer division drops any remainder.
            int totalWidth = ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 58.0F);
            ViewGroup.LayoutParams layoutParams = binding.imgShow.getLayoutParams();
            layoutParams.width = (totalWidth / columnCount);
            layoutParams.height = (totalWidth / columnCount);
            binding.imgShow.setLayoutParams(layoutParams);
        }
    }
}
