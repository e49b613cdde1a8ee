/*
 * Clears the loading flag held in Compose state by setting it false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

fun markLoadingDone(loading: MutableState<Boolean>) {
    loading.value = false
}
