/*
 * Renders the fixed label 机身型号 (camera body model) as Material 3 text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object PhotoCoachScreenLambda18 {
	@Composable
	operator fun invoke() {
		Text("机身型号")
	}
}
