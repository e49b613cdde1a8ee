/*
 * Callable action that hands the current revise text to onRevise and then clears the editing flag.
 * If onRevise throws, editing stays on.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * 确认提交修改。
 */
private class ConfirmReviseAction(
    private val onRevise: (String) -> Unit,
    private val reviseText: MutableState<String>,
    private val editing: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onRevise(reviseText.value)
        editing.value = false
    }
}
