package com.raltero.app.ui

import com.raltero.app.viewmodel.SessionViewModel
import kotlinx.coroutines.flow.update

internal class FillTemplateAction(
    private val viewModel: SessionViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.let { model ->
            model.uiState.update {
                // This text must match the literal in TemplateFlagAction exactly, or editing will
                // misreport visitPurposeTemplateApplied.
                it.copy(
                    visitPurpose = "本次拜访____公司____部门____负责人，前期大概情况：____，今天去拜访希望：____，需要调研涉及的产品：____和____（名称要准确）",
                    visitPurposeTemplateApplied = true,
                )
            }
        }
    }
}
