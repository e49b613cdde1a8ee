/*
 * Holds no state; each invoke just calls AiChatTab with no arguments.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

/** 重组时重新执行 AiChatTab。 */
class AiChatTabRestartLambda {
    @Composable
    operator fun invoke() { AiChatTab() }
}
