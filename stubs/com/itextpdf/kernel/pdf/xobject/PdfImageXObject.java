// Stand-in for iText 7 (com.itextpdf), whose licence rules it out here: the few types that
// util/PdfToWordConverter.kt and util/PdfTextEventListener.java use, handing the work on to Apache
// PDFBox. See README, "Stand-ins".
package com.itextpdf.kernel.pdf.xobject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

/** An image drawn on a page. */
public class PdfImageXObject {
    private final PDImageXObject image;

    public PdfImageXObject(PDImageXObject image) {
        this.image = image;
    }

    /** The image as a file: its JPEG data as stored, else the decoded image as PNG. */
    public byte[] getImageBytes() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if ("jpg".equals(image.getSuffix())) {
                try (InputStream in = image.getStream().createInputStream(Collections.singletonList(COSName.DCT_DECODE.getName()))) {
                    in.transferTo(out);
                }
            } else {
                ImageIO.write(image.getImage(), "png", out);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read image: " + e.getMessage(), e);
        }
    }

    public float getWidth() {
        return image.getWidth();
    }

    public float getHeight() {
        return image.getHeight();
    }
}
