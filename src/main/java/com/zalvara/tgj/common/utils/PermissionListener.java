/*
 * Resumes a print once storage permissions are granted and writes the PDF into the public
 * Downloads directory instead of app storage. onGranted repeats printPdf's preparation but stores
 * each value into the shared PdfPrinter's fields. It then hands the layout result to
 * LayoutFinishedHandler, which calls writePdf, and writePdf reads those fields.
 */
package com.zalvara.tgj.common.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.webkit.WebView;

import java.io.File;
import java.io.IOException;
import java.util.List;

class PermissionListener implements PermissionRequester.PermissionCallback {
    /**
     * Captured from checkPermissionsThenPrint; printer is the shared instance whose fields the
     * later write reads.
     */
    final WebView view;
    final PdfPrinter printer;
    final Context context;
    final String fileName;
    final PdfPrinter.PrintCallback callback;

    PermissionListener(PdfPrinter printer, Context context, String fileName, WebView view, PdfPrinter.PrintCallback callback){
        this.printer = printer;
        this.context = context;
        this.fileName = fileName;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onGranted(List<String> grantedList, List<String> deniedList) {
        printer.dexDir = context.getDir("dex", 0);
        if (!printer.dexDir.exists()) {
            printer.dexDir.mkdir();
        }
        try {

            // For fileName "report" this resolves to Downloads/report.pdf under external storage,
            // because the whole relative path is passed as the directory type.
            String pdfPath  = Environment.DIRECTORY_DOWNLOADS +  File.separator+fileName+".pdf";
            printer.pdfFile = Environment.getExternalStoragePublicDirectory(pdfPath);
            // Deleted and then recreated so the file always starts empty.
            if (printer.pdfFile.exists()) {
                printer.pdfFile.delete();
            }
            printer.pdfFile.createNewFile();

            printer.fileDescriptor =  ParcelFileDescriptor.open(printer.pdfFile, ParcelFileDescriptor.MODE_READ_WRITE);
            PrintAttributes meta = (new PrintAttributes.Builder())
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("id", "print", 300, 300))
                    //颜色
                    .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                    //边界
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                    .build();
            printer.pageRanges =new PageRange[]{PageRange.ALL_PAGES};

            // onStart comes before onLayout, as in printPdf.
            printer.adapter =  view.createPrintDocumentAdapter();
            printer.adapter.onStart();
            CancellationSignal cancellationSignal = new CancellationSignal();
            // The handler gets this listener so it can reach printer, context and callback; only
            // onLayoutFinished leads on to writePdf.
            PrintDocumentAdapter.LayoutResultCallback layoutCallback =
                    PdfPrinter.createLayoutCallback(new LayoutFinishedHandler(PermissionListener.this),
                            printer.dexDir.getAbsoluteFile());
            printer.adapter.onLayout(meta, meta, cancellationSignal, layoutCallback, new Bundle());

        } catch (IOException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    @Override
    public void onDenied(List<String> grantedList, List<String> deniedList) {

    }
}
