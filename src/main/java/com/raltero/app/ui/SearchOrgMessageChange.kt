/*
 * Text-change callback that stores each new input string in applyMessage, replacing any earlier
 * value.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/** 申请消息变更的 lambda 实现（替代 lambda）。 */
private class SearchOrgMessageChange(
    private val applyMessage: MutableState<String?>
) : (String) -> Unit {
    override fun invoke(it: String) {
        applyMessage.value = it
    }
}
