/*
 * Callback that hides the review dialog by setting its state to false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class TaskScreen8_1(private val showReviewDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { showReviewDialog.value = false }
}
