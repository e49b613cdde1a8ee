/*
 * Renders the fixed label 单反教练 (DSLR coach) as Material 3 text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object PhotoCoachScreenLambda7 {
	@Composable
	operator fun invoke() {
		Text("单反教练")
	}
}
