/*
 * Sets the view model's error message to null, clearing any shown error.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.StudentGrowthViewModel

internal fun clearErrorText(viewModel: StudentGrowthViewModel) {
    viewModel.errorMessage.value = null
}
