/*
 * Renders the locked-card hint as a row holding a lock icon and a text. The text states how many
 * practices of the labelled kind unlock the card, along with the current count. The icon and the
 * text share classicalPoemColor(), and the class is itself a composable function value.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class ScriptCardItemPracticeProgress(
    private val threshold: Int,
    private val label: String,
    private val practiceCount: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                Icons.Default.Lock,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = classicalPoemColor(),
            )
            Spacer(Modifier.width(6.dp))
            // With threshold 5, label X and practiceCount 2, the text reads 完成5次X练习解锁（2/5）. The
            // count is not clamped, so a value above threshold is shown as it is.
            Text(
                "完成${threshold}次${label}练习解锁（${practiceCount}/$threshold）",
                color = classicalPoemColor(),
                fontSize = 12.sp,
            )
        }
    }
}
