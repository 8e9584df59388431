/*
 * Shows the report's photos as RecyclerView tiles, where an entry whose path is "addDefaultPcture"
 * is drawn as the add-photo tile. Tapping the add tile calls onAddPhoto, and tapping a photo's
 * close icon calls onDelete with its current position. The list given to setPhotos is the owner's
 * own list, held by reference, so the owner changes it and then calls setPhotos again to redraw.
 */
package com.zalvara.tgj.machineowner.oa.dailyreport.fragment.write.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.WorkPictureItemBinding;
import com.zalvara.tgj.common.utils.ImageLoader;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    List<LocalMedia> photos;
    Context context;
    /**
     * Fixed at construction; false hides the close icon on every tile.
     */
    boolean showDelete;

    public ImageAdapter(Context context, boolean showDelete) {
        this.context = context;
        this.showDelete = showDelete;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        WorkPictureItemBinding binding = WorkPictureItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ImageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, @SuppressLint("RecyclerView") int position) {
        //path为"addDefaultPcture"时显示添加图片的默认图，且不显示删除按钮
        if ("addDefaultPcture".equals(photos.get(position).getPath())) {
            holder.binding.showPicture.setImageResource(R.drawable.ic_add_photo);
            holder.binding.closePicture.setVisibility(View.GONE);
        } else {
            ImageLoader.loadRoundedImageWithBorder(context, photos.get(position).getPath(), holder.binding.showPicture);
            holder.binding.closePicture.setVisibility(View.VISIBLE);
        }
        holder.binding.showPicture.setOnClickListener(view -> {
//            添加图片
            int at = holder.getAdapterPosition();
            if (at == RecyclerView.NO_POSITION || !"addDefaultPcture".equals(photos.get(at).getPath()))
                return;
            if (listener != null) {
                listener.onAddPhoto();
            }
        });

//        删除图片
        holder.binding.closePicture.setOnClickListener(view -> {
            if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onDelete(holder.getAdapterPosition());
            }
        });
        // Runs after the branches above, so with showDelete false the close icon stays hidden even
        // on real photos.
        if (!showDelete) {
            holder.binding.closePicture.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Until setPhotos is called the list is null and no tiles are shown.
        if (photos == null || photos.size() == 0) {
            return 0;
        }
        return photos.size();
    }

    //    图片列表
    public void setPhotos(List<LocalMedia> photos) {
        this.photos = photos;
        // Redraws everything, because the caller may have added, removed or reordered entries in
        // the shared list.
        notifyDataSetChanged();
    }


    //    item监听接口：删除、添加图片
    public interface OnPhotoActionListener {
        void onDelete(int position);

        void onAddPhoto();
    }

    OnPhotoActionListener listener;

    //    提供给外部的监听接口设置
    public void setOnPhotoActionListener(OnPhotoActionListener listener) {
        this.listener = listener;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageViewHolder(@NonNull WorkPictureItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        WorkPictureItemBinding binding;
    }
}
