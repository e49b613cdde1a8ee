/*
 * Renders the heading "复习完成！" inside a lazy list item at 24 sp and bold weight.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object ReviewPlanScreenLambda4 {
    /**
     * The text colour comes from wordColor() on each composition.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) { Text("复习完成！", color = wordColor(), fontSize = 24.sp, fontWeight = FontWeight.Bold) }
}
