package com.raltero.app.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** Dismiss button of the member management dialog. */
internal fun memberManageDismissButton(onDismiss: () -> Unit): @Composable () -> Unit = {
    TextButton(onClick = onDismiss, content = OrganizationScreenContents.dismissButton)
}
