package com.raltero.app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

// Re-runs AppStatCard with the captured arguments.
internal class AppStatCardLambda(
    private val icon: ImageVector,
    private val label: String,
    private val value: String,
    private val modifier: Modifier,
    private val trend: String?,
    private val trendPositive: Boolean,
    private val iconBackgroundColor: Color,
    private val iconTint: Color,
    private val minHeight: Dp,
    private val compact: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // All fields are forwarded unchanged (the trend and icon colours to AppStatCard's caption,
        // selected, containerColor and contentColor, the parameters of the same types and order).
        // minHeight is passed here, but AppStatCardContentLambda takes no minHeight, so the body
        // layout never reads it.
        AppStatCard(
            icon = icon,
            label = label,
            value = value,
            modifier = modifier,
            caption = trend,
            selected = trendPositive,
            containerColor = iconBackgroundColor,
            contentColor = iconTint,
            minHeight = minHeight,
            compact = compact
        )
    }
}
