/*
 * Shows a full-width 48dp button that sets the shared create-dialog flag to true, followed by a
 * 16dp gap before the next list item.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class TicketTabAddButtonItem(private val showCreateDialog: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        // remember without keys keeps the first action instance across recompositions, so it goes
        // on writing to the MutableState passed on first composition.
        val onClick = remember { TicketTabOpenDialogAction(showCreateDialog) }
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().height(48.dp),
            shape = RoundedCornerShape(12.dp),
            content = CustomerServiceComposables.createTicketButtonContent
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}
