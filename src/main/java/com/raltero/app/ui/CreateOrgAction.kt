/*
 * Callable that takes a name and a description and asks the view model to create an organization.
 * This class closes the dialog only through the success callback built here, not when the form is
 * submitted.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.OrgViewModel

internal class CreateOrgAction(
    private val viewModel: OrgViewModel,
    private val context: Context,
    private val showCreateOrgDialog: MutableState<Boolean>
) : (String, String) -> Unit {

    override fun invoke(name: String, desc: String) {
        viewModel.createOrganization(
            name = name,
            description = desc,
            onSuccess = CreateOrgSuccessAction(context, showCreateOrgDialog)
        )
    }
}
