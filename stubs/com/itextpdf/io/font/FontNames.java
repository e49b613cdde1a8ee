// Stand-in for iText 7 (com.itextpdf), whose licence rules it out here: the few types that
// util/PdfToWordConverter.kt and util/PdfTextEventListener.java use, handing the work on to Apache
// PDFBox. See README, "Stand-ins".
package com.itextpdf.io.font;

/** The names of a font. */
public class FontNames {
    private final String fontName;

    public FontNames(String fontName) {
        this.fontName = fontName;
    }

    /** The font's PostScript name, e.g. "ABCDEF+SimSun-Bold". */
    public String getFontName() {
        return fontName;
    }
}
