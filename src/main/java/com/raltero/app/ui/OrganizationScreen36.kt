/*
 * Success callback for adding members: it hides the add-member dialog, reloads the member list
 * through the view model, then shows a short confirmation toast.
 */
package com.raltero.app.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.OrgViewModel

internal class OrganizationScreen36(
    private val viewModel: OrgViewModel,
    private val context: Context,
    private val showAddMemberDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showAddMemberDialog.value = false
        viewModel.loadMembers()
        Toast.makeText(context, "成员拉入成功", Toast.LENGTH_SHORT).show()
    }
}
