/*
 * Screen that shows a sample signature image below a toolbar title. The static start method
 * launches it with an "imagePath" string extra.
 */
package com.zalvara.tgj.common.preview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.PhotoPreviewBinding;
import com.zalvara.tgj.common.base.BaseActivity;

public class PhotoPreviewActivity extends BaseActivity{
    public static void start(Context context,String imagePath){
        Intent intent = new Intent(context,PhotoPreviewActivity.class);
        intent.putExtra("imagePath", imagePath);
        context.startActivity(intent);
    }
    /**
     * Assigned in initLayout and used in loadData, so loadData depends on initLayout having run
     * first.
     */
    PhotoPreviewBinding binding;
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        binding = PhotoPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitle("查看样例");
    }

    @Override
    protected void loadData() {
        binding.previewPhoto.setImageResource(R.drawable.bg_signature_sample);
    }

    @Override
    protected void initListeners() {
        if(getIntent()!=null){
            getIntent().getStringExtra("imagePath");
        }
    }

}
