/*
 * Shows one reviewed photo, scaled to fit the width and capped at 200 dp tall, or nothing when it
 * can't be decoded.
 */
package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.PhotoCoachViewModel

/** The reviewed photo at [uri], decoded sampled down as the review decoded it; nothing if it can't be read. */
@Composable
internal fun ReviewPhotoPreview(vm: PhotoCoachViewModel, context: Context, uri: String) {
    // The decode is remembered per uri, so recomposition reuses the bitmap. Any exception from
    // parsing or decoding becomes null, and the early return then draws nothing.
    val bitmap = remember(uri) { runCatching { vm.decodeSampled(context, Uri.parse(uri)) }.getOrNull() } ?: return
    Image(
        bitmap.asImageBitmap(), contentDescription = null, contentScale = ContentScale.Fit,
        modifier = Modifier.fillMaxWidth().heightIn(max = 200.dp).padding(top = 4.dp),
    )
}
