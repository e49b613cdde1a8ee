/*
 * Clicking asks the view model to dissolve the organization and hands it a lambda that closes the
 * confirmation and shows a toast; the button label comes from OrganizationScreenLambda6's
 * Content().
 */
package com.raltero.app.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.OrgViewModel

internal class OrganizationScreen31(
    private val viewModel: OrgViewModel,
    private val context: Context,
    private val showDissolveConfirm: MutableState<Boolean>,
) : @Composable () -> Unit {
    // Confirm button of the dissolve dialog
    @Composable
    override fun invoke() {
        TextButton(onClick = {
                                viewModel.dissolveOrganization {
                                    // This body runs only when dissolveOrganization calls the
                                    // lambda, so the dialog stays open until then and the toast
                                    // follows the close.
                                    showDissolveConfirm.value = false
                                    Toast.makeText(context, "组织已解散", Toast.LENGTH_SHORT).show()
                                }
                            }, content = { with(OrganizationScreenLambda6) { Content() } })
    }
}
