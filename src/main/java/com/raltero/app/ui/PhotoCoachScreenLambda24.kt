/*
 * Row content pairing an 18 dp photo-library icon, a 6 dp gap and the label 批量选择（一次评多张） (batch
 * select, rating several at once).
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhotoLibrary

object PhotoCoachScreenLambda24 {
	@Composable
	operator fun RowScope.invoke() {
		// A null description leaves the text beside it to label the action.
		Icon(
			Icons.Filled.PhotoLibrary,
			null,
			modifier = Modifier.size(18.dp),
		)
		Spacer(Modifier.width(6.dp))
		Text("批量选择（一次评多张）")
	}
}
