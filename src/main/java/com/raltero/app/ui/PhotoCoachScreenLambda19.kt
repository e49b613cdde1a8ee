/*
 * Renders the fixed label 镜头型号 (lens model) as Material 3 text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object PhotoCoachScreenLambda19 {
	@Composable
	operator fun invoke() {
		Text("镜头型号")
	}
}
