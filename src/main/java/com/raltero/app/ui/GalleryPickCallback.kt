package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import com.raltero.app.viewmodel.PhotoHelpViewModel

/** Gallery image result: pass the picked image on when one was chosen. */
internal class GalleryPickCallback(
    private val viewModel: PhotoHelpViewModel,
    private val context: Context,
) : Function1<Uri?, Unit> {
    override fun invoke(uri: Uri?) {
        // A null uri means nothing was chosen, and it is dropped without a call.
        if (uri != null) handlePickedImage(viewModel, context, uri)
    }
}
