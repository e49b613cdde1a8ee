/*
 * Asks the view model for a new invite code, with no callback or feedback attached here.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.OrgViewModel

internal class RegenerateInviteCodeAction(
    private val viewModel: OrgViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.regenerateInviteCode()
    }
}
