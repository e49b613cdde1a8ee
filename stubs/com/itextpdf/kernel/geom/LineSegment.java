// Stand-in for iText 7 (com.itextpdf), whose licence rules it out here: the few types that
// util/PdfToWordConverter.kt and util/PdfTextEventListener.java use, handing the work on to Apache
// PDFBox. See README, "Stand-ins".
package com.itextpdf.kernel.geom;

/** A line in page space; here a text baseline, known by where it starts. */
public class LineSegment {
    private final Vector startPoint;

    public LineSegment(Vector startPoint) {
        this.startPoint = startPoint;
    }

    public Vector getStartPoint() {
        return startPoint;
    }
}
