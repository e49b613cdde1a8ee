/*
 * Sets showLabelDialog to true just like ShowLabelDialogAction, for taps on answer-bubble names.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

open class ShowLabelDialogFromAnswerAction(private val showLabelDialog: MutableState<Boolean>) : ()-> Unit{
    override fun invoke() {
        showLabelDialog.value = true
    }
}
