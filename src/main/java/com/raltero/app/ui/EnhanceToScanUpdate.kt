/*
 * Publishes a finished enhancement to Compose state, then clears the in-progress flag.
 */
package com.raltero.app.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState

suspend fun enhanceToScanUpdate(
    enhanced: Bitmap,
    enhancedBitmap: MutableState<Bitmap?>,
    isEnhancing: MutableState<Boolean>
) {
    enhancedBitmap.value = enhanced
    isEnhancing.value = false
}
