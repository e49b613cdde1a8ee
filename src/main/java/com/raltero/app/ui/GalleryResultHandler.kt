/*
 * Receives one picked uri and ignores null. Otherwise it wraps the uri in a one-element list and
 * sends it with the context to reviewPhotos.
 */
package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import com.raltero.app.viewmodel.PhotoCoachViewModel

internal class GalleryResultHandler(
    private val vm: PhotoCoachViewModel,
    private val context: Context,
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri != null) vm.reviewPhotos(listOf(uri), context)
    }
}
