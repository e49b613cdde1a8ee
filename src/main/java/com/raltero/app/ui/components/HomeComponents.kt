package com.raltero.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The list and header pieces the home screen calls (OptimizedHomeScreen31, CoreFeaturesItem,
 * LearningFeaturesItem, OptimizedHomeGreetingItem), with the parameters those callers pass.
 */
object GreetingCardComponents {
    /** A gradient band with a title, a subtitle and trailing actions. */
    @Composable
    fun gradientHeader(title: String, subtitle: String, background: Brush, actions: @Composable RowScope.() -> Unit) {
        Row(
            modifier = Modifier.fillMaxWidth().background(background).padding(horizontal = 16.dp, vertical = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(title, color = Color.White, fontWeight = FontWeight.Bold, fontSize = 20.sp)
                Text(subtitle, color = Color.White.copy(alpha = 0.9f), fontSize = 13.sp)
            }
            actions()
        }
    }
}

/** A section title in the home list. */
@Composable
fun appSectionHeader(title: String) {
    SectionHeader(title = title)
}

/** A section title with an optional trailing text button ("查看全部"). */
@Composable
fun SectionHeader(title: String, trailingLabel: String? = null, onTrailingClick: () -> Unit = {}) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title, modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        if (trailingLabel != null) {
            TextButton(onClick = onTrailingClick) { Text(trailingLabel) }
        }
    }
}

/** One row of a list: title with a badge, a metadata line, and a trailing text on the right. */
@Composable
fun InfoListItem(
    title: String,
    modifier: Modifier = Modifier,
    badge: String = "",
    badgeType: String = "",
    metadata: String = "",
    trailingText: String = "",
    trailingColor: Color = Color.Unspecified,
    selectable: Boolean = false,
    onClick: () -> Unit = {}
) {
    Row(
        modifier = modifier.fillMaxWidth().clickable(enabled = selectable, onClick = onClick).padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(title, fontWeight = FontWeight.Medium)
                if (badge.isNotBlank()) {
                    Spacer(Modifier.width(6.dp))
                    Text(
                        badge,
                        fontSize = 11.sp,
                        color = if (badgeType == "active") MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                        modifier = Modifier
                            .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(4.dp))
                            .padding(horizontal = 4.dp)
                    )
                }
            }
            if (metadata.isNotBlank()) Text(metadata, style = MaterialTheme.typography.bodySmall)
        }
        if (trailingText.isNotBlank()) Text(trailingText, color = trailingColor, style = MaterialTheme.typography.bodySmall)
    }
}

/** The time label of a session row; the rows carry their day already formatted (DateUtils.formatDate). */
fun formatSessionTime(date: String): String = date

/** Today's sessions get the accent colour, older ones a grey. */
fun sessionTimeColor(date: String): Color =
    if (date == com.raltero.app.util.DateUtils.formatDate(System.currentTimeMillis())) Color(0xFF4F46E5) else Color(0xFF9E9E9E)
