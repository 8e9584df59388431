package com.zalvara.tgj;

import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Test helper: pdfium (served, under AndroidPdfViewer) reads PDFs in a native library built for
 * Android devices only, which the JVM under Robolectric cannot load. This shadow stands in for the
 * part of that native layer that opens a document, from memory or from a file: its pages, one for each page object
 * in the file, each as large as its media box (in points, drawn at the dpi asked for); pages are
 * drawn blank. PdfiumCore's and the viewer's own Java code run unchanged above it. Registered for
 * every test in robolectric.properties.
 */
@Implements(PdfiumCore.class)
public class ShadowPdfiumCore {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])(.*?)endobj", Pattern.DOTALL);
    private static final Pattern BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)");
    /** The open documents, by handle: the width and height of each page, in points. */
    private static final Map<Long, List<double[]>> documents = new ConcurrentHashMap<>();

    @RealObject
    private PdfiumCore core;

    @Resetter
    public static void reset() {
        documents.clear();
    }

    @Implementation
    protected long nativeOpenMemDocument(byte[] data, String password) throws IOException {
        String file = new String(data, StandardCharsets.ISO_8859_1);
        if (!file.startsWith("%PDF-")) {
            throw new IOException("File not in PDF format or corrupted.");
        }
        List<double[]> pages = new ArrayList<>();
        for (Matcher page = PAGE.matcher(file); page.find(); ) {
            // The page's own media box, else the one its parent gives it.
            Matcher box = BOX.matcher(page.group(1));
            if (!box.find() && !(box = BOX.matcher(file)).find()) {
                throw new IOException("Page without a media box.");
            }
            pages.add(new double[] {Double.parseDouble(box.group(3)) - Double.parseDouble(box.group(1)),
                    Double.parseDouble(box.group(4)) - Double.parseDouble(box.group(2))});
        }
        documents.put(documents.size() + 1L, pages);
        return documents.size();
    }

    /** A file (a PDF on the phone, as the viewer opens one by its path): read whole, then as from memory. */
    @Implementation
    protected PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        byte[] data = new FileInputStream(fd.getFileDescriptor()).readAllBytes();
        fd.close();
        return core.newDocument(data, password);
    }

    @Implementation
    protected int nativeGetPageCount(long document) {
        return documents.get(document).size();
    }

    @Implementation
    protected Size nativeGetPageSizeByIndex(long document, int index, int dpi) {
        double[] points = documents.get(document).get(index);
        return new Size((int) (points[0] * dpi / 72), (int) (points[1] * dpi / 72));
    }
}
