// Stand-in for iText 7 (com.itextpdf), whose licence rules it out here: the few types that
// util/PdfToWordConverter.kt and util/PdfTextEventListener.java use, handing the work on to Apache
// PDFBox. See README, "Stand-ins".
package com.itextpdf.kernel.pdf;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

/** Reads a PDF file. */
public class PdfReader implements Closeable {
    final PDDocument document;

    public PdfReader(File file) throws IOException {
        this.document = Loader.loadPDF(file);
    }

    @Override
    public void close() throws IOException {
        document.close();
    }
}
