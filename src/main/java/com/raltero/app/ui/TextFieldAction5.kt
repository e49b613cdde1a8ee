/*
 * String callback that writes each new value into customerTagsText in one state update, leaving
 * every other field unchanged.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.SessionViewModel
import kotlinx.coroutines.flow.update

internal class TextFieldAction5(
    private val viewModel: SessionViewModel,
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.let { model ->
            model.uiState.update { state ->
                state.copy(customerTagsText = it)
            }
        }
    }
}
