/*
 * A no-argument callback that ends the session through the view model's markSessionEnded.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.SessionViewModel

internal class SessionScreen29_1_1_8_1(private val viewModel: SessionViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.markSessionEnded()
    }
}
