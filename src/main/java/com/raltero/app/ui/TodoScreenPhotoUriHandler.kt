/*
 * Returns a callback that stores a photo Uri into tempPhotoUri and replaces any earlier one.
 */
package com.raltero.app.ui

import android.net.Uri
import androidx.compose.runtime.MutableState

fun todoScreenPhotoUriHandler(tempPhotoUri: MutableState<Uri?>): (Uri) -> Unit = {
    tempPhotoUri.value = it
}
