package com.raltero.app.ui

import androidx.compose.runtime.MutableState

// Decodes the image behind a content URI into the given state; null when it cannot be read
suspend fun loadLocalImageThumb(
    context: android.content.Context,
    uri: String,
    bitmapState: MutableState<android.graphics.Bitmap?>
) {
    var result: android.graphics.Bitmap? = null
    try {
        result = context.contentResolver.openInputStream(android.net.Uri.parse(uri))?.use { stream ->
            android.graphics.BitmapFactory.decodeStream(stream)
        }
    } catch (_: Exception) { }
    // Always written, so a failed read replaces any earlier bitmap with null.
    bitmapState.value = result
}
