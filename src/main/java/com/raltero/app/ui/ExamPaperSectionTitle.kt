/*
 * Shows one exam section's title as a bold 16sp line in the theme's primary text color. An 8dp top
 * padding separates it from the item above in the lazy list.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.engine.ExamSection

internal class ExamPaperSectionTitle(
    private val section: ExamSection
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The title is shown as it is, and an empty title still takes the padding.
        val textContent = section.title

        val paddingModifier = Modifier.padding(top = 8.dp)

        val textColor = ThemeColors.primaryText()
        val weightText = FontWeight.Bold

        Text(
            text = textContent,
            modifier = paddingModifier,
            color = textColor,
            fontSize = 16.sp,
            fontWeight = weightText
        )
    }
}
