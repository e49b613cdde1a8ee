/*
 * Draws one suggestion as a row with the same look as the rows inside the suggestion card: a 14 dp
 * type icon, a tinted label chip and the suggestion text. The private SuggestionItem picks the
 * color, label and icon from suggestion.type. The LazyItemScope extension at the end lets a lazy
 * list emit a row by calling it directly.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Help
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.Suggestion
import com.raltero.app.ui.components.AppText

// ─────────────────────────────────────────
// 单条建议项
// ─────────────────────────────────────────

@Composable
private fun SuggestionItem(suggestion: Suggestion) {
    // 按 type 决定图标 + 颜色
    val typeColor = when (suggestion.type) {
        "ask" -> AskColor
        "followup" -> FollowupColor
        "confirm" -> pickThemeColor(0xFF00BCD4, 0xFF4DD0E1)
        else -> Color.Gray
    }
    // Types outside ask, followup and confirm get gray, the default label and the lightbulb. These
    // three when blocks must stay in step with each other and with the matching blocks in the
    // card, or the same type will look different in the two places.
    val typeLabel = when (suggestion.type) {
        "ask" -> "提问"
        "followup" -> "跟进"
        "confirm" -> "确认"
        else -> "建议"
    }
    val typeIcon = when (suggestion.type) {
        "ask" -> Icons.AutoMirrored.Filled.Help
        "followup" -> Icons.AutoMirrored.Filled.TrendingUp
        "confirm" -> Icons.Filled.CheckCircle
        else -> Icons.Filled.Lightbulb
    }

    // The row has no click modifier, so it is display only. Its background is the surface color at
    // 55% alpha with 6 dp rounded corners.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                MaterialTheme.colorScheme.surface.copy(alpha = 0.55f),
                RoundedCornerShape(6.dp)
            )
            .padding(horizontal = 6.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = typeIcon,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = typeColor,
        )
        Spacer(modifier = Modifier.width(6.dp))
        // The chip fill is typeColor at 15% alpha. For a gray unknown type, this gives a faint
        // gray chip with gray text.
        Surface(
            shape = RoundedCornerShape(3.dp),
            color = typeColor.copy(alpha = 0.15f),
        ) {
            // A non-empty suggestion.label always wins, and only an empty label shows the per-type
            // label.
            Text(
                text = suggestion.label.ifEmpty { typeLabel },
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 1.dp),
                color = typeColor,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
            )
        }
        Spacer(modifier = Modifier.width(6.dp))
        // weight(1f) makes the text fill the rest of the row, so long text wraps at 16 sp line
        // height and the icon and chip keep their size.
        AppText(
            text = suggestion.text,
            modifier = Modifier.weight(1f),
            fontSize = 12.sp,
            lineHeight = 16.sp,
            color = MaterialTheme.colorScheme.onTertiaryContainer,
        )
    }
}

/** One suggestion as an item of a lazy list (LatestSuggestionsList). */
@Composable
internal fun LazyItemScope.suggestionItem(suggestion: Suggestion) = SuggestionItem(suggestion)
