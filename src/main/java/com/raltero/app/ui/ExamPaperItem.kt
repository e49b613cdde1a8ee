/*
 * Wraps one exam paper's header in a full-width Card with 14dp rounded corners and the theme's
 * card background. It then draws ExamPaperCardContent for the same paper by passing the card's
 * ColumnScope to that object's invoke.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.engine.ExamPaper

internal class ExamPaperItem(
    private val paper: ExamPaper
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val shapeRounded = RoundedCornerShape(14.dp)

        val performanceColor = CardDefaults.cardColors(
            containerColor = ThemeColors.cardBackground()
        )

        val elevationModifier = Modifier.fillMaxWidth()

        Card(
            modifier = elevationModifier,
            shape = shapeRounded,
            colors = performanceColor
        ) {
            // A new content object is created on each composition, and it holds only the paper.
            ExamPaperCardContent(paper)(this)
        }
    }
}
