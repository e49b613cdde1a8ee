// Stand-in for iText 7 (com.itextpdf), whose licence rules it out here: the few types that
// util/PdfToWordConverter.kt and util/PdfTextEventListener.java use, handing the work on to Apache
// PDFBox. See README, "Stand-ins".
package com.itextpdf.kernel.pdf;

import org.apache.pdfbox.pdmodel.PDDocument;

/** One page of a document. */
public class PdfPage {
    private final PDDocument document;
    private final int pageNumber;

    PdfPage(PDDocument document, int pageNumber) {
        this.document = document;
        this.pageNumber = pageNumber;
    }

    /** The document the page is in (PDFBox's view of it). */
    public PDDocument getDocument() {
        return document;
    }

    /** The page's number, from 1. */
    public int getPageNumber() {
        return pageNumber;
    }
}
