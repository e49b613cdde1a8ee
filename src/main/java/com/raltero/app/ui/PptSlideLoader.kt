/*
 * Parses a local .pptx or .ppt file into a list of SlideData on Dispatchers.IO and stores it in
 * Compose state, with the parsing flag set around the work.
 */
package com.raltero.app.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import com.raltero.app.util.DocumentTextUtil
import com.raltero.app.util.SlideData
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadPptSlides(
    parsing: MutableState<Boolean>,
    file: File,
    slides: MutableState<List<SlideData>?>,
) {
    parsing.value = true
    slides.value = withContext(Dispatchers.IO) {
        parsePptFile(file)
    }
    parsing.value = false
}

private fun parsePptFile(file: File): List<SlideData>? {
    return try {
        // Any other extension gives null, and a thrown exception is logged and also gives null, so
        // the safe call leaves slides null in both cases.
        when (file.extension.lowercase()) {
            "pptx" -> DocumentTextUtil.previewPptx(file)
            "ppt" -> DocumentTextUtil.previewPpt(file)
            else -> null
        }
    } catch (e: Exception) {

        Log.e("LocalPptxPreviewer", "preview failed: ${e.message}", e); null
    }?.slides as List<SlideData>?
}
