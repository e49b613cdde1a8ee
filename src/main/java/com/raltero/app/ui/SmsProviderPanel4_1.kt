/*
 * Function object that closes the edit dialog by setting showEditDialog to false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class SmsProviderPanel4_1(
    private val showEditDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showEditDialog.value = false
    }
}
