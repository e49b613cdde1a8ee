/*
 * Function object that closes the end-session dialog by setting the shared visibility state to
 * false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class SessionScreen24Inner1(
    private val showEndDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showEndDialog.value = false
    }
}
