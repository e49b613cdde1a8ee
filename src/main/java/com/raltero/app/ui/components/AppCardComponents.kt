/*
 * Builds themed card and header composables on Material 3. AppCard turns a CardVariant into a
 * container colour, an elevation and an optional 1 dp border. It wraps the caller's content in a
 * padded Box and Column, and adds a ripple click only when a handler is given. AppStatCard reuses
 * AppCard with the elevated variant, its own padding and a minimum height. AppSectionHeader stands
 * alone and shows its action button only when both a label and a handler exist.
 */
package com.raltero.app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape

import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.raltero.app.ui.AppTokens
import com.raltero.app.ui.ThemeColors

/**
 * Shared typography read from AppTokens, used for the titles and body text below, while
 * AppStatCard's label style still comes from MaterialTheme.typography.
 */
val appTypography = AppTokens.typography

/**
 * 通用 Card 容器，支持 elevated/outlined/filled 三种风格，内置 padding。
 */
@Composable fun AppCard(
    modifier: Modifier = Modifier,
    variant: CardVariant = CardVariant.Elevated,
    shape: Shape = RoundedCornerShape(AppTokens.corners.medium),
    elevation: Dp = AppTokens.elevation.spacing,
    borderColor: Color = ThemeColors.neutralGrayTone.copy(alpha = 0.3f),
    containerColor: Color = Color.Unspecified,
    padding: PaddingValues = PaddingValues(AppTokens.spacing.medium),
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Remembered so the clickable keeps one interaction source across recompositions; it is
    // created even when onClick is null.
    val interactionSource = remember { MutableInteractionSource() }
    // 未指定容器色时按风格取主题色
    val resolvedContainerColor = if (containerColor != Color.Unspecified) {
        containerColor
    } else {
        // Elevated and Outlined share the plain surface colour, so only elevation and border tell
        // them apart; Filled uses surfaceVariant at half opacity.
        when (variant) {
            CardVariant.Elevated -> MaterialTheme.colorScheme.surface
            CardVariant.Outlined -> MaterialTheme.colorScheme.surface
            CardVariant.Filled -> MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
        }
    }
    // Only Elevated reads the elevation parameter: passing 4.dp with Outlined still gives 0.dp.
    // Likewise, borderColor only affects Outlined.
    val elevationDp = when (variant) {
        CardVariant.Elevated -> CardDefaults.cardElevation(defaultElevation = elevation)
        else -> CardDefaults.cardElevation(defaultElevation = 0.dp)
    }
    val border: BorderStroke? = when (variant) {
        CardVariant.Outlined -> BorderStroke(1.dp, borderColor)
        else -> null
    }
    // Without onClick no clickable is attached, so the card gets no ripple or click semantics.
    val clickModifier = if (onClick != null) {
        Modifier.clickable(interactionSource = interactionSource, indication = androidx.compose.material3.ripple(), onClick = onClick)
    } else {
        Modifier
    }
    // Chained after the caller's modifier, so the clickable area is whatever the caller's
    // modifiers leave.
    val cardModifier = modifier.then(clickModifier)
    val colors = CardDefaults.cardColors(containerColor = resolvedContainerColor)

    Card(modifier = cardModifier, shape = shape, colors = colors, elevation = elevationDp, border = border) {
        // Padding sits inside the Card, so the container colour also fills the padded margin.
        Box(modifier = Modifier.padding(padding)) { Column(content = content) }
    }
}

/**
 * 区块标题 + 可选副标题和操作按钮的组合 header。
 */
@Composable fun AppSectionHeader(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    actionLabel: String? = null,
    onAction: (() -> Unit)? = null,
) {
    // The title column takes weight 1f, which leaves the action button at its natural width at the
    // end of the row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppTokens.spacing.medium, vertical = AppTokens.spacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(title, style = appTypography.titleLarge, color = MaterialTheme.colorScheme.onSurface)
            if (subtitle != null) {
                Spacer(modifier = Modifier.height(AppTokens.spacing.extraSmall))
                Text(subtitle, style = appTypography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
        // A label without a handler, or a handler without a label, hides the button.
        if (actionLabel != null && onAction != null) {
            TextButton(onClick = onAction) {
                Text(actionLabel)
            }
        }
    }
}

/**
 * 指标卡片，包含图标、标题、数值和可选说明。
 */
@Composable fun AppStatCard(
    icon: ImageVector,
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    caption: String? = null,
    selected: Boolean = true,
    containerColor: Color = ThemeColors.goldTone.copy(alpha = 0.1f),
    contentColor: Color = ThemeColors.goldTone,
    minHeight: Dp = 78.dp,
    compact: Boolean = false,
) {
    // Compact mode shrinks padding from 8.dp to 6.dp on both axes, and heightIn keeps at least
    // minHeight, 78.dp by default, while still letting the card grow.
    AppCard(
        modifier = modifier.heightIn(min = minHeight),
        variant = CardVariant.Elevated,
        padding = PaddingValues(
            horizontal = if (compact) 6.dp else 8.dp,
            vertical = if (compact) 6.dp else 8.dp,
        ),
    ) {
        // selected only switches the label between labelMedium and labelSmall.
        val style = if (selected) MaterialTheme.typography.labelMedium else MaterialTheme.typography.labelSmall
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // containerColor is drawn only behind the icon, not as the card colour, and the
                // label doubles as the icon's content description.
                Icon(
                    icon,
                    contentDescription = label,
                    tint = contentColor,
                    modifier = Modifier.background(containerColor).size(20.dp),
                )
                Spacer(modifier = Modifier.width(if (compact) 4.dp else 8.dp))
                Text(label, style = style)
            }
            Text(value, style = appTypography.titleLarge)
            if (caption != null) {
                Text(caption, style = appTypography.bodySmall)
            }
        }
    }
}
