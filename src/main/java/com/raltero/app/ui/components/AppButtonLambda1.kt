/*
 * Draws a button's inner content as one centered row: a 20 dp progress ring while loading,
 * otherwise an optional icon followed by a bold label, with all of them tinted in the given
 * content color.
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

/** 按钮内容：加载中显示进度圈，否则显示可选图标与文字，均使用 [contentColor]。 */
internal class AppButtonLambda1(
	private val loading: Boolean,
	private val contentColor: Color,
	private val icon: ImageVector?,
	private val text: String,
) {
	@Composable
	operator fun invoke() {
		Row(
			horizontalArrangement = Arrangement.Center,
			verticalAlignment = Alignment.CenterVertically,
		) {
			// Loading replaces the icon and the text entirely rather than adding to them, so the
			// label is hidden while busy.
			if (loading) {
				CircularProgressIndicator(
					modifier = Modifier.size(20.dp),
					color = contentColor,
					strokeWidth = 2.dp,
				)
			} else {
				// The spacer sits inside this check, so a button without an icon has no leading
				// gap before its text.
				if (null != icon) {
					Icon(
						imageVector = icon,
						contentDescription = null,
						modifier = Modifier.size(20.dp),
						tint = contentColor,
					)
					Spacer(modifier = Modifier.width(Dimens.iconSpacing))
				}
				Text(
					text = text,
					color = contentColor,
					fontWeight = FontWeight.Bold,
					style = TextStyles.labelLarge,
				)
			}
		}
	}
}
