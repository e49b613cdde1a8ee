/*
 * Composable content for the ask button. While an answer is loading it shows a small spinner, and
 * otherwise it shows a send icon, following the shared answerLoading state.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 提问 Button 的内容（RowScope）。
 * 根据 answerLoading 切 CircularProgressIndicator / Icon(Send)。
 */
class QaButtonContent(
    private val answerLoading: MutableState<Boolean>
) {
    /**
     * This invoke is not an operator, so the card calls it explicitly as invoke(this) from inside
     * the Button's RowScope.
     */
    @Composable
    fun invoke(buttonScope: RowScope) {
        // Both branches are sized at 14dp, so the button keeps the same dimensions when its
        // content switches between spinner and icon.
        if (answerLoading.value) {
            CircularProgressIndicator(
                modifier = Modifier.size(14.dp),
                strokeWidth = 2.dp
            )
        } else {
            Icon(
                imageVector = Icons.Filled.Send,
                contentDescription = null,
                modifier = Modifier.size(14.dp)
            )
        }
    }
}
