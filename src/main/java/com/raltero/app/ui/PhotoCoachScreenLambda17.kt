/*
 * Renders the fixed label 机身品牌 (camera body brand) as Material 3 text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object PhotoCoachScreenLambda17 {
	@Composable
	operator fun invoke() {
		Text("机身品牌")
	}
}
