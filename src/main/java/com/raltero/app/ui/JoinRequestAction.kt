/*
 * Sends a join request for an org id with a message, and gives the view model a toast callback to
 * call.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.OrgViewModel

internal class JoinRequestAction(
    private val viewModel: OrgViewModel,
    private val context: android.content.Context,
) : (String, String) -> Unit {
    override fun invoke(orgId: String, message: String) {
        viewModel.requestJoinOrg(orgId, message, JoinRequestSentAction(context))
    }
}
