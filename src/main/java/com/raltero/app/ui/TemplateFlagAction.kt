/*
 * Stores typed visitPurpose text and sets visitPurposeTemplateApplied from a comparison with the
 * template literal.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.SessionViewModel
import kotlinx.coroutines.flow.update

internal class TemplateFlagAction(
    private val viewModel: SessionViewModel,
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.let { model ->
            model.uiState.update { state ->
                state.copy(
                    visitPurpose = it,
                    visitPurposeTemplateApplied = it !=
                        "本次拜访____公司____部门____负责人，前期大概情况：____，今天去拜访希望：____，需要调研涉及的产品：____和____（名称要准确）",
                )
            }
        }
    }
}
