package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Body of the overall-summary card. Layout comes from the inner Column, not from the passed
 * ColumnScope.
 */
internal class OverallSummaryCardContent(
    private val summary: String,
) : @Composable
(ColumnScope) -> Unit {
    @Composable
    override fun invoke(cardScope: ColumnScope) {
        // Read once so the accent bar and the heading share exactly the same primary color.
        val primaryColor = MaterialTheme.colorScheme.primary
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A 3x18dp rounded bar, centered against the heading by the Row's vertical
                // alignment.
                Box(Modifier.width(3.dp).height(18.dp).background(primaryColor, RoundedCornerShape(2.dp)))
                Spacer(Modifier.width(8.dp))
                Text("总体结论", color = primaryColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }
            Spacer(Modifier.height(10.dp))
            // A 24sp line height on 15sp text gives the summary about 9sp of extra leading per
            // line.
            FormulaAwareText(summary, fontSize = 15.sp, lineHeight = 24.sp)
        }
    }
}
