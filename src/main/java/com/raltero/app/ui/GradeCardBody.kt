/*
 * Passes its arguments unchanged to GradeCard, which draws a clickable grade card.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
private fun gradeCardBody(
    grade: Int,
    gradeName: String,
    groupColor: Color,
    isLastStudied: Boolean,
    onClick: () -> Unit,
) {
    GradeCard(grade, gradeName, groupColor, isLastStudied, onClick)
}
