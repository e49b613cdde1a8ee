/*
 * Confirm button for the join-application dialog that runs an ApplyOrgAction built from the shared
 * dialog states.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.raltero.app.data.Organization

@Composable
private fun SearchOrgDialogConfirm(
    onApply: (String, String) -> Unit,
    applyingOrg: MutableState<Organization?>,
    applyMessage: MutableState<String?>
) {
    // Remembered per onApply only, so state objects passed in later are not picked up.
    TextButton(
        onClick = remember(onApply) { ApplyOrgAction(onApply, applyingOrg, applyMessage) }
    ) {
        Text("发送申请")
    }
}
