package com.raltero.app.ui

import com.raltero.app.viewmodel.PhotoCoachViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class ReviewThumbLoader(
    private val vm: PhotoCoachViewModel,
    private val context: android.content.Context,
    private val uri: String,
    private val thumb: androidx.compose.runtime.MutableState<android.graphics.Bitmap?>
) {
    suspend fun load() {
        // Stream reads and decoding run on the IO dispatcher; the state is set afterwards in the
        // calling context, possibly to null.
        val bitmap = withContext(Dispatchers.IO) {
            ReviewThumbDecoder(vm, context, uri).decode()
        }
        thumb.value = bitmap
    }
}
