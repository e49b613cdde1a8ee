/*
 * Lists the resource packs bought in the bill's period. Each row shows the pack name on the left
 * and its price in yuan on the right.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.billing.BillData

@Composable
internal fun ColumnScope.BillContentCard4(bill: BillData) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text("本月已购资源包", fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(10.dp))
        bill.resourcePacks.forEach { p ->
            Row(verticalAlignment = Alignment.Top, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                Text(p.name, modifier = Modifier.weight(1f), fontSize = 13.sp)
                // The price is stored in hundredths and divided as a Double, so the digits come
                // from Double's own toString: 1990 shows "¥19.9" and 100 shows "¥1.0".
                Text("¥${p.price / 100.0}", fontSize = 13.sp, color = MaterialTheme.colorScheme.outline)
            }
        }
    }
}
