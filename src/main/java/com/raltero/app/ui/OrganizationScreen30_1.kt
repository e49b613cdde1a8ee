/*
 * Callback that closes the dissolve confirmation by setting its shared flag to false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class OrganizationScreen30_1(
    private val showDissolveConfirm: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDissolveConfirm.value = false
    }
}
