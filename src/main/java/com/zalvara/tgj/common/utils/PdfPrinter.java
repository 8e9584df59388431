/*
 * Renders a WebView's content into an A4 PDF through the platform print adapter and reports the
 * outcome to a PrintCallback. checkPermissionsThenPrint first requests storage permissions, and
 * PermissionListener then prepares a file in public Downloads; printPdf instead prepares one in
 * the app's files directory. Either path calls onStart and onLayout on the WebView's adapter, a
 * finished layout leads to writePdf, and a finished write calls onSuccess. The singleton's package
 * fields carry the file, descriptor, adapter and page ranges between these steps, so each print
 * overwrites them and only one print can be in progress at a time.
 */
package com.zalvara.tgj.common.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import com.android.dx.stock.ProxyBuilder;

public class PdfPrinter {

    /**
     * Target PDF, deleted and recreated at the start of each print so no earlier content survives.
     */
    File pdfFile;

    /**
     * App-private "dex" directory, handed to a as the cache directory for every callback built
     * here.
     */
    File dexDir;
    /**
     * Set by the preparing step and read later by writePdf, which has no other source for the
     * descriptor, adapter or page ranges.
     */
    ParcelFileDescriptor fileDescriptor;
    PrintDocumentAdapter adapter;
    PageRange[] pageRanges;

    private static PdfPrinter instance;

    private PdfPrinter() {
    }

    public static PdfPrinter getInstance() {
        if (instance == null) {
            synchronized (PdfPrinter.class) {
                instance = new PdfPrinter();
            }
        }
        return instance;
    }

    /**
     * Wraps handler in a LayoutResultCallback built by ProxyBuilder with dexCache. The handlers that callers
     * pass in branch on method.getName() and treat onLayoutFinished as success.
     */
    @SuppressLint("NewApi")
    public static PrintDocumentAdapter.LayoutResultCallback createLayoutCallback(InvocationHandler handler,
                                                                           File dexCache) throws IOException {
        ProxyBuilder<PrintDocumentAdapter.LayoutResultCallback> p = ProxyBuilder.forClass(PrintDocumentAdapter.LayoutResultCallback.class);
        p.dexCache(dexCache);
        p.handler(handler);
        return p.build();
    }
    /**
     * Same construction as createLayoutCallback, typed as WriteResultCallback for use in writePdf.
     */
    @SuppressLint("NewApi")
    public static PrintDocumentAdapter.WriteResultCallback createWriteCallback(InvocationHandler handler, File dexCache)
            throws IOException {
        ProxyBuilder<PrintDocumentAdapter.WriteResultCallback> p = ProxyBuilder.forClass(PrintDocumentAdapter.WriteResultCallback.class);
        p.dexCache(dexCache);
        p.handler(handler);
        return p.build();
    }

    /**
     * onSuccess receives whatever path writePdf was given, and both print paths pass the PDF's
     * absolute path.
     */
    public interface PrintCallback {
        void onSuccess(String path);
        void onFailure();
    }

    /**
     * Precondition: adapter, pageRanges, fileDescriptor and dexDir must already be set by printPdf
     * or PermissionListener.onGranted, and layout must have finished, because this method only
     * asks the adapter to write.
     */
    final void writePdf(Context context, String fileName, PrintCallback callback)
            throws IOException {
        final ParcelFileDescriptor writeFd = fileDescriptor;
        final PrintDocumentAdapter writeAdapter = adapter;
        PrintDocumentAdapter.WriteResultCallback resultCallback =
                createWriteCallback(new InvocationHandler() {
                    @Override
                    public Object invoke(Object o, Method method, Object[] args) throws Throwable {
                        // Only onWriteFinished counts as success. Any other callback name, such as
                        // onWriteFailed or onWriteCancelled, reports failure, and null is returned
                        // because these callbacks return void.
                        release(writeAdapter, writeFd);
                        if(method.getName().equals("onWriteFinished")){
                            if(callback != null){
                                callback.onSuccess(fileName);
                            }
                        }
                        else {
                            if(callback != null){
                                callback.onFailure();
                            }
                        }
                        return null;
                    }
                }, dexDir.getAbsoluteFile());
        // A fresh signal that nothing else holds, so this write is never cancelled from here.
        CancellationSignal cancellationSignal = new CancellationSignal();
        adapter.onWrite(pageRanges, fileDescriptor, cancellationSignal, resultCallback);
    }

    static void release(PrintDocumentAdapter printAdapter, ParcelFileDescriptor descriptor) {
        if (printAdapter != null) {
            printAdapter.onFinish();
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void checkPermissionsThenPrint(WebView view, Context context, String fileName, PrintCallback callback) {
        List<String> permissions = new ArrayList<>();
        // On API 30 and above only MANAGE_EXTERNAL_STORAGE is requested; older versions ask for
        // both write and read storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        } else {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        // context must be a FragmentActivity or the cast throws ClassCastException. The listener
        // carries every argument so printing can resume once permissions are granted.
        PermissionRequester.requestActivityPermissionsAgain((FragmentActivity) context,
                permissions,
                new PermissionListener(this, context, fileName, view, callback));
    }

    public void printPdf(WebView view, Context context, String fileName, PrintCallback callback){
        dexDir = context.getDir("dex", 0);
        if (!dexDir.exists()) {
            dexDir.mkdir();
        }
        ParcelFileDescriptor fd = null;
        PrintDocumentAdapter printAdapter = null;
        try {
            // For fileName "report" this gives <filesDir>/report.pdf; the ".pdf" suffix is always
            // appended.
            pdfFile = new File(context.getFilesDir() + File.separator+fileName+".pdf");
            if (pdfFile.exists()) {
                pdfFile.delete();
            }
            pdfFile.createNewFile();
            // Opened read-write and kept in the field so that writePdf can hand it to onWrite.
            fd = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_WRITE);
            fileDescriptor = fd;
            // A4, 300 by 300 dpi, colour and no margins; the same object is later passed as both
            // the old and the new attributes.
            PrintAttributes meta = (new PrintAttributes.Builder())
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("id", "print", 300, 300))
                    //颜色
                    .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                    //边界
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                    .build();
            pageRanges =new PageRange[]{PageRange.ALL_PAGES};

            adapter =  view.createPrintDocumentAdapter();
            // onStart must come before onLayout in the adapter's lifecycle.
            adapter.onStart();
            printAdapter = adapter;
            final PrintDocumentAdapter layoutAdapter = printAdapter;
            final ParcelFileDescriptor layoutFd = fd;
            CancellationSignal cancellationSignal = new CancellationSignal();
            PrintDocumentAdapter.LayoutResultCallback layoutCallback = createLayoutCallback(new InvocationHandler() {
                @Override
                public Object invoke(Object o, Method method, Object[] args) throws Throwable {
                    if(method.getName().equals("onLayoutFinished")){
                        // Passes the absolute path, so onSuccess gets the full location rather
                        // than the bare fileName.
                        try {
                            writePdf(context, pdfFile.getAbsolutePath(), callback);
                        } catch (IOException e) {
                            e.printStackTrace();
                            release(layoutAdapter, layoutFd);
                            if(callback != null){
                                callback.onFailure();
                            }
                        }
                    }else{
                        release(layoutAdapter, layoutFd);
                        if(callback != null){
                            callback.onFailure();
                        }
                    }
                    return null;
                }
            }, dexDir.getAbsoluteFile());
            // The result arrives only through layoutCallback and then the PrintCallback; this method
            // itself returns nothing about success.
            adapter.onLayout(meta, meta, cancellationSignal, layoutCallback, new Bundle());

        } catch (IOException e) {
            // Creating or opening the file failed, so layout never starts and the caller learns of
            // it through onFailure.
            e.printStackTrace();
            release(printAdapter, fd);
            if(callback != null){
                callback.onFailure();
            }
        }
    }
}
