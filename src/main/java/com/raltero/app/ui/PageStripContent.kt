/*
 * Shows each scanned page bitmap as a 120x160 thumbnail tile in a lazy list, with a 1-based
 * page-number badge in the top-right corner. A long press on a tile removes that page from the
 * shared list. The class is a function of LazyListScope, so it can be passed where lazy list
 * content is expected. Because scannedPages is a snapshot state list, adding or removing pages
 * recomposes the strip.
 */
package com.raltero.app.ui

import android.graphics.Bitmap
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

class PageStripContent(
    private val scannedPages: SnapshotStateList<Bitmap>,
) : (LazyListScope) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(listScope: LazyListScope) {
        // The item count is read from the list size, and idx is the page's position in the list.
        // After a removal, later pages shift down, so their badges drop by one: removing page 2 of
        // 4 renumbers the old page 3 as 2.
        listScope.items(count = scannedPages.size) { idx ->
            val bitmap = scannedPages[idx]
            // Thumbnail is scaled once per page; falls back to the original bitmap if scaling fails
            val thumb = remember(bitmap) {
                // The bitmap is scaled to exactly 120x160 pixels whatever its aspect ratio, with
                // filtering off, so its 3:4 shape matches the box and Crop only scales it.
                try { Bitmap.createScaledBitmap(bitmap, 120, 160, false) } catch (_: Exception) { bitmap }
            }
            val cs = MaterialTheme.colorScheme
            // The combinedClickable onLongClick removes the page at the index captured when the
            // item was composed, and the empty onClick makes a tap do nothing.
            Box(
                modifier = Modifier.size(120.dp, 160.dp).clip(RoundedCornerShape(8.dp)).background(
                    color = cs.surfaceVariant
                ).combinedClickable(onLongClick = { scannedPages.removeAt(idx) }, onClick = {})
            ) {
                Image(bitmap = thumb.asImageBitmap(), contentDescription = "第${idx + 1}页", modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                Text(text = "${idx + 1}", modifier = Modifier.align(Alignment.TopEnd).padding(4.dp).background(color = cs.primary.copy(alpha = 0.8f), shape = RoundedCornerShape(4.dp)).padding(horizontal = 6.dp, vertical = 2.dp), color = cs.onPrimary, style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}
