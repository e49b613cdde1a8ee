// Stand-in for iText 7 (com.itextpdf), whose licence rules it out here: the few types that
// util/PdfToWordConverter.kt and util/PdfTextEventListener.java use, handing the work on to Apache
// PDFBox. See README, "Stand-ins".
package com.itextpdf.kernel.pdf.canvas.parser.listener;

import java.util.Set;

import com.itextpdf.kernel.pdf.canvas.parser.EventType;
import com.itextpdf.kernel.pdf.canvas.parser.data.IEventData;

/** Receives the events of a page's content. */
public interface IEventListener {
    void eventOccurred(IEventData data, EventType type);

    /** The events wanted; null for all. */
    Set<EventType> getSupportedEvents();
}
