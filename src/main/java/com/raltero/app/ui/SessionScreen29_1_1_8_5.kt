/*
 * Adapts requestHelp to a (text, role) callback. Text comes first here, unlike in the role
 * selector.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.SessionViewModel

internal class SessionScreen29_1_1_8_5(private val viewModel: SessionViewModel) :
    (String, String) -> Unit {
    override fun invoke(text: String, role: String) {
        viewModel.requestHelp(text, role)
    }
}
