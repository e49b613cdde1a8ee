/*
 * Keeps one e1_2 state and forwards each reported Throwable, with that state, to onRenderError on
 * a CourseCenterScreenKt helper class.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.e1_2;

public final class PdfLoadErrorHandler {
    public final e1_2 $loadError$delegate;

    public PdfLoadErrorHandler(e1_2 mutableState) {
        this.$loadError$delegate = mutableState;
    }

    public final void onLoadError(Throwable t) {
        CourseCenterScreenKt$CoursePlayScreen$2$1$1$9$2$3$1.onRenderError(this.$loadError$delegate, t);
    }
}
