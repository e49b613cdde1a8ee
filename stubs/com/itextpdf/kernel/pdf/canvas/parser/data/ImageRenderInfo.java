// Stand-in for iText 7 (com.itextpdf), whose licence rules it out here: the few types that
// util/PdfToWordConverter.kt and util/PdfTextEventListener.java use, handing the work on to Apache
// PDFBox. See README, "Stand-ins".
package com.itextpdf.kernel.pdf.canvas.parser.data;

import com.itextpdf.kernel.geom.Vector;
import com.itextpdf.kernel.pdf.xobject.PdfImageXObject;

/** An image drawn on a page. */
public class ImageRenderInfo implements IEventData {
    private final PdfImageXObject image;
    private final Vector startPoint;

    public ImageRenderInfo(PdfImageXObject image, Vector startPoint) {
        this.image = image;
        this.startPoint = startPoint;
    }

    public PdfImageXObject getImage() {
        return image;
    }

    /** Where the image's lower left corner lands on the page. */
    public Vector getStartPoint() {
        return startPoint;
    }
}
