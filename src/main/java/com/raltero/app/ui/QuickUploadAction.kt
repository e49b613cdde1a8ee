/*
 * Hands all scanned pages, plus the current captured image if there is one, to the view model's
 * multi-page quick upload, after resetting the scan UI state.
 */
package com.raltero.app.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.raltero.app.viewmodel.DocumentScanViewModel

class QuickUploadAction(
    private val scannedPages: SnapshotStateList<Bitmap>,
    private val viewModel: DocumentScanViewModel,
    private val imageBitmap: MutableState<Bitmap?>,
    private val multiPageMode: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        imageBitmap.value?.let { scannedPages.add(it) }
        // The pages are copied before clear so that the list passed on is not emptied with the
        // state.
        val pages = scannedPages.toList()
        scannedPages.clear()
        multiPageMode.value = false
        imageBitmap.value = null
        viewModel.quickUploadMultiPage(pages)
    }
}
