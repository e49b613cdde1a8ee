/*
 * Returns a click handler that chooses scan output over editable text. It closes the mode dialog,
 * forces color enhancement, starts enhancing the current bitmap and drops any pending recognition
 * URI.
 */
package com.raltero.app.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.raltero.app.util.DocumentScanUtils
import kotlinx.coroutines.CoroutineScope

/**
 * scanMode is set before launchDocumentEnhance receives it, so the launch sees COLOR. The cleared
 * URI leaves nothing for a later recognize confirmation.
 */
internal fun EnhanceScanAction(
    showModeSelectDialog: MutableState<Boolean>,
    outputMode: MutableState<ScanOutputMode>,
    scanMode: MutableState<DocumentScanUtils.ScanEnhanceMode>,
    scope: CoroutineScope,
    imageBitmap: MutableState<Bitmap?>,
    context: Context,
    isEnhancing: MutableState<Boolean>,
    isImageCorrected: MutableState<Boolean>,
    enhancedBitmap: MutableState<Bitmap?>,
    pendingRecognizeUri: MutableState<String?>,
): () -> Unit = {
    showModeSelectDialog.value = false
    outputMode.value = ScanOutputMode.SCAN
    scanMode.value = DocumentScanUtils.ScanEnhanceMode.COLOR
    launchDocumentEnhance(imageBitmap, isEnhancing, isImageCorrected, scanMode, scope, context, enhancedBitmap)
    pendingRecognizeUri.value = null
}
