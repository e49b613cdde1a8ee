// Stand-in for iText 7 (com.itextpdf), whose licence rules it out here: the few types that
// util/PdfToWordConverter.kt and util/PdfTextEventListener.java use, handing the work on to Apache
// PDFBox. See README, "Stand-ins".
package com.itextpdf.kernel.font;

import com.itextpdf.io.font.FontProgram;

/** A font used on a page. */
public class PdfFont {
    private final FontProgram fontProgram;

    public PdfFont(FontProgram fontProgram) {
        this.fontProgram = fontProgram;
    }

    public FontProgram getFontProgram() {
        return fontProgram;
    }
}
