/*
 * Handles layout callbacks on the permission path: for onLayoutFinished it calls writePdf on the
 * listener's printer with the pdfFile path, and for any other method it finishes the adapter,
 * closes the file descriptor and reports the failure to the listener's callback, and returns null.
 */
package com.zalvara.tgj.common.utils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

class LayoutFinishedHandler implements InvocationHandler {
    final PermissionListener listener;
    LayoutFinishedHandler(PermissionListener listener){
        this.listener = listener;
    }
    @Override
    public Object invoke(Object o, Method method, Object[] args) throws Throwable {
        if(method.getName().equals("onLayoutFinished")){
            listener.printer.writePdf(listener.context, listener.printer.pdfFile.getAbsolutePath(), listener.callback);
        } else {
            PdfPrinter.release(listener.printer.adapter, listener.printer.fileDescriptor);
            if (listener.callback != null) {
                listener.callback.onFailure();
            }
        }

        return null;
    }
}
