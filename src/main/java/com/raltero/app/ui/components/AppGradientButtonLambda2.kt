/*
 * Provides a clickable button that paints a brush behind white content drawn by
 * AppGradientButtonLambda1. By default the brush is a horizontal gradient between two theme
 * colors. The caller's modifier is sized first, then clipped to the shape, filled with the
 * gradient and made clickable. The Surface is transparent, so only the gradient shows.
 */
package com.raltero.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.raltero.app.ui.ThemeColors
import com.raltero.app.ui.CornerRadius

/**
 * 渐变实心按钮：以 [gradient] 为背景，加载中或未启用时不可点击。
 * [fullWidth] 为 true 时横向撑满。
 */
@Composable
fun AppGradientButton(
	text: String,
	onClick: () -> Unit,
	modifier: Modifier = Modifier,
	icon: ImageVector? = null,
	enabled: Boolean = true,
	loading: Boolean = false,
	fullWidth: Boolean = false,
	height: androidx.compose.ui.unit.Dp = 48.dp,
	gradient: Brush = Brush.horizontalGradient(
		listOf(ThemeColors.wordColor(), ThemeColors.dimBlueTone()),
	),
	shape: Shape = RoundedCornerShape(CornerRadius.medium),
) {
	// Full width is applied before the height, so with the default 48 dp the button spans its
	// parent and stays 48 dp tall.
	val sized = modifier
		.then(if (fullWidth) Modifier.fillMaxWidth() else Modifier)
		.height(height)
	// Clipping comes before the background and the click handler, so both the gradient and the
	// ripple stay inside the rounded shape. Clicks are off whenever loading is true, even if
	// enabled is true.
	Surface(
		modifier = sized
			.clip(shape)
			.background(gradient)
			.clickable(
				interactionSource = remember { MutableInteractionSource() },
				indication = ripple(),
				enabled = enabled && !loading,
				onClick = onClick,
			),
		color = Color.Transparent,
		content = { AppGradientButtonLambda1(loading, icon, text).invoke() },
	)
}
