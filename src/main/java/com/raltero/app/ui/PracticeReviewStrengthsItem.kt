/*
 * Follows the same pattern as the improvements item, but for strengths: a fixed heading, a
 * thumbs-up icon and a different pair of colours go to FeedbackSection.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ThumbUp

@Composable
internal fun LazyItemScope.PracticeReviewStrengthsItem(
    strengths: List<Any>
) {
    FeedbackSection(
        "亮点表现",
        Icons.Filled.ThumbUp,
        Color(4283215696.toInt()),
        Color(4293457385.toInt()),
        strengths.map { it.toString() })
}
