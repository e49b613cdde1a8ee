/*
 * Renders a weak-dimension label as small, medium-weight text in the dimension's color. The label
 * and color are fixed at construction.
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

internal class PlanContentWeakLabelLambda(
    private val weakLabel: String,
    private val weakColor: Color,
) {
    @Composable
    operator fun invoke() {
        // The padding, size and weight match the chip text in PlanContentCardLambda, so both
        // render identically.
        Text(
            text = weakLabel,
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            color = weakColor,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}
