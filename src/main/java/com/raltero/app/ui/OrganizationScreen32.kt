/*
 * Dismiss button that only clears the shared showDissolveConfirm flag and calls nothing on the
 * view model.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class OrganizationScreen32(
    private val showDissolveConfirm: MutableState<Boolean>,
) : @Composable () -> Unit {
    // Dismiss button of the dissolve dialog
    @Composable
    override fun invoke() {
        // The label is supplied by OrganizationScreenLambda7's Content().
        TextButton(onClick = { showDissolveConfirm.value = false }, content = { with(OrganizationScreenLambda7) { Content() } })
    }
}
