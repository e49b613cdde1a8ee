/*
 * Builds button label content whose text switches between two fixed strings as the shared
 * showAnswer state changes.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal fun showAnswerButtonLabel(showAnswer: MutableState<Boolean>): @Composable RowScope.() -> Unit = {
    Text(if (showAnswer.value) "\u9690\u85cf\u7b54\u6848" else "\u67e5\u770b\u7b54\u6848")
}
