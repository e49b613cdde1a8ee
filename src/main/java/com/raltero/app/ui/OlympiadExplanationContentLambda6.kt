/*
 * Builds a hint block: a Column with 16 dp padding on every side, holding a fixed semibold heading
 * above the explanation's hint text.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.engine.OlympiadExplanation

internal class OlympiadExplanationContentLambda6(
	private val result: OlympiadExplanation
) {
	@Composable
	fun invoke(card: ColumnScope) {
        Column(modifier = Modifier.padding(16.dp)) {
            // The heading is a fixed label, not taken from the explanation. Its color comes from
            // ThemeColors.calculationErrorColor().
            androidx.compose.material3.Text(
                "思路提示",
                color = ThemeColors.calculationErrorColor(),
                fontWeight = FontWeight.SemiBold
            )
            // The 4 dp top padding keeps the hint text from touching the heading.
            Text(
                text = result.hint,
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.padding(top = 4.dp)
            )
        }
    }
}
