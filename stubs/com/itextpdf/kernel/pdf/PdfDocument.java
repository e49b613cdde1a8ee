// Stand-in for iText 7 (com.itextpdf), whose licence rules it out here: the few types that
// util/PdfToWordConverter.kt and util/PdfTextEventListener.java use, handing the work on to Apache
// PDFBox. See README, "Stand-ins".
package com.itextpdf.kernel.pdf;

import java.io.Closeable;
import java.io.IOException;

/** A document opened from a reader; pages are numbered from 1. */
public class PdfDocument implements Closeable {
    private final PdfReader reader;

    public PdfDocument(PdfReader reader) {
        this.reader = reader;
    }

    public int getNumberOfPages() {
        return reader.document.getNumberOfPages();
    }

    public PdfPage getPage(int pageNum) {
        if (pageNum < 1 || pageNum > getNumberOfPages()) {
            throw new IndexOutOfBoundsException("Requested page number " + pageNum + " is out of bounds.");
        }
        return new PdfPage(reader.document, pageNum);
    }

    /** Closes the document and its reader. */
    @Override
    public void close() {
        try {
            reader.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
