// Stand-in for iText 7 (com.itextpdf), whose licence rules it out here: the few types that
// util/PdfToWordConverter.kt and util/PdfTextEventListener.java use, handing the work on to Apache
// PDFBox. See README, "Stand-ins".
package com.itextpdf.io.font;

/** A font's program; here it only knows the font's names. */
public class FontProgram {
    private final FontNames fontNames;

    public FontProgram(FontNames fontNames) {
        this.fontNames = fontNames;
    }

    public FontNames getFontNames() {
        return fontNames;
    }
}
