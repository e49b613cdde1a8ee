/*
 * Adapts selectRole to a (role, label) callback and passes both strings through in the same order.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.SessionViewModel

internal class SessionScreen29_1_1_8_4(private val viewModel: SessionViewModel) :
    (String, String) -> Unit {
    override fun invoke(role: String, label: String) {
        viewModel.selectRole(role, label)
    }
}
