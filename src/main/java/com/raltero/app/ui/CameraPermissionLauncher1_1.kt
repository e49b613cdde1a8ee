/*
 * Stores a received URI in the shared tempPhotoUri state, replacing any earlier value.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class CameraPermissionLauncher1_1(
    private val tempPhotoUri: MutableState<android.net.Uri?>,
) : Function1<android.net.Uri, Unit> {
    override fun invoke(it: android.net.Uri) {
        tempPhotoUri.value = it
    }
}
