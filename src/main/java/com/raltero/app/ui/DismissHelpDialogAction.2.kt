package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * 关闭求助弹窗并清空输入
 */
internal class DismissHelpDialogAction(
    private val showHelpDialog: MutableState<Boolean>,
    private val helpInputText: MutableState<String>,
) : Function0<Unit> {
    @Override
    override fun invoke() {
        showHelpDialog.value = false
        // The input is cleared so the next opening starts empty.
        helpInputText.value = ""
    }
}
