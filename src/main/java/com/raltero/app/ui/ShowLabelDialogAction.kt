/*
 * Click action that only raises the shared dialog flag and never clears it.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

open class ShowLabelDialogAction(private val showLabelDialog: MutableState<Boolean>) : ()-> Unit{
    override fun invoke() {
        showLabelDialog.value = true
    }
}
