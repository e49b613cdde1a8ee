// Stand-in for iText 7 (com.itextpdf), whose licence rules it out here: the few types that
// util/PdfToWordConverter.kt and util/PdfTextEventListener.java use, handing the work on to Apache
// PDFBox. See README, "Stand-ins".
package com.itextpdf.kernel.pdf.canvas.parser;

import java.io.IOException;

import com.itextpdf.kernel.pdf.PdfPage;

import org.apache.pdfbox.text.PDFTextStripper;

/** Plain text of a page. */
public final class PdfTextExtractor {
    private PdfTextExtractor() {
    }

    public static String getTextFromPage(PdfPage page) {
        try {
            PDFTextStripper stripper = new PDFTextStripper();
            stripper.setStartPage(page.getPageNumber());
            stripper.setEndPage(page.getPageNumber());
            return stripper.getText(page.getDocument());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read page " + page.getPageNumber() + ": " + e.getMessage(), e);
        }
    }
}
