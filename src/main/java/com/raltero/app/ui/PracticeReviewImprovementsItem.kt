/*
 * Shows one lazy list item of improvement entries by handing a fixed heading, icon and two colours
 * to FeedbackSection.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lightbulb

@Composable
internal fun LazyItemScope.PracticeReviewImprovementsItem(
    improvements: List<Any>
) {
    FeedbackSection(
        "改进建议",
        Icons.Filled.Lightbulb,
        Color(4294940672.toInt()),
        Color(4294964192.toInt()),
        improvements.map { it.toString() })
}
