/*
 * Creates a g_2 from the host Context, configures an f_2 holding it and o_2(file), calls a() on
 * that f_2, then stores the g_2 in pdfViewRef and returns it. The page-change and load-error
 * handlers are constructed with the shared MutableState holders, and k takes the isNight flag.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.appcompat.app.o_2
import androidx.compose.runtime.MutableState
import com.github.barteksc.pdfviewer.f_2
import com.github.barteksc.pdfviewer.g_2
import java.io.File

internal class CoursePlayPdfViewFactory(
    private val isNight: Boolean,
    private val pdfFile: MutableState<File?>,
    private val pdfViewRef: MutableState<g_2?>,
    private val pdfError: MutableState<String?>
) : (Context) -> g_2 {
    override fun invoke(ctx: Context): g_2 {
        val pdfView = g_2(ctx)
        val file = pdfFile.value

        val config = f_2(pdfView, o_2(file)).apply {
            b = true
            h = false
            c = true
            k = isNight
            g = 0
            d = PdfPageChangeHandler(pdfViewRef, pdfView)
            e = PdfLoadErrorHandler(pdfError)
        }
        config.a()
        // Set only after a() returns, so a throw there leaves the previous reference in place.
        pdfViewRef.value = pdfView
        return pdfView
    }

    companion object {
        /**
         * currentPage is not used; each call only stores pdfView again.
         */
        fun onPageChanged(pdfView: g_2, pdfViewRef: MutableState<g_2?>, currentPage: Int) {
            pdfViewRef.value = pdfView
        }

        fun onRenderError(pdfError: MutableState<String?>, t: Throwable) {
            // A null message renders as the fixed prefix followed by "null".
            pdfError.value = "渲染失败：${t.message}"
        }
    }
}
