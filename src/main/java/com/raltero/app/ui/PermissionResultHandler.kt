/*
 * Stores each permission result as given, so a later denial overwrites an earlier grant with
 * false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class PermissionResultHandler(
    private val hasCameraPermission: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        hasCameraPermission.value = granted
    }
}
