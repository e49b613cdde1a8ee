package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * Copies each incoming string straight into editDepartment, with no trimming or validation.
 */
class SetEditDepartment(
    private val editDepartment: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(string: String) {
        editDepartment.value = string
    }
}
