/*
 * Keeps a g_2 view and an e1_2 state and forwards each received page number, with both, to
 * onPageChanged on a CourseCenterScreenKt helper class.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.e1_2;
import com.github.barteksc.pdfviewer.g_2;

public final class PdfPageChangeHandler {
    public final g_2 $pdfView;

    public final e1_2 $totalPages$delegate;

    /**
     * Arguments arrive state first and view second, but the forwarded call takes the view first.
     */
    public PdfPageChangeHandler(e1_2 mutableState, g_2 g_2Var) {
        this.$pdfView = g_2Var;
        this.$totalPages$delegate = mutableState;
    }

    public final void onPageChanged(int i) {
        CourseCenterScreenKt$CoursePlayScreen$2$1$1$9$2$3$1.onPageChanged(this.$pdfView, this.$totalPages$delegate, i);
    }
}
