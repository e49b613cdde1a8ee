/*
 * Row-scoped content that shows only the label 保存并选用 (save and select).
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object PhotoCoachScreenLambda22 {
	@Composable
	operator fun RowScope.invoke() {
		Text("保存并选用")
	}
}
