/*
 * Renders one entry of the help image list as a 72dp rounded, outlined thumbnail. A small dark
 * circular button is overlaid on the thumbnail, and tapping it passes the view model and this
 * image to DeleteHelpImageAction.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.HelpImage
import com.raltero.app.viewmodel.PhotoHelpViewModel

@Composable
fun HelpImageItemContent(
    viewModel: PhotoHelpViewModel,
    items: List<HelpImage>,
    index: Int,
) {
    // The index must lie within the bounds of items, or the lookup throws
    // IndexOutOfBoundsException.
    val helpImage = items[index]
    // Box stacks its children in order, so the IconButton, declared second, is drawn on top of the
    // preview.
    Box {
        // The preview uses the same size, clip and outline as the camera and gallery tiles, so
        // thumbnails and tiles match when shown together.
        DisplayFormatter.ImagePreview(
            helpImage.previewUri,
            Modifier
                .size(72.dp)
                .clip(RoundedCornerShape(12.dp))
                .border(1.dp, MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(12.dp)),
        )
        // Small round delete button in the top-end corner of the thumbnail
        IconButton(
            onClick = DeleteHelpImageAction(viewModel, helpImage),
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.TopEnd)
                .background(Color.Black.copy(alpha = 0.55f), CircleShape),
            content = { PhotoHelpScreenLambda6() },
        )
    }
}
