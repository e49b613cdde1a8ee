/*
 * Works as a no-argument callback that snapshots the shared page list, empties it, turns
 * multi-page mode off and passes the snapshot to the view model's multi-page quick upload.
 */
package com.raltero.app.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.raltero.app.viewmodel.DocumentScanViewModel

internal class ClearScannedPagesAction(
    private val scannedPages: SnapshotStateList<Bitmap>,
    private val viewModel: DocumentScanViewModel,
    private val multiPageMode: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Copy the pages before clearing so the upload still gets them
        val pages = scannedPages.toList()
        scannedPages.clear()
        multiPageMode.value = false
        viewModel.quickUploadMultiPage(pages)
    }
}
