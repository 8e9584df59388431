/*
 * Shows a fixed grid of picture slots: 4 normally and 7 in edit mode. Each slot binds the
 * PictureBean at its index, whatever the list's length. Filled slots show the image and a close
 * button and preview on tap, and empty slots show an add placeholder and ask the listener to add.
 * The close button sends a background delete of the path to OSS, clears it locally and reports the
 * position. Slots are squares sized from the screen width.
 */
package com.zalvara.tgj.machineowner.assets.transfers.picture.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.UploadFourImgBinding;
import com.zalvara.tgj.circlemodel.MachineVideoConfig;
import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.common.utils.OssUtils;
import com.zalvara.tgj.machineowner.assets.transfers.signature.picbean.PictureBean;

import java.util.List;

//图片交接适配器
public class PictureEditAdapter extends RecyclerView.Adapter<PictureEditAdapter.PictureEditHolder> {

    Context context;
    PictureEditListener listener;
    private List<PictureBean> pictures;
    /**
     * Starts false, and only setEditMode changes it.
     */
    private boolean editMode = false; //为 true 时显示 7 项，否则 4 项

    public PictureEditAdapter(Context context, boolean editMode) {
        this.context = context;
    }

    /**
     * Switching the mode changes the row count between 4 and 7, so every row is redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * The list must hold at least as many entries as getItemCount returns, which is 7 when edit
     * mode can be on, since binding position 6 reads pictures.get(6). It must also be set before
     * the first layout, because the count is never 0 here.
     */
    public void setPictures(List<PictureBean> pictures) {
        this.pictures = pictures;
        notifyDataSetChanged();
    }

    public void setActionListener(PictureEditAdapter.PictureEditListener listener) {
        this.listener = listener;
    }

    class PictureEditHolder extends RecyclerView.ViewHolder {
        UploadFourImgBinding binding;

        public PictureEditHolder(@NonNull UploadFourImgBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            ViewGroup.LayoutParams params = binding.imgShowPicture.getLayoutParams();
            // With a 1080-pixel screen, if 72 dp converts to 216 pixels, each side is (1080 - 216)
            // / 4 = 216 pixels, in a 4-wide layout whatever the mode.
            params.width = (ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 72)) / 4;
            params.height = (ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 72)) / 4;
            binding.imgShowPicture.setLayoutParams(params);
        }
    }

    /**
     * The count depends only on the mode, never on the list, so a null or shorter list still
     * yields 4 or 7 rows.
     */
    @Override
    public int getItemCount() {
        if (editMode) {
            return 7;
        } else {
            return 4;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PictureEditHolder holder,@SuppressLint("RecyclerView") int position) {
        // The label is set from the url even when it is empty; unlike the select adapter, it is
        // never hidden.
        holder.binding.tvVehiclesFont.setText(pictures.get(position).getUrl());
        holder.itemView.setOnClickListener(v -> onPictureClick(holder, v));
        holder.binding.imgClosePicture.setOnClickListener(v -> onDeleteClicked(holder, v));

        // A non-empty path marks a filled slot, and the close button's visibility records that for
        // onPictureClick.
        if (!TextUtils.isEmpty(pictures.get(position).getPath())) {
            holder.binding.imgClosePicture.setVisibility(View.VISIBLE);
            ImageLoader.loadRoundedImageWithBorder(context, pictures.get(position).getPath(),
                    holder.binding.imgShowPicture);
        } else {
            holder.binding.imgClosePicture.setVisibility(View.GONE);
            ImageLoader.loadRoundedImageRes(context, R.drawable.ic_add_photo, holder.binding.imgShowPicture);
        }
    }

    private void onPictureClick(PictureEditHolder holder, View v) {
        if (holder.binding.imgClosePicture.getVisibility() == View.VISIBLE) {
            // The holder's current position is read at click time so the preview uses the entry
            // now at this slot.
            ImageLoader.previewImage(context, pictures.get(holder.getAbsoluteAdapterPosition()).getPath());
        } else {//说明为空
            if (listener != null) {
                listener.onAddClicked(holder.getAbsoluteAdapterPosition());
            }
        }
    }


    /**
     * The OSS delete is queued on MachineVideoConfig.executor, and the slot's path is cleared and
     * the placeholder shown at once, without waiting for the delete.
     */
    private void onDeleteClicked(PictureEditHolder holder, View v) {
        final String path = pictures.get(holder.getAbsoluteAdapterPosition()).getPath();
        MachineVideoConfig.executor.execute(() -> {
            deleteRemote(path);
        });
        pictures.get(holder.getAbsoluteAdapterPosition()).setPath(null);
        holder.binding.imgClosePicture.setVisibility(View.GONE);
        ImageLoader.loadRoundedImageRes(context, R.drawable.ic_add_photo, holder.binding.imgShowPicture);
        if (listener != null) {
            listener.onPictureDeleted(holder.getAbsoluteAdapterPosition());
        }
    }

    /**
     * Calls deleteObject with the slot's current path. Its callbacks are empty, so the outcome is
     * not reported anywhere.
     */
    private void openPreview(PictureEditHolder holder) {
        deleteRemote(pictures.get(holder.getAbsoluteAdapterPosition()).getPath());
    }

    private void deleteRemote(String path) {
        OssUtils.getInstance().deleteObject(context, new OssUtils.DeleteCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure() {

            }
        }, path);
    }

    @NonNull
    @Override
    public PictureEditHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent's context and not attached to the parent; the RecyclerView
        // attaches it.
        UploadFourImgBinding binding = UploadFourImgBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PictureEditHolder(binding);
    }

    public interface PictureEditListener {
        void onPictureDeleted(int position);

        void onAddClicked(int position);
    }
}
