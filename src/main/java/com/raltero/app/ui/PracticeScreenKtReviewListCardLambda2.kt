package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Holds all five card arguments so the review list card (FeedbackSection) can be drawn later without parameters.
 */
class PracticeScreenKtReviewListCardLambda2(
    private val title: String,
    private val icon: ImageVector,
    private val accentColor: Color,
    private val bgColor: Color,
    private val items: List<String>
) {
    @Composable
    operator fun invoke() {
        FeedbackSection(title, icon, accentColor, bgColor, items)
    }
}
