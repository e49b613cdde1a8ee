/*
 * Callback that closes the plan type dropdown by setting its shared expanded flag back to false.
 */
package com.raltero.app.ui

internal class CloseTypeDropdown(
    private val typeDropdownExpanded: androidx.compose.runtime.MutableState<Boolean>
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        typeDropdownExpanded.value = false
    }
}
