/*
 * Returns a handler writing each received value into mouseSensitivity, unclamped.
 */
package com.raltero.app.remote.ui

import androidx.compose.runtime.MutableState

fun RemoteKbmSetMouseSensitivity(mouseSensitivity: MutableState<Float>): (Float) -> Unit = {
    mouseSensitivity.value = it
}
