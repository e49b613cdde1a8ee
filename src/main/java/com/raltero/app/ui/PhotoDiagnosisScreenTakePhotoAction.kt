/*
 * Callback that bundles a context, a camera launcher and the image-URI state, so invoking it with
 * no arguments forwards all three to takePhoto.
 */
package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

private class PhotoDiagnosisScreenTakePhotoAction(
    private val context: Context,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val imageUri: MutableState<Uri?>,
) : () -> Unit {
    override fun invoke() {
        takePhoto(context, cameraLauncher, imageUri)
    }
}
