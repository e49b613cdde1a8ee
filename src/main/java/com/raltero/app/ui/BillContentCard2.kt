/*
 * Lists one quota row for each entry in the bill's remaining-quota map, in that map's iteration
 * order. Each remaining amount is paired with the subscription's total for the same key.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.billing.BillData

@Composable
internal fun ColumnScope.BillContentCard2(bill: BillData) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text("配额余量", fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(10.dp))
        bill.quotaRemaining.forEach { (key, remaining) ->
            val total = bill.subscription.quotaTotal[key] ?: 0
            QuotaRow(key, remaining, total)
            Spacer(Modifier.height(8.dp))
        }
    }
}
