/*
 * Failure callback for a data refresh. It stores the error text and clears the loading flag, and
 * leaves the course and category lists unchanged.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class RefreshDataFailure(
    private val errorMessage: MutableState<String?>,
    private val isLoading: MutableState<Boolean>,
) : (String) -> Unit {

    override fun invoke(error: String) {
        errorMessage.value = error
        isLoading.value    = false
    }
}
