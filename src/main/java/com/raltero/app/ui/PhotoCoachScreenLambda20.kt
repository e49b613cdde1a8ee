/*
 * Renders the fixed label 焦段 mm (focal length in millimetres) as text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object PhotoCoachScreenLambda20 {
	@Composable
	operator fun invoke() {
		Text("焦段 mm")
	}
}
