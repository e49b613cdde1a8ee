/*
 * Hands onDismiss as onClick and the shared adminConfigLambda11 as content to j_2.y.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

@Composable
private fun CustomEngineDismissContent(onDismiss: () -> Unit) {
    com.raltero.app.ui.AdminConfigComposableLambdas.adminConfigLambda11.let {
        androidx.compose.material3.j_2.y(
            onClick = onDismiss,
            content = it
        )
    }
}
