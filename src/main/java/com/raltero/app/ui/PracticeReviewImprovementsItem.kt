package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.google.android.gms.internal.mlkit_vision_common.r8_2

/**
 * Each entry is shown through toString(), so non-string items appear as their text form.
 */
@Composable
internal fun LazyItemScope.PracticeReviewImprovementsItem(
    improvements: List<Any>
) {
    DisplayFormatter.FeedbackSection(
        "改进建议",
        r8_2.b(),
        Color(4294940672.toInt()),
        Color(4294964192.toInt()),
        improvements.map { it.toString() })
}
