/*
 * Lists each usage record as a feature id on the left and an amount with a localized unit on the
 * right. The unit is matched case-insensitively against three known names.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.billing.BillData

@Composable
internal fun ColumnScope.BillContentCard3(bill: BillData) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text("用量明细", fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(10.dp))
        bill.usage.forEach { u ->
            Row(verticalAlignment = Alignment.Top, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                // weight(1f) gives the feature id all width the amount text leaves, which pushes
                // the amount to the row's end.
                Text(u.featureId, modifier = Modifier.weight(1f), fontSize = 13.sp)
                // Only the comparison is lowercased. An unknown unit is shown with its original
                // casing: amount 3 with unit "Image" shows "3 张", while amount 5 with unit "GB"
                // shows "5 GB".
                Text(
                    "${u.amount} ${u.unit.lowercase()
                        .let { if (it == "use") "次" else if (it == "image") "张" else if (it == "minute") "分钟" else u.unit }}",
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
    }
}
