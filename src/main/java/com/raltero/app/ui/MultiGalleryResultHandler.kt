package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import com.raltero.app.viewmodel.PhotoCoachViewModel

internal class MultiGalleryResultHandler(
    private val vm: PhotoCoachViewModel,
    private val context: Context,
) : (List<Uri>) -> Unit {
    override fun invoke(uris: List<Uri>) {
        // An empty selection reviews nothing, so reviewPhotos always gets at least one uri.
        if (uris.isNotEmpty()) vm.reviewPhotos(uris, context)
    }
}
