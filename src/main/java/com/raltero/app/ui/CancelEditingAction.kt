/*
 * Callable action that ends editing by setting the shared editing flag to false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * 取消编辑。
 */
private class CancelEditingAction(
    private val editing: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        editing.value = false
    }
}
