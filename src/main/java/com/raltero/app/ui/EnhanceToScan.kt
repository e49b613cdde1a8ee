package com.raltero.app.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.raltero.app.util.DocumentScanUtils
import com.raltero.app.util.DocumentScanUtils.ScanEnhanceMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Heavy work runs in the caller's context; only the hand-off of the result switches to the main
 * thread.
 */
internal suspend fun enhanceToScan(
    context: Context,
    bmp: Bitmap,
    isEnhancing: MutableState<Boolean>,
    isImageCorrected: MutableState<Boolean>,
    scanMode: MutableState<ScanEnhanceMode>,
    enhancedBitmap: MutableState<Bitmap?>,
) {
    isEnhancing.value = true
    // OpenCV is initialised before any scan call below uses it.
    DocumentScanUtils.initOpenCV(context)
    val enhanced = DocumentScanUtils.enhanceScan(
        if (isImageCorrected.value) bmp else DocumentScanUtils.correctDocument(bmp),
        scanMode.value,
    )
    withContext(Dispatchers.Main) {
        enhanceToScanResult(enhanced, enhancedBitmap, isEnhancing)
    }
}
