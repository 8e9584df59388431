/*
 * Shows certificate images in a list, writing each certificate type title only on the first item
 * of a run with equal titles. Binding first asks OssUtils for a signed URL.
 * CertificateLoadCallback then loads the bitmap, shows it with rounded corners and sizes the image
 * view from the screen width. Tapping an image requests a signed URL again through
 * CertificateClickListener and CertificateSaveCallback, then opens ImageLoader's preview. Each
 * callback keeps the adapter plus the holder or position it was created for.
 */
package com.zalvara.tgj.home.price.consulting.details.inservice.haveCar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.PriceOrderCheckListBean;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.common.utils.OssUtils;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class CertificateAdapter extends RecyclerView.Adapter<CertificateAdapter.CertificateViewHolder> {
    List<PriceOrderCheckListBean> certificateList = new ArrayList<>();
    Context context;

    /**
     * The given list is kept by reference and replaces the empty list from the field initializer;
     * a null list yields zero items.
     */
    public CertificateAdapter(Context context, List<PriceOrderCheckListBean> certificateList) {
        this.context = context;
        this.certificateList = certificateList;
    }

    /**
     * Titles work as group headers: an item shows its title only when it is first or differs from
     * the previous one, so titles [A, A, B] display "A", "", "B". Grouping therefore needs the
     * list ordered by title, and no title may be null.
     */
    @Override
    public void onBindViewHolder(@NonNull CertificateViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // 证书类型显示
        if (position == 0 || !certificateList.get(position).getTitle().equals(certificateList.get(position - 1).getTitle())) {
            holder.titleView.setText(certificateList.get(position).getTitle());
        } else {
            holder.titleView.setText("");
        }
        // 证书显示
        OssUtils.getInstance().getSignedUrl(context, certificateList.get(position).getImgPath(),
                new CertificateLoadCallback(this, holder));

        // 浏览大图点击事件
        holder.imageView.setOnClickListener(new CertificateClickListener(this, position));
    }

    @NonNull
    @Override
    public CertificateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item is inflated with no parent, so the inflater does not apply the root layout
        // params from the XML.
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_view_certificate_item, null, false);
        return new CertificateViewHolder(view);
    }


    @Override
    public int getItemCount() {
        // Returns 0 for a null list, which the constructor stores as given.
        if (certificateList == null || certificateList.size() <=0){
            return 0;
        }

        return certificateList.size();
    }

    /**
     * 图片地址获取结果
     */
    class CertificateLoadCallback implements OssUtils.UploadCallback {
        final CertificateAdapter adapter;
        final CertificateViewHolder viewHolder;
        CertificateLoadCallback(CertificateAdapter adapter, CertificateViewHolder viewHolder) {
            this.adapter = adapter;
            this.viewHolder = viewHolder;
        }

        @Override
        public void onUrlsReady(String targetUrl, List<String> list) {
            viewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RequestOptions options = new RequestOptions().transform(new CenterCrop());
            Glide.with(adapter.context).asBitmap()
                    .load(targetUrl)
                    .apply(options)
                    .into(new CertificateBitmapTarget(this, viewHolder.imageView));

            // Worked example: on a 1080 px wide screen where 48 dp converts to 144 px, innerWidth
            // is (1080 - 144) / 2 = 468 px; the height is fixed at 104 dp. The cast requires the
            // image view's parent in the item layout to be a LinearLayout.
            int totalWidth = adapter.context.getResources().getDisplayMetrics().widthPixels;
            int margin = DensityUtils.dpToPxInt(adapter.context, 48.0F);
            int innerWidth = (totalWidth - margin) / 2;
            LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) viewHolder.imageView.getLayoutParams();
            imageParams.height = DensityUtils.dpToPxInt(adapter.context, 104.0F);
            imageParams.width = innerWidth;
            viewHolder.imageView.setLayoutParams(imageParams);
        }

        @Override
        public void onFailure() {

        }

        /**
         * 圆角图片显示
         */
        class CertificateBitmapTarget extends BitmapImageViewTarget {
            final CertificateLoadCallback loadCallback;

            CertificateBitmapTarget(CertificateLoadCallback loadCallback, ImageView imageView) {
                super(imageView);
                this.loadCallback = loadCallback;
            }

            @Override
            protected void setResource(Bitmap resource) {
                super.setResource(resource);
                // The received bitmap is wrapped in a RoundedBitmapDrawable with a 20 px corner
                // radius, which then becomes the holder's image.
                RoundedBitmapDrawable rounded = RoundedBitmapDrawableFactory.create(loadCallback.adapter.context.getResources(), resource);

                // 设置圆角
                float cornerRadius = 20.0f;
                rounded.setCornerRadius(cornerRadius);

                loadCallback.viewHolder.imageView.setImageDrawable(rounded);
            }
        }
    }

    /**
     * Static, so it reaches the adapter only through the reference it holds. Position is captured
     * at bind time and used to index certificateList when the image is clicked.
     */
    static class CertificateClickListener implements View.OnClickListener {
        final CertificateAdapter adapter;
        final int position;

        CertificateClickListener(CertificateAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {

            // Each tap requests a fresh signed URL instead of reusing the one fetched for the
            // thumbnail; the preview opens only once the request succeeds.
            OssUtils.getInstance().getSignedUrl(adapter.context,
                    adapter.certificateList.get(position).getImgPath(), new CertificateSaveCallback(this));
        }

        class CertificateSaveCallback implements OssUtils.UploadCallback {
            final CertificateClickListener clickListener;

            CertificateSaveCallback(CertificateClickListener loadClickListener) {
                clickListener = loadClickListener;
            }

            @Override
            public void onUrlsReady(String targetUrl, List<String> list) {
                ImageLoader.previewImage(clickListener.adapter.context, targetUrl);
            }

            @Override
            public void onFailure() {

            }
        }
    }

    class CertificateViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView; // 图片
        TextView titleView; // 类型

        CertificateViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_certificate_img);
            titleView = itemView.findViewById(R.id.item_certificate_title);
        }
    }
}
