/*
 * Hides the delete confirmation dialog when invoked by setting its shared visibility state to
 * false, which the screen observes.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Closes the delete confirmation dialog.
 */
internal class CourseCenterScreenCloseDeleteAction(
    private val showDeleteConfirmDialog: MutableState<Boolean>,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        showDeleteConfirmDialog.value = false
    }
}
