/*
 * Provides a square clickable icon button. The caller's modifier gets the given size, is clipped
 * to a rounded shape, filled with the background color and made clickable. The transparent Surface
 * lets that background show through. The icon is laid out by AppIconButtonLambda1 at half the
 * size.
 */
package com.raltero.app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.raltero.app.ui.CornerRadius
import com.raltero.app.ui.ThemeColors

/**
 * 圆角背景的图标按钮；图标尺寸为按钮 [size] 的一半。
 */
@Composable
fun AppIconButton(
	icon: ImageVector,
	onClick: () -> Unit,
	modifier: Modifier = Modifier,
	contentDescription: String? = null,
	backgroundColor: Color = ThemeColors.wordColor().copy(alpha = 0.1f),
	iconTint: Color = ThemeColors.wordColor(),
	size: androidx.compose.ui.unit.Dp = 40.dp,
	enabled: Boolean = true,
) {
	val sized = modifier.size(size)
	// Clipping before the background and the click handler keeps the tinted fill and the click
	// feedback inside the rounded corners. When enabled is false, clicks are ignored.
	Surface(
		modifier = sized
			.clip(RoundedCornerShape(CornerRadius.medium))
			.background(backgroundColor)
			.clickable(enabled = enabled, onClick = onClick),
		color = Color.Transparent,
		content = {
			AppIconButtonLambda1(
				size = size,
				icon = icon,
				contentDescription = contentDescription,
				iconTint = iconTint,
			).invoke()
		},
	)
}
