/*
 * Renders the fixed label 手机摄影 (phone photography) as Material 3 text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object PhotoCoachScreenLambda6 {
	@Composable
	operator fun invoke() {
		Text("手机摄影")
	}
}
