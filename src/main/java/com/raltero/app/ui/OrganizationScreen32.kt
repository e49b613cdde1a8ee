package com.raltero.app.ui

import androidx.compose.material3.j_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class OrganizationScreen32(
    private val showDissolveConfirm: MutableState<Boolean>,
) : @Composable () -> Unit {
    // Dismiss button of the dissolve dialog
    @Composable
    override fun invoke() {
        // Dismiss only clears the flag and never calls the view model.
        j_2.y(onClick = { showDissolveConfirm.value = false }, content = OrganizationScreenSingletons.dissolveDismissContent)
    }
}
