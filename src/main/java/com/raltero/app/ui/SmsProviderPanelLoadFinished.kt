/*
 * Ends the loading state by setting the shared Compose flag to false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

fun setLoadingFinished(loading: MutableState<Boolean>) {
    loading.value = false
}
