/*
 * Receives iText content-parser events and turns each non-blank text chunk into a TextItem and
 * each image that has bytes into an ImageItem. Both go into two public lists in the order the
 * events arrive, and callers read the lists once a parser has run with this listener. Font name,
 * colour and image position are read in nested try blocks that fall back to defaults. Any other
 * failure drops just that one item, so one bad chunk never stops parsing.
 */
package com.raltero.app.util;

import android.util.Log;

import com.itextpdf.io.font.FontNames;
import com.itextpdf.io.font.FontProgram;
import com.itextpdf.kernel.colors.Color;
import com.itextpdf.kernel.geom.Vector;
import com.itextpdf.kernel.pdf.canvas.parser.EventType;
import com.itextpdf.kernel.pdf.canvas.parser.data.IEventData;
import com.itextpdf.kernel.pdf.canvas.parser.data.ImageRenderInfo;
import com.itextpdf.kernel.pdf.canvas.parser.data.TextRenderInfo;
import com.itextpdf.kernel.pdf.canvas.parser.listener.IEventListener;
import com.itextpdf.kernel.pdf.xobject.PdfImageXObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Set;

import support.Checks;

/**
 * Collects text items with position info and images for PDF to Word conversion.
 */
public final class PdfTextEventListener implements IEventListener {
    /**
     * Filled only by eventOccurred and never cleared here, so reusing an instance keeps earlier
     * items.
     */
    public final ArrayList<TextItem> textItems = new ArrayList<>();
    public final ArrayList<ImageItem> imageBlocks = new ArrayList<>();

    @Override
    public final Set getSupportedEvents() {
        // Returning null asks iText to deliver every event type; eventOccurred filters by class
        // itself.
        return null;
    }

    @Override
    public final void eventOccurred(IEventData data, EventType type) {
        if (data == null) {
            return;
        }
        if (data instanceof TextRenderInfo) {
            try {
                String text = ((TextRenderInfo) data).getText();
                if (text == null) text = "";
                // Whitespace-only chunks are dropped, and a null text counts as empty.
                if (!kotlin.text.StringsKt.isBlank(text)) {
                    float fontSize = ((TextRenderInfo) data).getFontSize();
                    // Stays empty when the font or its names cannot be read; the empty name still
                    // goes to bold detection and font mapping.
                    String fontName = "";
                    try {
                        FontProgram fp = ((TextRenderInfo) data).getFont().getFontProgram();
                        FontNames fontNames = fp != null ? fp.getFontNames() : null;
                        String fname = fontNames != null ? fontNames.getFontName() : null;
                        if (fname != null) fontName = fname;
                    } catch (Exception e) { /* use default */ }
                    String lowerName = fontName.toLowerCase(Locale.ROOT);
                    Checks.checkNotNull(lowerName, "toLowerCase(...)");
                    // Bold is guessed from the name alone, matching bold, heavy or black in any
                    // case; for example, Helvetica-Bold gives true.
                    boolean bold = kotlin.text.StringsKt.contains(lowerName, "bold", false)
                            || fontName.toLowerCase(Locale.ROOT).contains("heavy")
                            || fontName.toLowerCase(Locale.ROOT).contains("black");
                    // Position is the start of the text baseline: index 0 is x and index 1 is y,
                    // in PDF coordinates.
                    Vector startPoint = ((TextRenderInfo) data).getBaseline().getStartPoint();
                    float x = startPoint.get(0);
                    float y = startPoint.get(1);
                    String color = null;
                    try {
                        Color fillColor = ((TextRenderInfo) data).getFillColor();
                        if (fillColor != null) {
                            float[] cv = fillColor.getColorValue();
                            if (cv != null && cv.length >= 3) {
                                // Four components are read as CMYK and three as RGB, each in the
                                // range 0 to 1. One-component gray never reaches here, so it
                                // leaves color null.
                                boolean cmyk = cv.length == 4;
                                float k = cmyk ? cv[3] : 0f;
                                // Example: CMYK 0,1,1,0 gives r=255, g=0, b=0, which is FF0000.
                                // The int cast truncates, so 0.5 becomes 127.
                                int r = kotlin.ranges.RangesKt.coerceIn((int) ((cmyk ? (1 - cv[0]) * (1 - k) : cv[0]) * 255), 0, 255);
                                int g = kotlin.ranges.RangesKt.coerceIn((int) ((cmyk ? (1 - cv[1]) * (1 - k) : cv[1]) * 255), 0, 255);
                                int b = kotlin.ranges.RangesKt.coerceIn((int) ((cmyk ? (1 - cv[2]) * (1 - k) : cv[2]) * 255), 0, 255);
                                // Pure black is stored as null, the same as no colour.
                                if (r != 0 || g != 0 || b != 0) {
                                    color = String.format(Locale.US, "%02X%02X%02X",
                                            Arrays.copyOf(new Object[]{r, g, b}, 3));
                                    Checks.checkNotNull(color, "format(...)");
                                }
                            }
                        }
                    } catch (Exception e) { /* skip color */ }

                    String fontFamily = PdfToWordConverter.INSTANCE.mapFontName(fontName);
                    this.textItems.add(new TextItem(text, x, y, fontSize, bold, color, fontFamily));
                }
            } catch (Exception e) { /* skip this text item */ }
        } else if (data instanceof ImageRenderInfo) {
            try {
                PdfImageXObject imageXObject = ((ImageRenderInfo) data).getImage();
                if (imageXObject != null) {
                    byte[] imageBytes = imageXObject.getImageBytes();
                    // Images with empty or missing bytes are skipped.
                    if (imageBytes != null && imageBytes.length != 0) {
                        int width = (int) imageXObject.getWidth();
                        int height = (int) imageXObject.getHeight();
                        // Stays 0 when the start point cannot be read.
                        float yPos = 0f;
                        try {
                            Vector startPt = ((ImageRenderInfo) data).getStartPoint();
                            yPos = startPt.get(1);
                        } catch (Exception e) { /* use default */ }
                        this.imageBlocks.add(new ImageItem(imageBytes, width, height, yPos));
                        Log.d("PdfToWordConverter", "Image extracted: " + width
                                + "x" + height + ", y=" + yPos + ", bytes=" + imageBytes.length);
                    }
                }
            } catch (Exception e) {
                // Only the message is logged; the item is dropped and parsing continues.
                com.raltero.app.util.LogLines.warn("Image extraction failed: ", e.getMessage(), "PdfToWordConverter");
            }
        }
    }
}
