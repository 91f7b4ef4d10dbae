/*
 * Replaces PdfDocument's methods under Robolectric so that PDF-building code runs on the JVM and
 * the text it draws can be read back. One page is open at a time: startPage wraps a TextCanvas in
 * a Page, finishPage moves that page's PageInfo into pages and its captured lines into text, and
 * writeTo emits only what finished pages left there. currentPage is the open-page flag that all
 * three check.
 */
package com.ralsatec.dailyexpensetracker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Test-only stand-in for PdfDocument, whose native side Robolectric lacks. Use with
 * {@code @Config(shadows = ShadowPdfDocument.class)}. Each started page draws on a real Bitmap-backed
 * Canvas that also keeps the text drawn on it; writeTo writes plain text instead of PDF:
 * <pre>
 * %PDF-shadow
 * pages=N
 * page 1
 * (each drawText string of page 1, one a line)
 * page 2 ...
 * </pre>
 * As on a device, nothing works on a closed document ("document is closed!").
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {

    public static final String HEADER = "%PDF-shadow";

    private final List<PdfDocument.PageInfo> pages = new ArrayList<>();
    /**
     * Grows only in finishPage, so text drawn on a page that is never finished never reaches
     * writeTo.
     */
    private final StringBuilder text = new StringBuilder();
    private PdfDocument.Page currentPage;
    private TextCanvas currentCanvas;
    private boolean closed;

    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        throwIfClosed();
        if (currentPage != null) {
            throw new IllegalStateException("Previous page not finished!");
        }
        // Bitmap.createBitmap rejects a zero or negative width or height, so page sizes must be
        // positive.
        currentCanvas = new TextCanvas(Bitmap.createBitmap(pageInfo.getPageWidth(), pageInfo.getPageHeight(),
                Bitmap.Config.ARGB_8888));
        // Page's (Canvas, PageInfo) constructor isn't public, hence the reflection;
        // page.getCanvas() then returns the TextCanvas.
        currentPage = ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, currentCanvas),
                ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
        return currentPage;
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        throwIfClosed();
        // Identity check: only the page from the last startPage passes, and finishing it twice
        // fails because currentPage is null by then.
        if (page == null || page != currentPage) {
            throw new IllegalStateException("invalid page");
        }
        pages.add(page.getInfo());
        // pages grows first so that its size is this page's number, as in "page 1" for the first
        // finished page.
        text.append("page ").append(pages.size()).append('\n').append(currentCanvas.text);
        ReflectionHelpers.callInstanceMethod(page, "finish");
        currentPage = null;
        currentCanvas = null;
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        throwIfClosed();
        if (currentPage != null) {
            throw new IllegalStateException("Current page not finished!");
        }
        // Can be called repeatedly; pages that drew "a" and then "b" give
        // "%PDF-shadow\npages=2\npage 1\na\npage 2\nb\n".
        out.write((HEADER + "\npages=" + pages.size() + "\n" + text).getBytes(StandardCharsets.UTF_8));
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        return Collections.unmodifiableList(pages);
    }

    @Implementation
    protected void close() {
        // There is no throwIfClosed here, so closing twice is allowed; closed is never reset.
        closed = true;
        currentPage = null;
    }

    @Implementation
    protected void finalize() {
    }

    private void throwIfClosed() {
        if (closed) {
            throw new IllegalStateException("document is closed!");
        }
    }

    /** A Bitmap-backed Canvas that keeps each string drawn with drawText, one a line. */
    private static final class TextCanvas extends Canvas {
        final StringBuilder text = new StringBuilder();

        TextCanvas(Bitmap bitmap) {
            super(bitmap);
        }

        /**
         * Only this String overload is recorded; the other drawText forms paint without recording
         * anything.
         */
        @Override
        public void drawText(String s, float x, float y, Paint paint) {
            text.append(s).append('\n');
            super.drawText(s, x, y, paint);
        }
    }
}
