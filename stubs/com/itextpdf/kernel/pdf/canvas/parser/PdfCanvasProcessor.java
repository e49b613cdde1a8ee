// Stand-in for iText 7 (com.itextpdf), whose licence rules it out here: the few types that
// util/PdfToWordConverter.kt and util/PdfTextEventListener.java use, handing the work on to Apache
// PDFBox. See README, "Stand-ins".
package com.itextpdf.kernel.pdf.canvas.parser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.itextpdf.io.font.FontNames;
import com.itextpdf.io.font.FontProgram;
import com.itextpdf.kernel.colors.Color;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.geom.LineSegment;
import com.itextpdf.kernel.geom.Vector;
import com.itextpdf.kernel.pdf.PdfPage;
import com.itextpdf.kernel.pdf.canvas.parser.data.IEventData;
import com.itextpdf.kernel.pdf.canvas.parser.data.ImageRenderInfo;
import com.itextpdf.kernel.pdf.canvas.parser.data.TextRenderInfo;
import com.itextpdf.kernel.pdf.canvas.parser.listener.IEventListener;
import com.itextpdf.kernel.pdf.xobject.PdfImageXObject;

import org.apache.pdfbox.contentstream.operator.Operator;
import org.apache.pdfbox.contentstream.operator.color.SetNonStrokingColor;
import org.apache.pdfbox.contentstream.operator.color.SetNonStrokingColorN;
import org.apache.pdfbox.contentstream.operator.color.SetNonStrokingColorSpace;
import org.apache.pdfbox.contentstream.operator.color.SetNonStrokingDeviceCMYKColor;
import org.apache.pdfbox.contentstream.operator.color.SetNonStrokingDeviceGrayColor;
import org.apache.pdfbox.contentstream.operator.color.SetNonStrokingDeviceRGBColor;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.graphics.PDXObject;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;
import org.apache.pdfbox.util.Matrix;

/** Walks a page's content with PDFBox and tells the listener of each word and image. */
public class PdfCanvasProcessor {
    private final IEventListener listener;

    public PdfCanvasProcessor(IEventListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike iText, which reports events in content-stream order, this stub reports each image of
     * the page while PDFBox reads the content, and each word only afterwards when PDFTextStripper
     * writes the page out, so images come before the page's text; only RENDER_TEXT and
     * RENDER_IMAGE are ever sent, where iText also sends path, clip and begin or end of text
     * events.
     */
    public void processPageContent(PdfPage page) {
        try {
            PageWalker walker = new PageWalker();
            walker.setStartPage(page.getPageNumber());
            walker.setEndPage(page.getPageNumber());
            walker.getText(page.getDocument());
            walker.flush();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read page " + page.getPageNumber() + ": " + e.getMessage(), e);
        }
    }

    private void emit(IEventData data, EventType type) {
        Set<EventType> wanted = listener.getSupportedEvents();
        if (wanted == null || wanted.contains(type)) {
            listener.eventOccurred(data, type);
        }
    }

    private final class PageWalker extends PDFTextStripper {
        /** The fill colour in force when each glyph was shown, as 0xRRGGBB. */
        private final Map<TextPosition, Integer> glyphColors = new IdentityHashMap<>();
        private String pendingText;
        private List<TextPosition> pendingGlyphs;

        PageWalker() {
            addOperator(new SetNonStrokingColorSpace(this));
            addOperator(new SetNonStrokingColor(this));
            addOperator(new SetNonStrokingColorN(this));
            addOperator(new SetNonStrokingDeviceGrayColor(this));
            addOperator(new SetNonStrokingDeviceRGBColor(this));
            addOperator(new SetNonStrokingDeviceCMYKColor(this));
        }

        @Override
        protected void processTextPosition(TextPosition text) {
            try {
                glyphColors.put(text, getGraphicsState().getNonStrokingColor().toRGB());
            } catch (IOException | RuntimeException e) {
                // a colour that can't be converted is left out
            }
            super.processTextPosition(text);
        }

        @Override
        protected void processOperator(Operator operator, List<COSBase> operands) throws IOException {
            if ("Do".equals(operator.getName()) && !operands.isEmpty() && operands.get(0) instanceof COSName) {
                PDXObject xobject = getResources().getXObject((COSName) operands.get(0));
                if (xobject instanceof PDImageXObject) {
                    Matrix ctm = getGraphicsState().getCurrentTransformationMatrix();
                    emit(new ImageRenderInfo(new PdfImageXObject((PDImageXObject) xobject),
                            new Vector(ctm.getTranslateX(), ctm.getTranslateY(), 1f)), EventType.RENDER_IMAGE);
                }
            }
            super.processOperator(operator, operands);
        }

        @Override
        protected void writeString(String text, List<TextPosition> textPositions) {
            flush();
            pendingText = text;
            pendingGlyphs = new ArrayList<>(textPositions);
        }

        @Override
        protected void writeWordSeparator() {
            if (pendingText != null) pendingText += " ";
        }

        @Override
        protected void writeLineSeparator() {
            flush();
        }

        void flush() {
            if (pendingText == null || pendingGlyphs.isEmpty()) {
                pendingText = null;
                return;
            }
            TextPosition first = pendingGlyphs.get(0);
            Matrix m = first.getTextMatrix();
            String fontName = first.getFont() != null ? first.getFont().getName() : null;
            Integer rgb = glyphColors.get(first);
            // The first glyph's colour stands for the whole word, and it is null when that colour
            // could not be converted, whereas iText always gives the graphics state's fill colour.
            Color color = rgb == null ? null : new Color(new float[]{
                    ((rgb >> 16) & 0xFF) / 255f, ((rgb >> 8) & 0xFF) / 255f, (rgb & 0xFF) / 255f});
            emit(new TextRenderInfo(pendingText, first.getFontSizeInPt(),
                    new PdfFont(new FontProgram(new FontNames(fontName))),
                    new LineSegment(new Vector(m.getTranslateX(), m.getTranslateY(), 1f)), color), EventType.RENDER_TEXT);
            pendingText = null;
        }
    }
}
