/*
 * Supplies LazyList content with one ScannedPageItem for each page in the shared list.
 */
package com.raltero.app.ui

import android.graphics.Bitmap
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateList

/** Row: shows previously scanned pages as thumbnails. */
internal class ScannedPagesRow(
    private val scannedPages: SnapshotStateList<Bitmap>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val size = scannedPages.size
        // Each item gets an index rather than a bitmap, so it reads the current page itself.
        lazyListScope.items(size) { index ->
            ScannedPageItem(scannedPages, index)
        }
    }
}
