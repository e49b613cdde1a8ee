/*
 * A no-argument callback that calls resetState, the same call the identity row's correction button
 * makes.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.SessionViewModel

internal class SessionScreen29_1_1_8_2(private val viewModel: SessionViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.resetState()
    }
}
