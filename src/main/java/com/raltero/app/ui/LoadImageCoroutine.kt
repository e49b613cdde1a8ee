/*
 * Decodes the image behind a content URI, then hands it to applyLoadedImage on the main thread so
 * the Compose states are written there.
 */
package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import android.graphics.Bitmap
import com.raltero.app.util.DocumentScanUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载图像并在主线程更新 UI。
 */
internal suspend fun loadImage(
    context: Context,
    uri: Uri,
    imageBitmap: MutableState<Bitmap?>,
    isImageCorrected: MutableState<Boolean>,
    pendingRecognizeUri: MutableState<String?>,
    showModeSelectDialog: MutableState<Boolean>
) {
    // Decoding runs on the caller's dispatcher, because nothing here switches it off the current
    // thread.
    val bmp = DocumentScanUtils.decodeContentUri(context, uri)
    // Only the state update is moved to Main.
    withContext(Dispatchers.Main) {
        applyLoadedImage(bmp, uri, imageBitmap, isImageCorrected, pendingRecognizeUri, showModeSelectDialog)
    }
}
