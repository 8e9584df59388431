package com.zalvara.tgj.common.pdfSearch.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;


import com.zalvara.tgj.common.pdfSearch.PdfFileUtils;
import com.zalvara.tgj.common.pdfSearch.bean.PDFFileInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The PDF picker: the files found are listed, one tap picks a file, and a repeat tap is dropped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PdfPickTest {

    @Test
    public void tapPicksOneFileAndDropsTheQuickRepeat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = Files.createTempDirectory("pdfs").toFile();
        new File(dir, "sub").mkdirs();
        Files.write(new File(dir, "a.pdf").toPath(), new byte[1536]);
        Files.write(new File(dir, "sub/b.PDF").toPath(), new byte[10]);
        Files.write(new File(dir, "c.txt").toPath(), new byte[10]);
        List<PDFFileInfo> files = new ArrayList<>();
        PdfFileUtils.findPdfFiles(dir, files);
        assertEquals(2, files.size());

        List<PDFFileInfo> picked = new ArrayList<>();
        PdfFileAdapter adapter = new PdfFileAdapter(app, files);
        adapter.setOnItemSelectListener(picked::add);
        FrameLayout parent = new FrameLayout(app);
        PdfFileAdapter.PdfViewHolder first = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        PdfFileAdapter.PdfViewHolder second = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(second, 1);

        first.itemView.performClick();
        assertTrue(files.get(0).isSelected());
        assertEquals(1, picked.size());
        // A second tap on the same row straight away is a repeat: it does not undo the pick.
        first.itemView.performClick();
        assertTrue(files.get(0).isSelected());
        // Another row is picked at once, and the first is let go.
        second.itemView.performClick();
        assertTrue(files.get(1).isSelected());
        assertFalse(files.get(0).isSelected());
        assertEquals(files.get(1), picked.get(1));
        assertEquals("1.5KB", PdfFileUtils.formatFileSize(files.get(0).getFileName().equals("a.pdf")
                ? files.get(0).getFileSize() : files.get(1).getFileSize()));
    }
}
