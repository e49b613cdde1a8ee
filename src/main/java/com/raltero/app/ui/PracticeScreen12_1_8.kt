package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeViewModel

internal class PracticeScreen12_1_8(
    private val viewModel: PracticeViewModel
) : (String, String) -> Unit {
    /**
     * Used as onSelectScenario. The id comes before the name, matching setScene.
     */
    override fun invoke(id: String, name: String) {
        viewModel.setScene(id, name)
    }
}
