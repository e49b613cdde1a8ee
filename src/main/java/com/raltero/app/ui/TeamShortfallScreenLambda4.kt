/*
 * Emits a lazy-list item with a bold 15sp heading "成员能力详情" (member ability details), followed by a
 * 4dp gap and a smaller hint line.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object TeamShortfallScreenLambda4 {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Text(
            text = "成员能力详情",
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(4.dp))
        // The hint is 12sp and uses onSurfaceVariant, so it reads as secondary to the heading. Its
        // text tells the user that tapping a member shows that member's shortfall dimensions.
        Text(
            text = "点击成员可查看短板维度",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 12.sp,
        )
    }
}
