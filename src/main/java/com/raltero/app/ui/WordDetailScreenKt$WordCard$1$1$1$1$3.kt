/*
 * Draws an 18 dp check icon whose tint shows whether the word's progress is marked mastered.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.raltero.app.data.WordProgress

internal class WordCardMasteredIcon(
    private val progress: WordProgress?,
) {
    @Composable
    fun invoke() {
        // A null progress, or any status other than exactly "mastered", gives a faint gray at 40%
        // opacity, and the comparison is case-sensitive.
        val tint: Color = if (progress?.status == "mastered") masteredColor() else Color.Gray.copy(alpha = 0.4f)
        Icon(
            imageVector = checkCircleIcon(),
            contentDescription = "\u6807\u8bb0\u5df2\u638c\u63e1",
            modifier = Modifier.size(18.dp),
            tint = tint,
        )
    }
}
