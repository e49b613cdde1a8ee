// Stand-in for iText 7 (com.itextpdf), whose licence rules it out here: the few types that
// util/PdfToWordConverter.kt and util/PdfTextEventListener.java use, handing the work on to Apache
// PDFBox. See README, "Stand-ins".
package com.itextpdf.kernel.pdf.canvas.parser.data;

import com.itextpdf.kernel.colors.Color;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.geom.LineSegment;

/** A piece of text shown on a page (here one word, with the space that follows it). */
public class TextRenderInfo implements IEventData {
    private final String text;
    private final float fontSize;
    private final PdfFont font;
    private final LineSegment baseline;
    private final Color fillColor;

    public TextRenderInfo(String text, float fontSize, PdfFont font, LineSegment baseline, Color fillColor) {
        this.text = text;
        this.fontSize = fontSize;
        this.font = font;
        this.baseline = baseline;
        this.fillColor = fillColor;
    }

    public String getText() {
        return text;
    }

    /** The size in points the text is shown at. */
    public float getFontSize() {
        return fontSize;
    }

    public PdfFont getFont() {
        return font;
    }

    public LineSegment getBaseline() {
        return baseline;
    }

    public Color getFillColor() {
        return fillColor;
    }
}
