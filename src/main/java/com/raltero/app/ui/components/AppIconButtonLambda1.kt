/*
 * Centers an icon in a box and sizes it to half the given size, so a 40 dp button yields a 20 dp
 * icon tinted with the given color.
 */
package com.raltero.app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

internal class AppIconButtonLambda1(
	private val size: androidx.compose.ui.unit.Dp,
	private val icon: ImageVector,
	private val contentDescription: String?,
	private val iconTint: Color,
) {
	@Composable
	operator fun invoke() {
		Box(
			contentAlignment = Alignment.Center,
		) {
			// A null description leaves the icon unlabeled for accessibility services.
			Icon(
				imageVector = icon,
				contentDescription = contentDescription,
				modifier = Modifier.size(size * 0.5f),
				tint = iconTint,
			)
		}
	}
}
