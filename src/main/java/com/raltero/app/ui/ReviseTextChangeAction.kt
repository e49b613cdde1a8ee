/*
 * Text-change handler that writes each new value into the shared revise text state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * 修改文本变更动作。
 */
private class ReviseTextChangeAction(
    private val reviseText: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        reviseText.value = it
    }
}
