// Stand-in for android-pdf-viewer (com.github.barteksc:android-pdf-viewer), which no registry here
// serves. See README, "Stand-ins".
package com.github.barteksc.pdfviewer.listener;

/** Told when a document cannot be opened. */
public interface OnErrorListener {
    void onError(Throwable t);
}
