/*
 * Click handler that selects the SCAN output mode and, if needed, starts document enhancement
 * through launchDocumentEnhance, passing on the image, progress, correction,
 * mode and result states it shares with the screen.
 */
package com.raltero.app.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.raltero.app.util.DocumentScanUtils
import kotlinx.coroutines.CoroutineScope

internal class ScanOrEnhanceAction(
    private val outputMode: MutableState<ScanOutputMode>,
    private val enhancedBitmap: MutableState<Bitmap?>,
    private val isEnhancing: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val imageBitmap: MutableState<Bitmap?>,
    private val context: Context,
    private val isImageCorrected: MutableState<Boolean>,
    private val scanMode: MutableState<DocumentScanUtils.ScanEnhanceMode>,
) : Function0<Unit> {
    override operator fun invoke() {
        // The mode switches before the check, so the view changes even when no enhancement is
        // started.
        this.outputMode.value = ScanOutputMode.SCAN
        // Enhancement launches only if there is no enhanced bitmap yet and none is running, so
        // repeated taps reuse the stored result instead of starting duplicate jobs.
        if (this.enhancedBitmap.value == null && !this.isEnhancing.value) {
            launchDocumentEnhance(
                imageBitmap = this.imageBitmap,
                isEnhancing = this.isEnhancing,
                isImageCorrected = this.isImageCorrected,
                scanMode = this.scanMode,
                scope = this.scope,
                context = this.context,
                enhancedBitmap = this.enhancedBitmap,
            )
        }
    }
}
