/*
 * Draws one scanned page as a 120 by 160 thumbnail with a one-based page badge in its top-right
 * corner, reading the bitmap from the shared list by index. A long press builds a
 * RemoveScannedPageAction for that index, so later pages move down one index and are redrawn under
 * new numbers.
 */
package com.raltero.app.ui

import android.graphics.Bitmap
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.background

/** Single scanned page thumbnail with its page number; a long press removes the page. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun LazyItemScope.ScannedPageItem(
    scannedPages: SnapshotStateList<Bitmap>,
    index: Int
) {
    val original = scannedPages[index]
    // Scaling is cached per source bitmap, so it runs again only when the page at this index
    // changes; if scaling throws, the full-size original is shown instead.
    val bitmap = remember(original) {
        try {
            // A fixed 120 by 160 pixel size ignores the source aspect ratio, and filtering is
            // turned off.
            Bitmap.createScaledBitmap(original, 120, 160, false)
        } catch (e: Exception) {
            original
        }
    }
    // Index 0 is shown as page 1.
    val pageNumber = index + 1
    Box(
        modifier = Modifier
            .size(width = 120.dp, height = 160.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .combinedClickable(
                onLongClick = RemoveScannedPageAction(scannedPages, index),
                onClick = NoOpAction
            )
    ) {
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = "第${pageNumber}页",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // The badge sits 4dp in from the corner, and its background has 6dp by 2dp of inner
        // padding.
        Text(
            text = pageNumber.toString(),
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onPrimary,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(4.dp)
                .background(
                    MaterialTheme.colorScheme.primary.copy(alpha = 0.8f),
                    RoundedCornerShape(4.dp)
                )
                .padding(horizontal = 6.dp, vertical = 2.dp)
        )
    }
}
