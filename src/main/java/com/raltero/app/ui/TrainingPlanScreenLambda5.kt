package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.text.font.FontWeight

/**
 * The LazyItemScope receiver means it is emitted as a lazy-list item, with the theme's onSurface
 * color and bold weight.
 */
internal val TrainingPlanScreenLambda5: @Composable LazyItemScope.() -> Unit = {
    Text(
        "\u4eca\u65e5\u8bad\u7ec3\u4efb\u52a1",
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold
    )
}
