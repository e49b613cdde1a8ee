package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.google.android.gms.internal.mlkit_vision_common.o8_2

/**
 * Each entry is shown through toString(), so non-string items appear as their text form.
 */
@Composable
internal fun LazyItemScope.PracticeReviewStrengthsItem(
    strengths: List<Any>
) {
    DisplayFormatter.FeedbackSection(
        "亮点表现",
        o8_2.a(),
        Color(4283215696.toInt()),
        Color(4293457385.toInt()),
        strengths.map { it.toString() })
}
