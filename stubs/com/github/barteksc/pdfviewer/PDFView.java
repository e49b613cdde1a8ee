// Stand-in for android-pdf-viewer's PDFView (com.github.barteksc:android-pdf-viewer), which no
// registry here serves: a View that shows one page at a time, rendered by Android's PdfRenderer to
// the view's width. See README, "Stand-ins".
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

import java.io.File;
import java.io.IOException;

public class PDFView extends View {
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;
    private int currentPage;
    private Bitmap pageBitmap;
    private int pageBitmapIndex = -1;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Shows the page with this index (from 0), clamped to the document. */
    public void jumpTo(int page) {
        if (renderer == null) return;
        currentPage = Math.max(0, Math.min(page, renderer.getPageCount() - 1));
        invalidate();
    }

    /** Closes the document and frees the page bitmap. */
    public void recycle() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
            }
            descriptor = null;
        }
        if (pageBitmap != null) {
            pageBitmap.recycle();
            pageBitmap = null;
        }
        pageBitmapIndex = -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (renderer == null || getWidth() == 0) return;
        // This stub renders the page on the UI thread while drawing, unlike the library, which
        // renders pages on a background thread.
        if (pageBitmap == null || pageBitmapIndex != currentPage || pageBitmap.getWidth() != getWidth()) {
            PdfRenderer.Page page = renderer.openPage(currentPage);
            int width = getWidth();
            int height = Math.max(1, (int) ((long) width * page.getHeight() / Math.max(1, page.getWidth())));
            if (pageBitmap != null) pageBitmap.recycle();
            pageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            pageBitmap.eraseColor(Color.WHITE);
            page.render(pageBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            pageBitmapIndex = currentPage;
        }
        canvas.drawBitmap(pageBitmap, 0f, 0f, paint);
    }

    private void open(File file, boolean night, OnErrorListener onError) {
        recycle();
        try {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
            currentPage = 0;
            // night mode shows the page inverted: light text on a dark page
            paint.setColorFilter(night ? new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                    -1, 0, 0, 0, 255,
                    0, -1, 0, 0, 255,
                    0, 0, -1, 0, 255,
                    0, 0, 0, 1, 0})) : null);
            invalidate();
        } catch (IOException | RuntimeException e) {
            recycle();
            if (onError != null) onError.onError(e);
        }
    }

    /** What to open and how; load() opens it. */
    public class Configurator {
        private final File file;
        private boolean nightMode;
        private OnErrorListener onErrorListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator nightMode(boolean nightMode) {
            this.nightMode = nightMode;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        /**
         * The document opens at once on the calling thread in this stub, and any failure reaches
         * onError before load() returns; the library's load() decodes in the background and
         * reports later.
         */
        public void load() {
            open(file, nightMode, onErrorListener);
        }
    }
}
