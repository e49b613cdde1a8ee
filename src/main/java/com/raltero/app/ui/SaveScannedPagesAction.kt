/*
 * Saves the scanned pages plus the current image as a PDF on the IO dispatcher, then reports the
 * result on the main thread. The UI state is reset before the save starts.
 */
package com.raltero.app.ui

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SaveScannedPagesAction(
    private val context: Context,
    private val scannedPages: SnapshotStateList<Bitmap>,
    private val scope: CoroutineScope,
    private val imageBitmap: MutableState<Bitmap?>,
    private val multiPageMode: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val current = imageBitmap.value
        val allPages = mutableListOf<Bitmap>().also { it.addAll(scannedPages) }
        // The current image is appended last, so it becomes the final page.
        if (current != null) allPages.add(current)
        // With no scanned pages and no current image, a short toast is shown and nothing is
        // cleared or saved.
        val pages = allPages.takeIf { it.isNotEmpty() } ?: run {
            Toast.makeText(context, "当前没有可保存的页面", Toast.LENGTH_SHORT).show()
            return
        }
        scannedPages.clear()
        multiPageMode.value = false
        imageBitmap.value = null
        // The pages list is a separate copy, so clearing the state above does not affect the
        // background save.
        scope.launch(Dispatchers.IO) {
            val result = saveScannedPagesAsPdf(pages, context)
            withContext(Dispatchers.Main) {
                showSavePdfResult(result, context)
            }
        }
    }
}
