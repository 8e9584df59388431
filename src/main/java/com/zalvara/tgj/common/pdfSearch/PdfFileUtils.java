/*
 * Finds the PDF files under a folder and writes file sizes for people to read.
 */
package com.zalvara.tgj.common.pdfSearch;

import com.zalvara.common.util.DateUtils;
import com.zalvara.tgj.common.pdfSearch.bean.PDFFileInfo;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public class PdfFileUtils {

    // 0 to 1023 bytes in B, then KB, MB and GB with up to two decimals: 1536 gives "1.5KB".
    public static String formatFileSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new DecimalFormat("#.##").format(value) + units[unit];
    }

    // Adds every .pdf file under dir, its sub-folders included, to result.
    public static void findPdfFiles(File dir, List<PDFFileInfo> result) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                findPdfFiles(file, result);
            } else if (file.getName().toLowerCase().endsWith(".pdf")) {
                result.add(new PDFFileInfo(file.getName(), file.getPath(), file.length(),
                        DateUtils.formatDateTime(file.lastModified())));
            }
        }
    }
}
