/*
 * Draws a button that passes onDismiss unchanged as its click handler, labelled by
 * OrganizationScreenLambda24.
 */
package com.raltero.app.ui

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable

internal class SearchOrgDialogLambda6(private val onDismiss: () -> Unit) {
    @Composable
    operator fun invoke() {
        Button(onClick = onDismiss, content = { OrganizationScreenLambda24() })
    }
}
