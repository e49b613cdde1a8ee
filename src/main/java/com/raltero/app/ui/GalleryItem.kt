/*
 * Draws a 72dp square tile with rounded, outlined corners that shows a photo-library icon above a
 * small label. Tapping the tile runs a GalleryLaunchAction built around the given launcher, which
 * starts the media picker.
 */
package com.raltero.app.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
internal fun GalleryItem(
    galleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
) {
    // Clip comes before clickable, so the press ripple stays inside the 12dp rounded corners. The
    // border reuses that radius so the outline and the clip line up.
    Box(
        modifier = Modifier
            .size(72.dp)
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(12.dp))
            .clickable(onClick = GalleryLaunchAction(galleryLauncher)),
        contentAlignment = Alignment.Center,
    ) {
        // The Column centres the icon over the label, and the Box's contentAlignment centres the
        // Column within the tile.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(Icons.Default.PhotoLibrary, contentDescription = "相册")
            Text("相册", style = MaterialTheme.typography.labelSmall)
        }
    }
}
