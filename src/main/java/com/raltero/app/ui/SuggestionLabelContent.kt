/*
 * Composable label for one suggestion, drawn as small medium-weight text in the given type colour
 * with slight padding.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.Suggestion

private class SuggestionLabelContent(
    private val suggestion: Suggestion,
    private val typeColor: Color,
    private val typeLabel: String
) : @Composable (() -> Unit) {

    @Composable
    override fun invoke() {
        val label = this.suggestion.label
        // An empty label falls back to typeLabel: with label "" and typeLabel "Tip" it shows Tip,
        // while label "New" shows New.
        val text = if (label.isEmpty()) this.typeLabel else label

        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 1.dp),
            color = this.typeColor,
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
