/*
 * Draws one login statistic as a single padded row: a tinted circular badge with the nickname's
 * first character, a middle column with the name above a phone and device line, and a
 * right-aligned login count with a fixed caption. All text comes from the stat captured at
 * construction, and invoke must be called from composition.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.LoginStat

internal class LoginStatCardBody(
    private val stat: LoginStat
) {
    // Card content: avatar initial, name with phone/device line, and login count
    @Composable
    fun invoke(scope: ColumnScope) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(34.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.12f)),
                contentAlignment = Alignment.Center
            ) {
                // take(1) keeps at most the first character, so "Ann" shows "A". An empty nickname
                // leaves the badge blank, because the fallback below applies only to the name
                // text.
                Text(
                    text = stat.nickname.take(1),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            // Weight 1f gives this column all the width left after the badge, spacer and count
            // column, which keeps the count at the right edge.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stat.nickname.ifEmpty { "未知" },
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
                // Joins the non-empty parts with a middle dot: phone "555-0100" and device "Pixel
                // 7" give "555-0100 · Pixel 7", the device alone gives "Pixel 7", and both empty
                // give an empty line.
                val builder = StringBuilder()
                if (stat.phone.length > 0) {
                    builder.append(stat.phone)
                }
                if (stat.deviceModel.length > 0) {
                    // The separator is added only after a phone, so the line never starts with it.
                    if (builder.length > 0) {
                        builder.append(" · ")
                    }
                    builder.append(stat.deviceModel)
                }
                Text(
                    text = builder.toString(),
                    color = MaterialTheme.colorScheme.outline,
                    fontSize = 11.sp
                )
            }
            Column(horizontalAlignment = Alignment.End) {
                // The count is shown as its plain toString form, with no grouping or abbreviation.
                Text(
                    text = stat.loginCount.toString(),
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = "次登录",
                    color = MaterialTheme.colorScheme.outline,
                    fontSize = 10.sp
                )
            }
        }
    }
}
