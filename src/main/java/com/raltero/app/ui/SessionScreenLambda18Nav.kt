/*
 * Click action that first clears the view model's speaker state and then calls onNavigateToMember,
 * in that order.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.SessionViewModel

internal class SessionScreenLambda18Nav(
    private val viewModel: SessionViewModel,
    private val onNavigateToMember: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        viewModel.clearSpeakerState()
        onNavigateToMember()
    }
}
