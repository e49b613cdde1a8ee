/*
 * Emits a bold 15sp section heading in onSurface colour from a lazy-list item scope whose receiver
 * is unused.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// 关键话术分析
@Composable
fun LazyItemScope.item6() {
    Text(
        text = "关键话术分析",
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
        color = MaterialTheme.colorScheme.onSurface,
    )
    // The spacer sets only a height, so it adds vertical space and no width to its surrounding
    // layout.
    Spacer(modifier = Modifier.height(8.dp))
}
