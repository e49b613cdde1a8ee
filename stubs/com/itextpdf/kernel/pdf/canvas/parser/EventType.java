// Stand-in for iText 7 (com.itextpdf), whose licence rules it out here: the few types that
// util/PdfToWordConverter.kt and util/PdfTextEventListener.java use, handing the work on to Apache
// PDFBox. See README, "Stand-ins".
package com.itextpdf.kernel.pdf.canvas.parser;

/** What a content-stream event reports. */
public enum EventType {
    RENDER_TEXT,
    RENDER_IMAGE
}
