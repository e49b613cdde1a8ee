/*
 * Builds a Chinese accessibility description of the current status, reading the state on each
 * invocation so it carries the latest value.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class StatusSemantics(
    private val status: State<String>,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.contentDescription = "当前状态：${status.value}"
    }
}
