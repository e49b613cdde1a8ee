/*
 * Deletes the page at the index captured at construction when invoked; if that index is out of
 * range, removeAt throws.
 */
package com.raltero.app.ui

import android.graphics.Bitmap
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class RemoveScannedPageAction(
    private val scannedPages: SnapshotStateList<Bitmap>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        scannedPages.removeAt(index)
    }
}
