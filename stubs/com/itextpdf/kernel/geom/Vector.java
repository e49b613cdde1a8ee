// Stand-in for iText 7 (com.itextpdf), whose licence rules it out here: the few types that
// util/PdfToWordConverter.kt and util/PdfTextEventListener.java use, handing the work on to Apache
// PDFBox. See README, "Stand-ins".
package com.itextpdf.kernel.geom;

/** A point in page space (PDF user units, origin at the bottom left). */
public class Vector {
    private final float[] vals;

    public Vector(float x, float y, float z) {
        this.vals = new float[]{x, y, z};
    }

    /** Coordinate 0 (x), 1 (y) or 2 (z). */
    public float get(int index) {
        return vals[index];
    }
}
