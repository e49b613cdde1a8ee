/*
 * Handles a gallery pick by copying the chosen image into a timestamped cache JPEG and exposing it
 * through FileProvider. That new Uri is used, or the original one if the copy yields nothing or
 * throws. It is then passed to loadGalleryImage on an IO coroutine, together with the shared page,
 * mode, bitmap and dialog state holders.
 */
package com.raltero.app.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.content.FileProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * 文书扫描 · galleryLauncher 回调：先把所选图片复制到缓存，失败时沿用原 Uri，再交给识别流程。
 */
internal class DocumentScanGalleryLauncher(
    private val context: Context,
    private val scope: CoroutineScope,
    private val scannedPages: SnapshotStateList<Bitmap>,
    private val multiPageMode: MutableState<Boolean>,
    private val imageBitmap: MutableState<Bitmap?>,
    private val isImageCorrected: MutableState<Boolean>,
    private val pendingRecognizeUri: MutableState<String?>,
    private val showModeSelectDialog: MutableState<Boolean>
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        // A cancelled pick arrives as null and changes nothing.
        if (uri == null) return
        // openInputStream can return null, and the catch below also yields null; either way the
        // elvis falls back to the picked Uri.
        val cacheUri = try {
            context.contentResolver.openInputStream(uri)?.use { input ->
                val cacheFile = File(context.cacheDir, "doc_src_${System.currentTimeMillis()}.jpg")
                cacheFile.outputStream().use { output -> input.copyTo(output) }
                // The authority must match the app's declared FileProvider, otherwise
                // getUriForFile throws and the original Uri is used.
                FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", cacheFile)
            }
        } catch (e: Exception) {
            Log.w("DocumentScan", "copyUriToCache failed: ${e.message}")
            null
        } ?: uri
        // Decoding runs off the main thread.
        scope.launch(Dispatchers.IO) {
            loadGalleryImage(
                context,
                cacheUri,
                scannedPages,
                multiPageMode,
                imageBitmap,
                isImageCorrected,
                pendingRecognizeUri,
                showModeSelectDialog
            )
        }
    }
}
