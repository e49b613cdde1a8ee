/*
 * Renders the fixed label 最大光圈 (maximum aperture) as Material 3 text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object PhotoCoachScreenLambda21 {
	@Composable
	operator fun invoke() {
		Text("最大光圈")
	}
}
