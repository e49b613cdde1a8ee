/*
 * Handles the MONO choice. It sets scanMode to MONO every time, and restarts enhancement only when
 * imageBitmap is non-null and isEnhancing is false, clearing enhancedBitmap first.
 */
package com.raltero.app.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.raltero.app.util.DocumentScanUtils
import kotlinx.coroutines.CoroutineScope

/** 切换扫描增强模式为黑白（MONO），有图片且未在增强时重新增强 */
internal class ScanModeMonoLambda(
    private val scanMode: MutableState<DocumentScanUtils.ScanEnhanceMode>,
    private val imageBitmap: MutableState<Bitmap?>,
    private val isEnhancing: MutableState<Boolean>,
    private val enhancedBitmap: MutableState<Bitmap?>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val isImageCorrected: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // Set before the guard, so a click with no image still records MONO, and the next
        // launchDocumentEnhance call gets scanMode holding it.
        scanMode.value = DocumentScanUtils.ScanEnhanceMode.MONO
        // For example, with no image loaded the guard fails, and enhancedBitmap and isEnhancing
        // are left untouched.
        if (imageBitmap.value != null && !isEnhancing.value) {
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
}
