/*
 * Draws the member minutes bar as one full-width row. The icon and text switch on remaining <= 0,
 * and progressColor tints both. A weighted spacer pushes the upgrade TextButton, shown only when
 * isTrial, to the right edge.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.filled.Timer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class SessionMemberMinutesBarContentLambda(
	private val remaining: Int,
	private val progressColor: Color,
	private val isTrial: Boolean,
	private val onUpgradeClick: () -> Unit
) {
	@Composable
	operator fun invoke() {
		Row(
			Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
			verticalAlignment = Alignment.CenterVertically
		) {
			// Zero or any negative count picks the warning icon; for example 0 gives Warning and 5
			// gives Timer.
			Icon(if (remaining <= 0) Icons.Filled.Warning else Icons.Filled.Timer, null as String?, Modifier.size(16.dp), progressColor)
			Spacer(Modifier.width(6.dp))
			// A positive count is concatenated into the text, so remaining 12 shows the number 12
			// between the two fixed parts.
			val text : String = if (remaining <= 0) "AI分钟已用尽，仅语音识别可用" else ("AI剩余 " + remaining + " 分钟")
			Text(text, color = progressColor, fontSize = 12.sp, fontWeight = FontWeight.Medium)
			// weight(1f) takes all leftover row width, so the button sits at the end even when the
			// text is short.
			Spacer(Modifier.weight(1.0f))
			if (isTrial) {
				TextButton(
					onClick = onUpgradeClick,
					contentPadding = PaddingValues(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
					content = SessionScreenLambda5
				)
			}
		}
	}
}
