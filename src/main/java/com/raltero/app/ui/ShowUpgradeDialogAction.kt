/*
 * An action that opens the upgrade dialog by setting the shared flag to true.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class ShowUpgradeDialogAction(private val showUpgradeDialog: MutableState<Boolean>) : (() -> Unit) {

    override fun invoke() {
        showUpgradeDialog.value = true
    }
}
