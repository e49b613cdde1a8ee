/*
 * Callback object that writes true to the shared editing flag; ResearchResultCardCancelEdit
 * reverses the change.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

// 进入编辑模式
internal class ResearchResultCardStartEdit(
    private val editingState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        editingState.value = true
    }
}
