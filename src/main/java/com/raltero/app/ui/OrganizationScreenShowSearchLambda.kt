/*
 * Sets the shared showSearchDialog flag to true. It never clears the flag, so repeated calls are
 * harmless.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class OrganizationScreenShowSearchLambda(private val showSearchDialog: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showSearchDialog.value = true
    }
}
