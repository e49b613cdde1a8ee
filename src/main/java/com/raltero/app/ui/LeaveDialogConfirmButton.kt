/*
 * Builds the confirm button content for the leave dialog. Clicking it asks the view model to
 * leave, and the success callback closes the dialog and shows a toast.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.OrgViewModel

internal fun LeaveDialogConfirmButton(
    viewModel: OrgViewModel,
    context: Context,
    showLeaveConfirm: MutableState<Boolean>,
): @Composable () -> Unit = {
    TextButton(
        onClick = LeaveOrgAction(viewModel, context, showLeaveConfirm),
        content = { OrganizationScreenLambda3() },
    )
}
