/*
 * Holds a VisitStat and shows its excellentVisits count as one small bold label, usable wherever a
 * no-argument composable slot is expected.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.VisitStat

internal class VisitStatCardLambda(
    private val stat: VisitStat
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The 8dp by 3dp padding insets the label inside whatever container hosts this slot.
        Text(
            "优秀 ${stat.excellentVisits}",
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
            fontSize = 11.sp,
            fontWeight = androidx.compose.ui.text.font.FontWeight.Bold
        )
    }
}
