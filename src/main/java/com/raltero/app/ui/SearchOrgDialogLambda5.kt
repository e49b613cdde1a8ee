/*
 * Renders a text field bound to applyMessage. Each keystroke writes the new text straight into
 * that shared state, and the field shows at most two lines.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

internal class SearchOrgDialogLambda5(private val applyMessage: MutableState<String>) {
    @Composable
    operator fun invoke() {
        TextField(value = applyMessage.value, onValueChange = { applyMessage.value = it }, modifier = Modifier.fillMaxWidth(), label = { OrganizationLambda22() }, maxLines = 2)
    }
}
