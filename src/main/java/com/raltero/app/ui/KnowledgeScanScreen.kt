package com.raltero.app.ui

import android.content.Context
import kotlinx.coroutines.withContext

// Loads the thumbnail on the IO dispatcher and publishes it as the produced state's value.
private suspend fun androidx.compose.runtime.ProduceStateScope<Any?>.loadThumbnailState(uri: String, context: Context) {
    // withContext returns to the caller's dispatcher, so value is assigned outside IO.
    value = withContext(kotlinx.coroutines.Dispatchers.IO) {
        loadThumbnail(uri, context)
    }
}
