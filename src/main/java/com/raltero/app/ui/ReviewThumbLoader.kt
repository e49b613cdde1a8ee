/*
 * Shows a URI's thumbnail. ReviewThumb holds a bitmap state for each URI, and ReviewThumbLoader
 * fills it by decoding on the IO dispatcher, so recomposition then draws the image.
 */
package com.raltero.app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.PhotoCoachViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReviewThumbLoader(
    private val vm: PhotoCoachViewModel,
    private val context: android.content.Context,
    private val uri: String,
    private val thumb: androidx.compose.runtime.MutableState<android.graphics.Bitmap?>
) {
    suspend fun load() {
        val bitmap = withContext(Dispatchers.IO) {
            ReviewThumbDecoder(vm, context, uri).decode()
        }
        // Assigned in the caller's context once decoding returns; a cancelled load never gets
        // here, and a null result leaves nothing drawn.
        thumb.value = bitmap
    }
}

/** 回看缩略：异步解码 URI 为小图；解码前或失败时不占位。 */
@Composable
internal fun ReviewThumb(vm: PhotoCoachViewModel, context: android.content.Context, uri: String) {
    // Keyed on uri so a new URI starts empty rather than showing the old image.
    val thumb = remember(uri) { mutableStateOf<android.graphics.Bitmap?>(null) }
    // Restarting on uri cancels any load still running for the old URI.
    LaunchedEffect(uri) { ReviewThumbLoader(vm, context, uri, thumb).load() }
    thumb.value?.let {
        Image(it.asImageBitmap(), contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.size(64.dp))
    }
}
