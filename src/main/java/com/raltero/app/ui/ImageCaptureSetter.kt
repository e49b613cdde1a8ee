/*
 * Stores the given ImageCapture, or null, in shared state so readers of that state see it.
 */
package com.raltero.app.ui

import androidx.camera.core.ImageCapture
import androidx.compose.runtime.MutableState

fun imageCaptureSetter(imageCapture: MutableState<ImageCapture?>, it: ImageCapture?) {
    imageCapture.value = it
}
