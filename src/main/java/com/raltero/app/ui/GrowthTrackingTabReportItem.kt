/*
 * Draws a full-width card that can be tapped, and tapping it runs the report toast from
 * GrowthTrackingTabToastAction.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class GrowthTrackingTabReportItem(private val context: Context) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = GrowthTrackingTabToastAction(context)),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f)
            )
        ) {
            Text("生成本月成长总结报告", modifier = Modifier.padding(16.dp))
        }
    }
}
