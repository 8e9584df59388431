/*
 * Lays out PictureBean entries as square picture slots in a grid. A slot whose path is non-empty
 * shows its image and a close button, and a slot without one shows an add-photo placeholder.
 * Tapping a filled slot previews the image, and tapping an empty one asks the listener to add a
 * picture at that position. The close button sends a remote delete of the path to a background
 * executor, clears the path, resets the slot and reports the position. setPictures supplies the
 * list and setActionListener the callbacks.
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

//图片选择适配器
public class PictureSelectAdapter extends RecyclerView.Adapter<PictureSelectAdapter.PictureSelectHolder> {


    private Context context;
    private List<PictureBean> pictures;
    private PictureSelectListener listener;

    /**
     * Both defaults are always replaced by the constructor's arguments.
     */
    private int columnCount = 4;
    private int paddingDp = 58;

    public PictureSelectAdapter(Context context, int columnCount, int paddingDp) {
        this.context = context;
        this.columnCount = columnCount;
        this.paddingDp = paddingDp;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setPictures(List<PictureBean> pictures) {
        this.pictures = pictures;
        notifyDataSetChanged();
    }

    public void setActionListener(PictureSelectListener listener) {
        this.listener = listener;
    }

    class PictureSelectHolder extends RecyclerView.ViewHolder {
        UploadFourImgBinding binding;

        public PictureSelectHolder(@NonNull UploadFourImgBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            ViewGroup.LayoutParams params = binding.imgShowPicture.getLayoutParams();
            // The slot side is computed once per holder, so it uses the column count and padding
            // given at construction. If the padding converts to 174 pixels on a 1080-pixel screen
            // with 4 columns, each side is (1080 - 174) / 4 = 226 pixels, and width and height
            // match.
            params.width = (ScreenUtils.getScreenWidth(context) -
                    DensityUtils.dp2px(context, paddingDp)) / columnCount;
            params.height = (ScreenUtils.getScreenWidth(context) -
                    DensityUtils.dp2px(context, paddingDp)) / columnCount;
            binding.imgShowPicture.setLayoutParams(params);
        }
    }

    @Override
    public int getItemCount() {
        if (pictures == null || pictures.size() == 0) {
            return 0;
        } else {
            return pictures.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PictureSelectHolder holder,
                                 @SuppressLint("RecyclerView") int position) {
        // These guards skip binding when the list or the entry at this position is null, leaving
        // that slot as it was.
        if (pictures == null) return;
        if (pictures.get(position) == null) return;
        // The label shows the entry's url when one is present; otherwise it is hidden.
        if (TextUtils.isEmpty(pictures.get(position).getUrl())) {
            holder.binding.tvVehiclesFont.setVisibility(View.GONE);
        } else {
            holder.binding.tvVehiclesFont.setVisibility(View.VISIBLE);
            holder.binding.tvVehiclesFont.setText(pictures.get(position).getUrl());
        }

        // The click handlers read holder.getAbsoluteAdapterPosition at click time rather than the
        // bind position, so they act on the slot's current index.
        holder.itemView.setOnClickListener(v -> onPictureClick(holder, v));
        holder.binding.imgClosePicture.setOnClickListener(v -> onDeleteClicked(holder, v));

        // A non-empty path marks a filled slot. The close button's visibility set here is also
        // what onPictureClick checks to choose between preview and add.
        if (!TextUtils.isEmpty(pictures.get(position).getPath())) {
            holder.binding.imgClosePicture.setVisibility(View.VISIBLE);
            ImageLoader.loadRoundedImageWithBorder(context, pictures.get(position).getPath(),
                    holder.binding.imgShowPicture);
        } else {
            holder.binding.imgClosePicture.setVisibility(View.GONE);
            ImageLoader.loadRoundedImageRes(context, R.drawable.ic_add_photo, holder.binding.imgShowPicture);
        }
    }

    private void onPictureClick(PictureSelectHolder holder, View v) {
        // A visible close button means the slot holds a picture.
        if (holder.binding.imgClosePicture.getVisibility() == View.VISIBLE) {
            ImageLoader.previewImage(context, pictures.get(holder.getAbsoluteAdapterPosition()).getPath());
        } else {//说明为空
            if (listener != null) {
                listener.onAddClicked(holder.getAbsoluteAdapterPosition());
            }
        }
    }

    /**
     * The remote delete runs on MachineVideoConfig.executor so the network call stays off the
     * click thread. The local path is cleared and the slot reset right away, without waiting for
     * that call.
     */
    private void onDeleteClicked(PictureSelectHolder holder, View v) {
        final String path = pictures.get(holder.getAbsoluteAdapterPosition()).getPath();
        MachineVideoConfig.executor.execute(() -> {
            deletePath(path);
        });
        // Setting the path to null makes later binds of this slot show the add placeholder.
        pictures.get(holder.getAbsoluteAdapterPosition()).setPath(null);
        holder.binding.imgClosePicture.setVisibility(View.GONE);
        ImageLoader.loadRoundedImageRes(context, R.drawable.ic_add_photo, holder.binding.imgShowPicture);
        if (listener != null) {
            listener.onPictureDeleted(holder.getAbsoluteAdapterPosition());
        }
    }

    /**
     * Asks OssUtils to delete the object named by this slot's path. Both callbacks are empty, so
     * neither success nor failure changes the slot or reaches the listener.
     */
    private void openPreview(PictureSelectHolder holder) {
        deletePath(pictures.get(holder.getAbsoluteAdapterPosition()).getPath());
    }

    private void deletePath(String path) {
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
    public PictureSelectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the parent's context, while sizing and image loading use the context given
        // to the constructor.
        UploadFourImgBinding binding = UploadFourImgBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PictureSelectHolder(binding);
    }

    public interface PictureSelectListener {
        void onPictureDeleted(int position);

        void onAddClicked(int position);
    }
}
