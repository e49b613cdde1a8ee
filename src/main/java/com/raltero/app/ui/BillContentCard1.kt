/*
 * Shows the billing period and subscription status for one bill. The period label falls back to a
 * default text when the month is blank. The status line is bold, in green when subscribed and in
 * the theme error color otherwise. An expiry date is added beside it only when the subscription is
 * active and has a positive expiry timestamp.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.billing.BillData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
internal fun ColumnScope.BillContentCard1(bill: BillData) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text("账期 ${bill.month.ifBlank { "本月" }}", fontSize = 12.sp, color = MaterialTheme.colorScheme.outline)
        Spacer(Modifier.height(6.dp))
        val sub = bill.subscription
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = if (sub.subscribed) "已订阅" else "未订阅",
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                color = if (sub.subscribed) Color(0xFF2E7D32) else MaterialTheme.colorScheme.error,
            )
            // A zero or negative expiresAt counts as "no expiry known", so the date label is left
            // out completely.
            if (sub.subscribed && sub.expiresAt > 0) {
                Spacer(Modifier.width(10.dp))
                // Date(Long) reads expiresAt as epoch milliseconds, formatted as year-month-day in
                // the device locale; if formatting throws, the label shows only its prefix with an
                // empty date.
                val expStr = try {
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(sub.expiresAt))
                } catch (e: Exception) {
                    ""
                }
                Text("到期 $expStr", fontSize = 12.sp, color = MaterialTheme.colorScheme.outline)
            }
        }
    }
}
