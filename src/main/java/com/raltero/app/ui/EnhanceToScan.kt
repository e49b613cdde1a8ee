/*
 * Enhances the held page image as a scan on a background coroutine. launchDocumentEnhance reads
 * the page and launches enhanceToScan on Dispatchers.Default. enhanceToScan raises isEnhancing,
 * initialises OpenCV, corrects the page if needed and enhances it in the selected scanMode. It
 * then switches to the main thread and passes the result to enhanceToScanUpdate.
 */
package com.raltero.app.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.raltero.app.util.DocumentScanUtils
import com.raltero.app.util.DocumentScanUtils.ScanEnhanceMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun enhanceToScan(
    context: Context,
    bmp: Bitmap,
    isEnhancing: MutableState<Boolean>,
    isImageCorrected: MutableState<Boolean>,
    scanMode: MutableState<ScanEnhanceMode>,
    enhancedBitmap: MutableState<Bitmap?>,
) {
    isEnhancing.value = true
    DocumentScanUtils.initOpenCV(context)
    // Correction is skipped when isImageCorrected is true, so a page that is already corrected is
    // not run through correctDocument a second time.
    val enhanced = DocumentScanUtils.enhanceScan(
        if (isImageCorrected.value) bmp else DocumentScanUtils.correctDocument(bmp),
        scanMode.value,
    )
    withContext(Dispatchers.Main) {
        enhanceToScanUpdate(enhanced, enhancedBitmap, isEnhancing)
    }
}

/** Enhances the held page in the chosen colour mode off the main thread (see [enhanceToScan]). */
internal fun launchDocumentEnhance(
    imageBitmap: MutableState<Bitmap?>,
    isEnhancing: MutableState<Boolean>,
    isImageCorrected: MutableState<Boolean>,
    scanMode: MutableState<ScanEnhanceMode>,
    scope: CoroutineScope,
    context: Context,
    enhancedBitmap: MutableState<Bitmap?>,
) {
    // With no held page, nothing is launched and isEnhancing is left unchanged.
    val bmp = imageBitmap.value ?: return
    scope.launch(Dispatchers.Default) { enhanceToScan(context, bmp, isEnhancing, isImageCorrected, scanMode, enhancedBitmap) }
}
