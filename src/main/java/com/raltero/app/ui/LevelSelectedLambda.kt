/*
 * Passes a level string picked in the filter row, unchanged, to the view model's selectLevel.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.WordViewModel

internal class LevelSelectedLambda(private val viewModel: WordViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.selectLevel(it)
    }
}
