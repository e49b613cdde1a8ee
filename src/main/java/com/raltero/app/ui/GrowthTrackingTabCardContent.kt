/*
 * Renders the fixed body of the growth-tracking card: a header row with a title and a button, then
 * five AbilityBar rows with hardcoded fractions. The button only shows a short toast, with the
 * same message that GrowthTrackingTabToastAction shows.
 */
package com.raltero.app.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Keeps only the Context, which the toast needs, and each call to invoke redraws the whole block.
 */
class GrowthTrackingTabCardContent(private val context: Context) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(
            modifier = Modifier
                .padding(16.dp)
        ) {
            // SpaceBetween pushes the title to the start and the button to the end, and
            // CenterVertically lines up their different heights.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("能力雷达", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                TextButton(onClick = {
                    Toast.makeText(context, "正在生成本月成长总结报告...", Toast.LENGTH_SHORT).show()
                }) {
                    Text("生成报告")
                }
            }
            Spacer(Modifier.height(12.dp))
            // Each bar gets a label and a fraction from 0.6 to 0.85, with a 12 dp gap after the
            // header and 8 dp between bars.
            AbilityBar("沟通能力", 0.75f)
            Spacer(Modifier.height(8.dp))
            AbilityBar("专业知识", 0.65f)
            Spacer(Modifier.height(8.dp))
            AbilityBar("客户关系", 0.7f)
            Spacer(Modifier.height(8.dp))
            AbilityBar("学习能力", 0.85f)
            Spacer(Modifier.height(8.dp))
            AbilityBar("问题解决", 0.6f)
        }
    }
}
