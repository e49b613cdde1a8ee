/*
 * Builds the content shown inside the gradient button as a centered row. While loading it shows a
 * 20 dp progress ring. Otherwise it shows an optional icon, a gap and a bold label. Every color
 * here is fixed to white rather than taken as a parameter, so each call renders white content
 * whatever lies behind it.
 */
package com.raltero.app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.ui.Dimens
import com.raltero.app.ui.TextStyles

/** 渐变按钮内容，图标、文字与进度圈均为白色。 */
internal class AppGradientButtonLambda1(
	private val loading: Boolean,
	private val icon: ImageVector?,
	private val text: String,
) {
	@Composable
	operator fun invoke() {
		Row(
			horizontalArrangement = Arrangement.Center,
			verticalAlignment = Alignment.CenterVertically,
		) {
			// While loading, only the ring is drawn, and the icon and text are dropped.
			if (loading) {
				CircularProgressIndicator(
					modifier = Modifier.size(20.dp),
					color = Color.White,
					strokeWidth = 2.dp,
				)
			} else {
				// The icon and its trailing spacer appear together, so a null icon leaves the
				// label with no leading gap.
				if (null != icon) {
					val itCn = Color.White
					Icon(
						imageVector = icon,
						contentDescription = null,
						modifier = Modifier.size(20.dp),
						tint = itCn,
					)
					Spacer(modifier = Modifier.width(Dimens.iconSpacing))
				}
				Text(
					text = text,
					color = Color.White,
					fontWeight = FontWeight.Bold,
					style = TextStyles.labelLarge,
				)
			}
		}
	}
}
