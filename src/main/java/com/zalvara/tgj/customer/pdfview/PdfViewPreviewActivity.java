/*
 * Hosts a PdfViewPreviewFragment in the shared activity_common container and hands it the
 * launching Intent's "bundle" extra as its arguments.
 */
package com.zalvara.tgj.customer.pdfview;

import android.os.Bundle;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

//预览详情activity

public class PdfViewPreviewActivity extends BaseActivity {
    private PdfViewPreviewFragment previewFragment;

    @Override
    protected void initListeners() {
        Bundle previewBundle=getIntent().getBundleExtra("bundle");
        this.previewFragment = new PdfViewPreviewFragment();
        previewFragment.setArguments(previewBundle);
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);
        // previewFragment is created in initListeners, so that method must run before this one, or
        // addFragment receives null.
        FragmentUtils.addFragment(getSupportFragmentManager(),previewFragment,R.id.ui_container);
    }

    @Override
    protected void loadData() {


    }
}
