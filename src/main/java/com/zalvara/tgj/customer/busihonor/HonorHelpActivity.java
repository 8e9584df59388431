/*
 * Shows a help image loaded by Glide from the URL passed in the "url" intent extra. The URL is
 * read in initListeners and used in initLayout, so the image loads only if initListeners runs
 * first.
 */
package com.zalvara.tgj.customer.busihonor;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

public class HonorHelpActivity extends BaseActivity {


    @BindView(R.id.img)
    ImageView img;

    private String url;


    @Override
    protected void initListeners() {

        // This value is null if the extra is absent, for example when the screen is opened without
        // going through BusiHonorActivity.
        url = getIntent().getStringExtra("url");

    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_honor_help);
        ButterKnife.bind(this);

        // Glide loads the URL as it stands at this moment, so a later change to url does not
        // reload the image.
        Glide.with(this).load(url).apply(new RequestOptions()).into(img);

    }


    @Override
    protected void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        setToolbarTitle(getString(R.string.honor_help));
    }

}
