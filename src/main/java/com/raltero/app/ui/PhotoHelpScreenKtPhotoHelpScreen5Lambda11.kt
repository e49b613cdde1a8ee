package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import com.raltero.app.viewmodel.PhotoHelpViewModel
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that hands an incoming shared image to the screen's handler. */
internal class PhotoHelpScreenKtPhotoHelpScreen5Lambda11(
    private val uri: Uri,
    private val viewModel: PhotoHelpViewModel,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; this body only forwards the captured uri, view model and
     * context.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        handlePickedImage(viewModel, context, uri)
    }
}
