/*
 * Clears the selected member name by setting its state to null.
 */
package com.raltero.app.ui

private class ClearMemberSelection(
    private val selectedMemberName: androidx.compose.runtime.MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        selectedMemberName.value = null
    }
}
