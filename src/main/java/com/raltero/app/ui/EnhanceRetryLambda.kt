/*
 * Re-runs document enhancement on demand. It clears the current enhanced bitmap and then passes
 * the image, flags, mode, scope, context and result state to launchDocumentEnhance.
 */
package com.raltero.app.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.raltero.app.util.DocumentScanUtils
import kotlinx.coroutines.CoroutineScope

/** 清空增强结果后重新执行图像增强 */
internal class EnhanceRetryLambda(
    private val enhancedBitmap: MutableState<Bitmap?>,
    private val scope: CoroutineScope,
    private val imageBitmap: MutableState<Bitmap?>,
    private val context: Context,
    private val isEnhancing: MutableState<Boolean>,
    private val isImageCorrected: MutableState<Boolean>,
    private val scanMode: MutableState<DocumentScanUtils.ScanEnhanceMode>,
) : Function0<Unit> {
    /**
     * No check on imageBitmap or isEnhancing is made here. What happens with a missing image or a
     * running job is left to launchDocumentEnhance.
     */
    override fun invoke() {
        // Cleared before the launch, so the previous result is gone from the moment of the click
        // and not only once the new result arrives.
        enhancedBitmap.value = null
        launchDocumentEnhance(
            imageBitmap,
            isEnhancing,
            isImageCorrected,
            scanMode,
            scope,
            context,
            enhancedBitmap
        )
    }
}
