/*
 * Sets the shared showJoinDialog flag to true. It never clears the flag, so repeated calls are
 * harmless.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class OrganizationScreenShowJoinLambda(private val showJoinDialog: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showJoinDialog.value = true
    }
}
