/*
 * Draws one selectable mode card whose look depends only on the selected flag and an accent colour
 * from the caller. When selected, it grows slightly with a bouncy spring and takes an accent
 * border, a faint accent fill, an accent-tinted icon and a bold title. Otherwise it uses the
 * theme's outline, surface and neutral text colours. Clicks only call onClick, so the selection
 * state lives with the caller.
 */
package com.raltero.app.ui

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun ModeCard(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    icon: ImageVector,
    selected: Boolean,
    accentColor: Color,
    onClick: () -> Unit,
) {
    // The spring animates between 1.0 and 1.02, a 2 % enlargement, and medium-bouncy damping lets
    // it overshoot a little before settling. scale() changes drawing only, not layout, so the
    // enlarged card can overlap its neighbour in the row instead of pushing it aside.
    val scale by animateFloatAsState(
        targetValue = if (selected) 1.02f else 1f,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioMediumBouncy,
            stiffness = Spring.StiffnessMedium,
        ),
        label = "mode_card_scale",
    )
    val shape = RoundedCornerShape(14.dp)
    val borderColor = when {
        selected -> accentColor
        else -> MaterialTheme.colorScheme.outline.copy(alpha = 0.35f)
    }
    val containerColor = when {
        selected -> accentColor.copy(alpha = 0.10f)
        else -> MaterialTheme.colorScheme.surface
    }
    // Modifier order matters: border comes before clip so the outline is not cut, clip comes
    // before background and clickable so the fill and ripple follow the rounded shape, and padding
    // comes last so it insets the content but not the click area.
    Column(
        modifier = modifier
            .scale(scale)
            .border(2.dp, borderColor, shape)
            .clip(shape)
            .background(containerColor)
            .clickable(onClick = onClick)
            .padding(16.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Icon(
                imageVector = icon,
                contentDescription = title,
                tint = if (selected) accentColor else MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.size(26.dp),
            )
            Spacer(Modifier.width(6.dp))
            // maxLines = 1 with an ellipsis keeps a long title on one line in the half-width card.
            Text(
                text = title,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.SemiBold,
                fontSize = 14.sp,
                color = if (selected) accentColor else MaterialTheme.colorScheme.onSurface,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        Spacer(Modifier.height(6.dp))
        Text(
            text = description,
            fontSize = 12.sp,
            lineHeight = 17.sp,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
