/*
 * Shows the image stored at a file path. It fills the width, is capped at 400 dp tall and has
 * rounded corners, and a failure text replaces it when decoding fails.
 */
package com.raltero.app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.raltero.app.util.DocumentScanUtils

@Composable
internal fun ScanPreviewImage(path: String) {
    // Decoding is remembered per path, so recomposing with the same path reuses the bitmap, while
    // a new path decodes again.
    val bitmap = remember(path) { DocumentScanUtils.decodeFile(path) }
    if (bitmap != null) {
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 400.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Fit,
        )
    } else {
        Text("图片加载失败")
    }
}
