package com.raltero.app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads a small thumbnail for [uri] in the background; null until loaded or when it cannot be read. */
@Composable
internal fun rememberThumbnail(uri: String): Bitmap? {
    val context = LocalContext.current
    // The uri is the key, so a new uri restarts the load and resets the value to null.
    val state = produceState<Bitmap?>(initialValue = null, uri) {
        // Decoding runs on the IO dispatcher to keep the main thread free.
        value = withContext(Dispatchers.IO) { loadThumbnail(uri, context) }
    }
    return state.value
}

/** Decodes the image downsampled by powers of two until neither side exceeds 160 px. */
internal fun loadThumbnail(uriStr: String, context: Context): Bitmap? {
    return try {
        val uri = Uri.parse(uriStr)
        // The first pass reads only the dimensions and allocates no pixels.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        var sample = 1
        // Example: 1000×600 gives sample 8, since 1000/4 = 250 is still over 160. Unread bounds
        // stay at -1, so the sample stays 1.
        while (options.outWidth / sample > 160 || options.outHeight / sample > 160) {
            sample *= 2
        }
        val decodeOptions = BitmapFactory.Options().apply {
            inSampleSize = sample.coerceAtLeast(1)
        }
        // A fresh stream is needed because the bounds pass consumed the first one. Any failure
        // yields null.
        context.contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, decodeOptions)
        }
    } catch (_: Exception) {
        null
    }
}
