package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.billing.NotificationItem

internal class NotificationCardLambda1(
    private val notif: NotificationItem,
    private val typeColor: Color,
) {
    @Composable
    operator fun invoke(ColumnScope: ColumnScope) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // Unread notifications get a colored stripe on the left edge.
            if (!notif.isRead) {
                Box(
                    Modifier
                        .width(4.dp)
                        .fillMaxHeight()
                        .background(typeColor),
                )
            }
            Column(modifier = Modifier.fillMaxWidth().padding(14.dp)) {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    if (!notif.isRead) {
                        Box(
                            modifier = Modifier.size(8.dp).clip(RoundedCornerShape(50)).background(typeColor),
                        )
                        Spacer(Modifier.width(8.dp))
                    }
                    Text(
                        text = notif.title,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.weight(1f),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                    if (notif.linkedCouponId.isNotEmpty() || notif.linkedUrl.isNotEmpty()) {
                        Text(
                            text = "查看 →",
                            fontSize = 12.sp,
                            color = typeColor,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                }
                Spacer(Modifier.height(4.dp))
                Text(
                    text = notif.content,
                    fontSize = 13.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                )
                if (notif.startTime > 0) {
                    Spacer(Modifier.height(6.dp))
                    Text(
                        text = formatTimestamp(notif.startTime),
                        fontSize = 11.sp,
                        color = MaterialTheme.colorScheme.outline,
                    )
                }
            }
        }
    }
}
