/*
 * Callable action that enters edit mode by setting the editing flag to true.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * 开始编辑。
 */
private class StartEditingAction(
    private val editing: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        editing.value = true
    }
}
