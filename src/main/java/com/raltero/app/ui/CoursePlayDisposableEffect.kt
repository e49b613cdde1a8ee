/*
 * Disposal hook for a DisposableEffect. When the effect leaves, it frees a PDFView held in shared
 * state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.github.barteksc.pdfviewer.PDFView

class CoursePlayDisposableEffect(private val pdfViewRef: androidx.compose.runtime.MutableState<Any?>) : (DisposableEffectScope) -> DisposableEffectResult {

    override operator fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
            // The ref is typed Any?, so it is recycled only if it actually holds a PDFView. It is
            // then nulled so the view is no longer kept.
            return disposableEffectScope.onDispose {
                (pdfViewRef.value as? PDFView)?.recycle()
                pdfViewRef.value = null
            }

}
}
