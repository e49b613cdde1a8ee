/*
 * Draws a membership card: a full-width box with a horizontal gradient, holding a tier icon beside
 * the plan name and status lines, plus a cloud-sync row for subscribers. The five values are fixed
 * at construction. Calling the instance as a function inside a composition emits the card, and
 * each call reads the same stored values. All text and icons are white or translucent white, so
 * how readable they are depends on the gradient colours supplied.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudDone
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.WorkspacePremium
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * expiresAt is read as epoch milliseconds through Date(Long), and any value of zero or below hides
 * the expiry line.
 */
class UnifiedMemberCardContent(
    private val gradientColors: List<Color>,
    private val isSubscribed: Boolean,
    private val isAllFeatures: Boolean,
    private val planName: String,
    private val expiresAt: Long
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        // The background comes before padding in the chain, so the gradient also fills the 20dp
        // padded margin.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Brush.horizontalGradient(gradientColors))
                .padding(20.dp)
        ) {
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Icon reflects the membership tier
                    val memberIcon = when {
                        // isAllFeatures is tested first, so a plan flagged both all-features and
                        // subscribed shows the premium badge, not the star. A plan with neither
                        // flag falls through to the person icon.
                        isAllFeatures -> Icons.Filled.WorkspacePremium
                        isSubscribed -> Icons.Filled.Star
                        else -> Icons.Filled.Person
                    }
                    // With a null contentDescription, accessibility services treat the icon as
                    // decorative, leaving the plan name to carry the meaning.
                    Icon(
                        imageVector = memberIcon,
                        contentDescription = null,
                        modifier = Modifier.size(40.dp),
                        tint = Color.White
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    Column {
                        Text(
                            planName,
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleMedium
                        )
                        // This when has no else branch. All-features plans get the unlimited-AI
                        // line and unsubscribed plans get the upgrade prompt. A subscribed plan
                        // without all features gets neither subtitle.
                        when {
                            isAllFeatures -> Text(
                                "AI建议无限使用",
                                color = Color.White.copy(alpha = 0.85f),
                                style = MaterialTheme.typography.bodySmall
                            )
                            !isSubscribed -> Text(
                                "开通会员解锁全部功能与更多配额",
                                color = Color.White.copy(alpha = 0.85f),
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                        // The expiry line needs both a subscription and a positive timestamp. It
                        // is formatted as year-month-day in the default locale and time zone, so
                        // the same instant can show a different day on devices in different zones.
                        if (isSubscribed && expiresAt > 0L) {
                            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            Text(
                                "到期日：${sdf.format(Date(expiresAt))}",
                                color = Color.White.copy(alpha = 0.85f),
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                }
                // This row depends only on isSubscribed, so an all-features plan that is not
                // subscribed shows no sync row.
                if (isSubscribed) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            imageVector = Icons.Filled.CloudDone,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = Color.White.copy(alpha = 0.9f)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            "云端同步已开启",
                            color = Color.White.copy(alpha = 0.9f),
                            fontSize = 12.sp
                        )
                    }
                }
            }
        }
    }
}
