/*
 * Draws one error line: a 14dp error icon followed by the message text, both tinted with
 * ThemeColors.proseColor(). RespondentResearchContentLambda places it inside an error-coloured
 * Surface, so this row sets only its own 8dp inner padding and alignment.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class RespondentResearchErrorLambda(
	private val err: String
) {
	@Composable
	operator fun invoke() {
		Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
			// The null description leaves the message text as the only thing read out.
			Icon(
				Icons.Filled.Error,
				null as String?,
				Modifier.size(14.dp),
				ThemeColors.proseColor()
			)
			Spacer(Modifier.width(6.dp))
			Text(err, color = ThemeColors.proseColor(), fontSize = 11.sp)
		}
	}
}
