/*
 * Lists the PDF files in the device's storage for the user to pick one. Confirm returns the
 * picked file to the caller under the extra "pdfFileInfo" with result code 2, which its callers
 * read to tell it apart from the gallery's RESULT_OK on the same request code; back returns nothing.
 */
package com.zalvara.tgj.common.pdfSearch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;
import com.zalvara.tgj.common.pdfSearch.adapter.PdfFileAdapter;
import com.zalvara.tgj.common.pdfSearch.bean.PDFFileInfo;

import java.util.ArrayList;
import java.util.List;

public class PDFSearchActivity extends BaseActivity {
    private final List<PDFFileInfo> files = new ArrayList<>();
    private PdfFileAdapter adapter;
    private PDFFileInfo selected;

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pdf_search);
        setToolbarTitle("选择PDF文件");
        RecyclerView list = findViewById(R.id.rv_pdf);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PdfFileAdapter(this, files);
        adapter.setOnItemSelectListener(fileInfo -> selected = fileInfo);
        list.setAdapter(adapter);
        TextView confirm = findViewById(R.id.tv_confirm);
        confirm.setOnClickListener(this::confirm);
    }

    @Override
    protected void loadData() {
        PdfFileUtils.findPdfFiles(Environment.getExternalStorageDirectory(), files);
        findViewById(R.id.tv_empty).setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private void confirm(View view) {
        if (selected == null || !selected.isSelected()) {
            return;
        }
        Intent data = new Intent();
        data.putExtra("pdfFileInfo", selected);
        setResult(2, data);
        finish();
    }
}
